/*
 * Runnable that shows a new PhotoDialogFragment on the delegate's support fragment manager under
 * the fragment_dialog tag. It is the same dialog and tag that PersonalMenuListener opens for
 * position 0 when storage permission is granted.
 */
package com.selnelor.app.main.mine.activity;

import android.support.v4.app.FragmentManager;

import com.selnelor.app.main.mine.personal.dialog.PhotoDialogFragment;

final class ShowDialogTask implements Runnable {
    private PersonalDelegate delegate;

    ShowDialogTask(PersonalDelegate personalDelegate) {
        delegate = personalDelegate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FragmentManager supportFragmentManager = delegate.getSupportFragmentManager();
        new PhotoDialogFragment().show(supportFragmentManager, "fragment_dialog");
    }
}
