package com.selnelor.app.main.mine.activity;

import java.io.File;

/**
 * Sends the compressed file to the PersonalDelegate held by the task through its upload method.
 */
final class AvatarUploadRunnable implements Runnable {
    private CompressAvatarTask uploader;
    private File file;

    AvatarUploadRunnable(CompressAvatarTask uploader, File file) {
        this.uploader = uploader;
        this.file = file;
    }

    @Override
    public final void run() {
        uploader.delegate.uploadAvatar(file);
    }
}
