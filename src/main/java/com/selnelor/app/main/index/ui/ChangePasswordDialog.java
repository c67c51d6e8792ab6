/*
 * Changes a card's payment password. The card comes in the arguments under "entity" and its number
 * is shown. Confirm checks three password fields and then calls MineApi.changePassword with the
 * card id. The dialog is its own callback: for the password endpoint it always shows the server
 * message and closes only on code 0, and a failure shows a toast. The window is centred in
 * onCreateView and resized to 290 dp wide in onStart.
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
import com.selnelor.app.main.mine.MineApi;
import com.selnelor.app.main.mine.login.entity.BaseEntity;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;
import com.selnelor.app.util.PhoneValidator;

/**
 * 修改体育卡支付密码Dialog
 */
public final class ChangePasswordDialog extends DialogFragment implements View.OnClickListener, ResponseCallback {
    private Button confirmButton;
    private TextView cardNoText;
    private EditText oldPasswordEdit;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;
    /**
     * Card whose password changes. It is set in onCreate from the arguments and read by
     * onCreateDialog and onClick, so it must be present before either runs.
     */
    private CardListEntity.DataEntity.ListEntity card;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btn_confirm){
            String oldPassword = oldPasswordEdit.getText().toString().trim();
            String newPassword = newPasswordEdit.getText().toString().trim();
            String confirmPassword = confirmPasswordEdit.getText().toString().trim();
            // Checks run in order and stop at the first failure with a single toast: empty old,
            // empty new, empty confirmation, then mismatch. For example, old "a", new "b", confirm
            // "c" passes the empty checks and stops at the mismatch.
            if(TextUtils.isEmpty(oldPassword)){
                Toast.makeText(getActivity(), "请输入旧密码", Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(newPassword)){
                Toast.makeText(getActivity(), "请输入新密码", Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(confirmPassword)){
                Toast.makeText(getActivity(), "请确认新密码", Toast.LENGTH_SHORT).show();
                return;
            }
            // Compares the trimmed values, so a typed "abc " and "abc" count as equal.
            if(!newPassword.equals(confirmPassword)){
                Toast.makeText(getActivity(), "密码不一致", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the card id, old password and new password are sent; the confirmation is
            // checked locally and goes no further.
            MineApi.getInstance().changePassword(this, card.getId(), oldPassword, newPassword, "password");
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "entity" argument leaves card null, and onCreateDialog then throws when it
        // reads the card number.
        card = getArguments().getParcelable("entity");
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(),R.style.dialog_style);
        View root = View.inflate(getActivity(), R.layout.dialog_change_password, null);
        cardNoText = root.findViewById(R.id.text_cardInfo);
        cardNoText.setText("卡号:"+card.getCard_no());
        oldPasswordEdit = root.findViewById(R.id.edit_password);
        newPasswordEdit = root.findViewById(R.id.edit_newPassword);
        confirmPasswordEdit = root.findViewById(R.id.edit_confirmPassword);
        confirmButton = root.findViewById(R.id.btn_confirm);
        // Only the confirm button gets this listener, so onClick only ever sees btn_confirm.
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
        Toast.makeText(confirmButton.getContext(), "修改失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Parcelable parcelable, int requestCode, boolean fromNetwork, Object body) {
        // The server message is shown for every code of this endpoint, success included; the
        // dialog closes only on code 0.
        if (requestCode == ApiEndpoint.pass.getCode()) {
            BaseEntity entity = (BaseEntity) parcelable;
            Toast.makeText(getActivity(), entity.getMessage(),Toast.LENGTH_SHORT).show();
            if(entity.getCode()==0){
                dismiss();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Overrides the MATCH_PARENT width from onCreateView with 290 dp in pixels, and lets
            // the height wrap the content.
            dialog.getWindow().setLayout(PhoneValidator.dpToPx(getActivity(), 290.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
