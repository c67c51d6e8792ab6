/*
 * Dialog fragment for one goods item, passed in under the argument "entity". The calls run in
 * order. onCreate reads the item and starts a notice request. onCreateDialog inflates the layout,
 * binds image, name and price, and wires the add-to-cart button. onResponse later fills in the
 * description, and onStart fixes the width. The add-to-cart button merges the item into the local
 * cart database and closes the dialog.
 */
package com.selnelor.app.main.index.sportmall;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.NoticeEntity;
import com.selnelor.app.main.index.sportmall.entity.GoodsEntity;
import com.selnelor.app.main.mine.MineApi;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;
import com.selnelor.app.util.PhoneValidator;

import java.util.List;

public final class GoodsDetailDialog extends DialogFragment implements View.OnClickListener, ResponseCallback {

    private ImageView goodsImage;
    private TextView nameText;
    private TextView priceText;
    private TextView descText;
    private GoodsEntity goods;

    @Override
    public final boolean dispatchResult(String msg) {
        return false;
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.add_cart_btn) {
            AppDatabase database = AppDatabase.getInstance(getActivity());
            // If the goods id is already stored, the first stored row's count goes up by one (2
            // becomes 3) and that row is updated; otherwise the item is inserted with a count of
            // 1.
            List<GoodsEntity> storedGoods = database.queryGoodsById(goods.getGoods_id());
            if (storedGoods != null && storedGoods.size() > 0) {
                int cnt = storedGoods.get(0).getNum() + 1;
                // Copying the stored key makes the update target the existing row rather than
                // whatever key the incoming entity carries.
                goods.setId(storedGoods.get(0).getId());
                goods.setNum(cnt);
                database.updateGoods(goods);
            } else {
                goods.setNum(1);
                database.insertGoods(goods);
            }
            dismiss();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This needs arguments holding a GoodsEntity under "entity", as GoodsItemClickListener
        // sets them; without arguments, getArguments() returns null here.
        goods = getArguments().getParcelable("entity");
        // The reply comes back through onResponse, which puts its content into descText.
        MineApi.getInstance().getNoticeList(this, "2", "notice");
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_no_boarder);
        View dialogLayout = View.inflate(getActivity(), R.layout.view_dialog_goods, null);
        dialog.setContentView(dialogLayout);
        this.goodsImage = dialogLayout.findViewById(R.id.img_banner);
        this.nameText = dialogLayout.findViewById(R.id.tv_title);
        this.priceText = dialogLayout.findViewById(R.id.goods_price);
        this.descText = dialogLayout.findViewById(R.id.descText);
        dialogLayout.findViewById(R.id.add_cart_btn).setOnClickListener(this);
        // Glide loads the image asynchronously into the view found above.
        Glide.with(getActivity()).load(goods.getImg()).into(this.goodsImage);
        this.priceText.setText("¥" + goods.getPrice());
        this.nameText.setText(goods.getGoods_name());
        return dialog;
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists at this point because DialogFragment builds it through
        // onCreateDialog before calling onCreateView.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onFail(Exception e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Parcelable parcelable, int code, boolean fromNetwork, Object body) {
        // Only notice replies are handled, and only a reply with code 0 is shown; its content is
        // HTML, rendered with Html.fromHtml.
        if (code == ApiEndpoint.notice.getCode()) {
            final NoticeEntity noticeEntity = (NoticeEntity) parcelable;
            if (noticeEntity.getCode() == 0) {
                descText.setText(Html.fromHtml(noticeEntity.getData().getContent()));
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sets a fixed width of 330 dp converted to pixels, replacing the full width set in
            // onCreateView; the height wraps the content.
            int width = PhoneValidator.dpToPx(getActivity(), 330.0f);
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
