/*
 * Bottom sheet letting the user take a photo or pick one from the gallery. The host activity must
 * implement PhotoListener, which onCreate casts it to, and it receives the camera photo's path;
 * the gallery choice only calls PhotoPicker.pickImage here. Taking a photo needs the CAMERA
 * permission. If it is missing, the fragment asks for it with request code 2, and
 * onRequestPermissionsResult hands a grant to DelayedPhotoRunnable, which repeats the camera steps
 * after a short delay.
 */
package com.selnelor.app.main.mine.personal.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.selnelor.app.R;
import com.selnelor.app.main.mine.personal.util.PhotoPicker;

public final class PhotoDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Cached in onActivityCreated and used for PhotoPicker, toasts and the permission check; it is
     * null until then.
     */
    private Activity activity;

    /**
     * Package-private so DelayedPhotoRunnable can deliver the photo path after a permission grant.
     */
    PhotoListener callback;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        activity = getActivity();
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.btnLocal) {
            // Dismissed right after starting the picker; the picked image is not passed through
            // callback here.
            PhotoPicker.pickImage(activity, PhotoPicker.MODE_GALLERY);
            dismiss();
        } else if (id == R.id.btnCamera) {
            // instanceof is false only for a null cached activity, and in that case the else
            // branch below takes the photo with no permission check.
            if (activity instanceof Activity) {
                if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    // With permission granted, the path returned by takeCameraPhoto is handed to
                    // the host before the sheet closes.
                    String photoPath = PhotoPicker.takeCameraPhoto(activity, 0);
                    callback.onPhotoSelected(photoPath);
                    dismiss();
                } else if (shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                    // Declined once before: say why, then ask again.
                    Toast.makeText(activity, "应用需要相机权限", Toast.LENGTH_SHORT).show();
                    requestPermissions(new String[]{"android.permission.CAMERA"}, 2);
                } else {
                    // Code 2 ties the answer to case 2 of onRequestPermissionsResult; the sheet is
                    // not dismissed while the system prompt shows.
                    requestPermissions(new String[]{"android.permission.CAMERA"}, 2);
                }
            } else {
                String photoPath = PhotoPicker.takeCameraPhoto(activity, 0);
                callback.onPhotoSelected(photoPath);
                dismiss();
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        callback = (PhotoListener) getActivity();
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(getActivity(), R.style.pay_dialog_style);
        View content = View.inflate(getActivity(), R.layout.sheet_photo, null);
        dialog.setContentView(content);
        content.findViewById(R.id.btnCancel).setOnClickListener(this);
        content.findViewById(R.id.btnCamera).setOnClickListener(this);
        content.findViewById(R.id.btnLocal).setOnClickListener(this);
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

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 2:
                // grantResults[0] is the CAMERA result, the only permission requested with code 2. An
                // interrupted request gives no results and counts as refused.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // On a grant, the photo is taken 300 ms later on the main thread rather than
                    // at once; the runnable checks that the fragment still has an activity before
                    // using it.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedPhotoRunnable(this), 300);
                    return;
                }
                Toast.makeText(this.activity, "相机权限被拒绝", Toast.LENGTH_SHORT).show();
                return;
            default:
                // Any other request code is left to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
    }
}
