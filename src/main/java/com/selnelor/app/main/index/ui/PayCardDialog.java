/*
 * Pays an order with a card. onCreate reads the card, title, amount and order id from the
 * arguments. The dialog shows the title with the amount in yuan, and the card number with its
 * balance. Confirm sends the order id, card id and entered password through OrderApi.payWithCard.
 * For the card-payment endpoint the server message is always shown; code 0 also opens the success
 * screen through ApiUtils and closes the dialog. A failure shows a toast.
 */
package com.selnelor.app.main.index.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.CardListEntity;
import com.selnelor.app.main.match.OrderApi;
import com.selnelor.app.main.mine.login.entity.BaseEntity;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;
import com.selnelor.app.util.PhoneValidator;

/**
 * 体育卡支付Dialog
 */
public final class PayCardDialog extends DialogFragment implements View.OnClickListener, ResponseCallback {
    private Button confirmButton;
    private TextView titleText;
    private TextView cardInfoText;
    private EditText passwordEdit;
    private CardListEntity.DataEntity.ListEntity card;
    /**
     * orderId, title and money arrive as strings and are only displayed or forwarded, never
     * parsed.
     */
    private String orderId;
    private String title;
    private String money;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btn_confirm){
            String password = passwordEdit.getText().toString().trim();
            // The password is trimmed first, so an entry of only spaces is rejected here. No other
            // format is checked.
            if(TextUtils.isEmpty(password)){
                Toast.makeText(getActivity(), "请输入支付密码", Toast.LENGTH_SHORT).show();
                return;
            }
            OrderApi.getInstance().payWithCard(this, orderId, card.getId(), password, "paywithcard");
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four arguments are read before onCreateDialog uses them. A missing "entity" leaves
        // card null, and onCreateDialog throws on it.
        card = getArguments().getParcelable("entity");
        title = getArguments().getString("title");
        money = getArguments().getString("money");
        orderId = getArguments().getString("orderId");
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(),R.style.dialog_style);
        View root = View.inflate(getActivity(), R.layout.dialog_pay_card, null);
        titleText = root.findViewById(R.id.text_title);
        // For example, title "Entry fee" and money "50" display as "Entry fee:50元". A missing
        // argument shows as the text "null".
        titleText.setText(title+":"+money+"元");
        cardInfoText = root.findViewById(R.id.text_cardInfo);
        cardInfoText.setText("卡号:"+card.getCard_no()+",余额:"+card.getBalance());
        passwordEdit = root.findViewById(R.id.edit_password);
        confirmButton = root.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        dialog.setContentView(root);
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WindowManager.LayoutParams attributes = this.getDialog().getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final boolean dispatchResult(String json) {
        return false;
    }

    @Override
    public final void onFail(Exception exception) {
        exception.printStackTrace();
        // The button's context stays valid when the dialog was closed before the failure came.
        Toast.makeText(confirmButton.getContext(), "支付失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Parcelable parcelable, int requestCode, boolean fromNetwork, Object body) {
        // Only the card-payment endpoint's code is handled; other request codes are ignored.
        if (requestCode == ApiEndpoint.paywithcard.getCode()) {
            BaseEntity entity = (BaseEntity) parcelable;
            Toast.makeText(getActivity(), entity.getMessage(),Toast.LENGTH_SHORT).show();
            if(entity.getCode()==0){
                // On code 0 the success screen is started from the hosting activity and then the
                // dialog closes. Other codes leave the dialog open, with the message already
                // shown.
                ApiUtils.startApplySuccessActivity(getActivity());
                dismiss();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Replaces the MATCH_PARENT width from onCreateView with 290 dp in pixels, and lets
            // the height wrap the content.
            dialog.getWindow().setLayout(PhoneValidator.dpToPx(getActivity(), 290.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
