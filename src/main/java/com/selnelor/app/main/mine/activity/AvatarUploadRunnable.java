/*
 * Runnable that, when run, passes its file to uploadAvatar on the delegate held by the given
 * CompressAvatarTask.
 */
package com.selnelor.app.main.mine.activity;

import java.io.File;

final class AvatarUploadRunnable implements Runnable {
    private CompressAvatarTask task;
    private File file;

    AvatarUploadRunnable(CompressAvatarTask task, File file) {
        this.task = task;
        this.file = file;
    }

    @Override
    public final void run() {
        task.delegate.uploadAvatar(file);
    }
}
