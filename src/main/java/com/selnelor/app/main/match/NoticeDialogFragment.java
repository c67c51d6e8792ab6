/*
 * Modal notice dialog whose title is chosen by an integer "type" argument. Its body text is
 * fetched from the server and rendered as HTML. onCreate reads the type and starts the notice
 * request, passing itself as the callback. onCreateDialog then builds the views, and onResponse
 * fills contentText once the notice arrives. A press on either button reports a boolean to the
 * host activity through ChoiceCallback and closes the dialog. The host activity must implement
 * ChoiceCallback, and the fragment must be given an arguments Bundle.
 */
package com.selnelor.app.main.match;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.selnelor.app.R;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.util.PhoneValidator;
import com.selnelor.app.main.index.entity.NoticeEntity;
import com.selnelor.app.main.mine.MineApi;
import com.selnelor.app.network2.ResponseCallback;

public final class NoticeDialogFragment extends DialogFragment implements View.OnClickListener, ResponseCallback {

    private TextView contentText;
    private TextView titleView;
    private int type;
    /**
     * Taken from the host activity in onCreate. The cast fails with ClassCastException if the
     * activity does not implement ChoiceCallback.
     */
    private ChoiceCallback listener;

    @Override
    public final void onClick(View v) {
        // The view with id agree reports false and the view with id disagree reports true. Any
        // other id is ignored and leaves the dialog open.
        switch (v.getId()) {
            case R.id.agree:
                this.listener.transferValue(false);
                dismiss();
                break;
            case R.id.disagree:
                this.listener.transferValue(true);
                dismiss();
                break;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("生命周期", "onCreate");
        listener = ((ChoiceCallback) getActivity());
        // getArguments() must be non-null here. A missing "type" key gives 0, which later leaves
        // the title empty.
        type = getArguments().getInt("type", 0);
        // The request starts before the dialog is built, so onResponse may arrive before
        // contentText is set.
        MineApi.getInstance().getNoticeList(this, type + "", "notice");
    }

    @Override
    public final boolean dispatchResult(String result) {
        // Returns false for every result string.
        return false;
    }


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
          Log.i("生命周期","onCreateDialog");
        try {
            // Blocks the calling thread for 100 ms before the dialog is built.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Dialog dialog = new Dialog(getActivity(), R.style.Custom_Dialog);
        View contentView = View.inflate(getActivity(), R.layout.layout_dialog, null);
        this.contentText = contentView.findViewById(R.id.dialog_content_text);
        this.titleView = contentView.findViewById(R.id.feedback_title);
        String title = "";
        // Picks the title text by type, for example type 3 selects the ticket purchase notice.
        // Types outside 1 to 8 keep the empty string.
        switch (type) {
            case 1:
                title = "赛事活动须知";
                break;
            case 2:
                title = "商品购买须知";
                break;
            case 3:
                title = "门票购买须知";
                break;
            case 4:
                title = "办卡充值须知";
                break;
            case 5:
                title = "培训须知";
                break;
            case 6:
                title = "场地预订须知";
                break;
            case 7:
                title = "充值须知";
                break;
            case 8:
                title = "会员注册协议";
                break;
        }
        this.titleView.setText(title);
        // The local names are the reverse of the view ids. onClick dispatches on the id, so the
        // ids alone decide what is reported.
        Button disagree = contentView.findViewById(R.id.agree);
        Button agree = contentView.findViewById(R.id.disagree);
        disagree.setOnClickListener(this);
        agree.setOnClickListener(this);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        // Sets a fixed width of 330 dp converted to pixels, and the height wraps the content.
        dialogWindow.setLayout(PhoneValidator.dpToPx(getActivity(), 330.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public final void onFail(Exception e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Parcelable response, int code, boolean fromNetwork, Object body) {
        // Handles only the notice endpoint's response. Other codes are ignored.
        if (code == ApiEndpoint.notice.getCode()) {
            NoticeEntity entity = (NoticeEntity) response;
            // A body code of 0 is treated as success. Any other code leaves the text unchanged.
            if (entity.getCode() == 0) {
                this.contentText.setText(Html.fromHtml(entity.getData().getContent()));
            }
        }
    }
}
