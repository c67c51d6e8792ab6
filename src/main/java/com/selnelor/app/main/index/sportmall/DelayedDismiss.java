package com.selnelor.app.main.index.sportmall;

import com.selnelor.app.main.mine.personal.util.PhotoPicker;

/**
 * Opens the camera with request code 0 on behalf of the fragment, then closes the dialog.
 */
final class DelayedDismiss implements Runnable {

    private TicketDialogFragment fragment;

    DelayedDismiss(TicketDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        PhotoPicker.takeCameraPhoto(fragment.getActivity(), 0);

        cn.zhouchaoyuan.excelpanel.d callback = fragment.targetCallback;

        // Dismisses after starting the camera so that getActivity() is still attached when the
        // intent launches.
        fragment.dismiss();
    }
}
