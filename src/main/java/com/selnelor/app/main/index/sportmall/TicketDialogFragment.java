/*
 * Dialog fragment that shows one ticket passed in its arguments (cover image, name, price) along
 * with a notice text fetched from the server, and lets the user add the ticket to a cart stored in
 * the local database. onCreate reads the ticket and starts the notice request, onCreateDialog
 * builds the views from that ticket, and onResponse later fills the notice view when the reply
 * arrives. The add-to-cart button raises the stored count or inserts a new row, posts a
 * TicketCountEvent and closes the dialog. A granted camera permission leads to a delayed photo
 * capture through OpenCameraAndDismiss.
 */
package com.selnelor.app.main.index.sportmall;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.NoticeEntity;
import com.selnelor.app.main.index.entity.TicketEntity;
import com.selnelor.app.main.index.event.TicketCountEvent;
import com.selnelor.app.main.mine.MineApi;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;
import com.selnelor.app.util.PhoneValidator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class TicketDialogFragment extends DialogFragment
        implements View.OnClickListener, ResponseCallback {

    /**
     * Set in onCreate from getTargetFragment(); the cast throws ClassCastException if a target of
     * another type was set.
     */
    cn.zhouchaoyuan.excelpanel.d targetCallback;
    /**
     * Host activity cached in onActivityCreated; used as the context of the permission-denied
     * toast.
     */
    private Activity activity;

    /**
     * Ticket shown and added to the cart; read from the "entity" argument in onCreate, so the
     * arguments must carry it before the dialog is created.
     */
    private TicketEntity ticket;
    private ImageView coverView;
    private TextView nameView;
    private TextView priceView;
    /**
     * Filled asynchronously by onResponse with the notice HTML.
     */
    private TextView noticeView;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = getActivity();
    }

    @Override
    public final void onClick(View v) {

        // Only the add-to-cart button is wired to this listener, in onCreateDialog.
        if (v.getId() == R.id.btn_join_cart) {
            // 缓存优惠券
            TicketEntity entity = ticket;
            AppDatabase database = AppDatabase.getInstance(getActivity());
            // Looks up an existing cart row for the same ticket id to choose between update and
            // insert.
            List<TicketEntity> tickets = database.queryTicketsById(entity.getTicket_id());

            if (tickets != null && tickets.size() > 0) {
                // Existing row: reuse its database id so the update hits that row, and add one to
                // its count; e.g. a stored num of 2 becomes 3.
                int num = tickets.get(0).getNum() + 1;
                entity.setNum(num);
                entity.setId(tickets.get(0).getId());
                database.updateTicket(entity);
            } else {
                // First add of this ticket starts the count at 1.
                entity.setNum(1);
                database.insertTicket(entity);
            }

            // Posted only after the database write, announcing an increase of one ticket.
            EventBus.getDefault().post(new TicketCountEvent(1));

            dismiss();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        targetCallback = (cn.zhouchaoyuan.excelpanel.d) getTargetFragment();
        // getArguments() must be non-null and hold the ticket under "entity", since onCreateDialog
        // dereferences it.
        ticket = getArguments().getParcelable("entity");

        /* 通知 */
        MineApi.getInstance().getNoticeList(this, "3", "notice");
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        // The dialog uses R.style.DialogStyle and its own inflated layout rather than a view
        // returned from onCreateView.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        View dialogView = View.inflate(getActivity(), R.layout.dialog_ticket, null);
        dialog.setContentView(dialogView);

        coverView = dialogView.findViewById(R.id.iv_cover);
        nameView = dialogView.findViewById(R.id.tv_name);
        priceView = dialogView.findViewById(R.id.tv_price);
        noticeView = dialogView.findViewById(R.id.tv_notice);

        dialogView.findViewById(R.id.btn_join_cart).setOnClickListener(this);

        // Cover image is loaded asynchronously by Glide into coverView.
        Glide.with(getActivity())
                .load(ticket.getImg())
                .into(coverView);

        // The price is turned into text with String.valueOf and prefixed with the ¥ sign.
        priceView.setText("¥" + String.valueOf( ticket.getPrice() ));

        nameView.setText( ticket.getTicket_name() );

        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Centres the dialog window and asks for full width; onStart later replaces the width with
        // its own setLayout call.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Returns the default result; the dialog content already comes from onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onFail(Exception e) {
        e.printStackTrace();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {

            // Request code 2 is the camera request. The camera opens 300 ms later through
            // OpenCameraAndDismiss.
            case 2:

                // An empty grantResults array, as Android delivers when the request is
                // interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // The main-looper Handler runs the task on the UI thread, where the dismiss
                    // call inside it must happen.
                    new Handler(Looper.getMainLooper()).postDelayed(new OpenCameraAndDismiss(this), 300);
                } else {

                    Toast.makeText(activity, "相机权限被拒绝", Toast.LENGTH_SHORT).show();
                }

                break;
            default:

                // Other request codes fall through to the default DialogFragment handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public final boolean dispatchResult(String s) {
        return false;
    }

    @Override
    public final void onResponse(Parcelable parcelable, int code, boolean fromNetwork, Object body) {

        // Only replies whose code matches the notice endpoint are handled; all others are ignored.
        if (code == ApiEndpoint.notice.getCode()) {

            NoticeEntity entity = (NoticeEntity) parcelable;

            // Only an entity code of 0 updates the view; any other code leaves it unchanged.
            if (entity.getCode() == 0) {

                // The notice content is HTML and is rendered as styled text through Html.fromHtml.
                noticeView.setText(Html.fromHtml(entity.getData().getContent()));
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog() can be null when no dialog was created, so the size is set only if one
        // exists.
        if (dialog != null) {

            // Final window size: width is 330 passed through PhoneValidator.dpToPx, height wraps
            // the content; this runs on each start, after onCreateView's width setting.
            dialog.getWindow().setLayout(PhoneValidator.dpToPx(getActivity(), 330.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
