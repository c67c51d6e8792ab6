/*
 * Hands out one shared provider whose base URL is read from the app's string resources on every
 * call, not stored.
 */
package com.selnelor.app.api;

import com.selnelor.app.App;
import com.selnelor.app.R;

/**
 * Gives the server's base URL, the app setting R.string.base_url.
 */
public final class BaseUrlProvider {
    private static BaseUrlProvider instance;

    public static BaseUrlProvider getInstance() {
        if (instance == null) {
            instance = new BaseUrlProvider();
        }
        return instance;
    }

    public String getBaseUrl() {
        return App.getInstance().getString(R.string.base_url);
    }
}
