package com.selnelor.app;

import android.app.Application;

import com.selnelor.app.core.config.ActivityStack;

import java.io.File;

/**
 * The application: hands its context to ActivityStack before anything reads AppPrefs.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before ActivityStack.init, so code reached from there can already use getInstance.
        instance = this;
        ActivityStack.init(this);
    }

    /** A directory for files that other apps (the camera) may write. */
    public String getCachePath() {
        // getExternalCacheDir returns null when shared storage is not available; the app's
        // internal cache is used then.
        File dir = getExternalCacheDir();
        if (dir == null) {
            dir = getCacheDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
