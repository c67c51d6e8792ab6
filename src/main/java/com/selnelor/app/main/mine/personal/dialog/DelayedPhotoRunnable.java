package com.selnelor.app.main.mine.personal.dialog;

import com.selnelor.app.main.mine.personal.util.PhotoPicker;

/**
 * Deferred camera start used after the camera permission is granted.
 */
final class DelayedPhotoRunnable implements Runnable {
    private PhotoDialogFragment fragment;

    DelayedPhotoRunnable(PhotoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Uses getActivity() at run time, since the fragment's own activity field is private. A
        // fragment detached during the delay has none, and the camera is not started.
        if (this.fragment.getActivity() == null) {
            return;
        }
        String photoPath = PhotoPicker.takeCameraPhoto(this.fragment.getActivity(), 0);
        fragment.callback.onPhotoSelected(photoPath);
        fragment.dismiss();
    }

}
