/*
 * Bottom sheet offering two gender choices and a cancel button. The host activity must implement
 * GenderListener, since onCreate casts it and any other host throws ClassCastException. A choice
 * is handed to the host as a Chinese label, and then the sheet is dismissed.
 */
package com.selnelor.app.main.mine.personal.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.selnelor.app.R;

public final class GenderDialogFragment extends DialogFragment implements View.OnClickListener {

    private GenderListener listener;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        getActivity();
    }

    @Override
    public final void onClick(View view) {
        // Buttons are told apart by view id; all three share this one listener, set in
        // onCreateDialog.
        int id = view.getId();
        if (id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.btnMan) {
            // The label passed is "男" for btnMan and "女" for btnFan; callers receive the text
            // itself, not a code.
            listener.onGenderSelected("男");
            dismiss();
        } else if (id == R.id.btnFan) {
            listener.onGenderSelected("女");
            dismiss();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        listener = (GenderListener) getActivity();
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle bundle) {
        // Builds a plain Dialog with the custom style and the sheet layout, so the visible content
        // comes from here rather than from a fragment view.
        Dialog dialog = new Dialog(getActivity(), R.style.pay_dialog_style);
        View content = View.inflate(getActivity(), R.layout.sheet_sex, null);
        dialog.setContentView(content);
        content.findViewById(R.id.btnCancel).setOnClickListener(this);
        content.findViewById(R.id.btnMan).setOnClickListener(this);
        content.findViewById(R.id.btnFan).setOnClickListener(this);
        return dialog;
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Show the dialog at the bottom, full width
        Window window = getDialog().getWindow();
        android.view.WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }
}
