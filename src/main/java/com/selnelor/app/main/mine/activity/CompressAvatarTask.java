/*
 * Shrinks an image file into a sampled bitmap, saves it as temp.png under the delegate's cache
 * path, and passes that file to an AvatarUploadRunnable run through delegate.runOnUiThread. The
 * image's size is read in a first decode, and the sample size is chosen from it before the second
 * decode.
 */
package com.selnelor.app.main.mine.activity;

import android.graphics.BitmapFactory;

import com.selnelor.app.network.ApiUtils;

import java.io.File;

final class CompressAvatarTask implements Runnable {
    private String imagePath;
    final PersonalDelegate delegate;

    CompressAvatarTask(PersonalDelegate personalDelegate, String imagePath) {
        delegate = personalDelegate;
        this.imagePath = imagePath;
    }

    @Override
    public final void run() {
        String cachePath = delegate.getCachePath();
        String tempPath = cachePath + "/temp.png";
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This is a bounds-only pass: decodeFile fills outWidth and outHeight without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        int compressSize = 1;
        // Landscape images divide by 320 and portrait images by 480, with the result truncated:
        // 1280x720 gives 4, and 720x1280 gives 2. A square image matches neither branch and keeps
        // 1.
        if (width > height && width > 320) {
            compressSize = (int) (options.outWidth / 320.0f);
        } else if (width < height && height > 480) {
            compressSize = (int) (options.outHeight / 480.0f);
        }
        if (compressSize <= 0) {
            compressSize = 1;
        }
        options.inSampleSize = compressSize;
        ApiUtils.saveBitmap(BitmapFactory.decodeFile(imagePath, options), tempPath);
        File file = new File(tempPath);
        delegate.runOnUiThread(new AvatarUploadRunnable(this, file));
    }
}
