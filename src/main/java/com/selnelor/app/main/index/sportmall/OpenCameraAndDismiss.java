/*
 * Deferred task posted by TicketDialogFragment once camera permission is granted: it starts a
 * camera photo through the fragment's activity, then dismisses that dialog.
 */
package com.selnelor.app.main.index.sportmall;

import com.selnelor.app.main.mine.personal.util.PhotoPicker;

final class OpenCameraAndDismiss implements Runnable {

    private TicketDialogFragment fragment;

    OpenCameraAndDismiss(TicketDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        PhotoPicker.takeCameraPhoto(fragment.getActivity(), PhotoPicker.MODE_CAMERA);

        fragment.dismiss();
    }
}
