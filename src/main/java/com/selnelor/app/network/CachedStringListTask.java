/*
 * Runnable that hands a cached JSON array, read as a list of strings, to onResponse on the main
 * looper. It also passes the config's response code, false and the cached JSON text.
 */
package com.selnelor.app.network;

import android.os.Parcelable;

import com.selnelor.app.network2.ResponseCallback;

final class CachedStringListTask implements Runnable {
    private ResponseCallback listener;
    private Parcelable result;
    private RequestConfig config;
    private String json;
    CachedStringListTask(ResponseCallback callback, Parcelable result, RequestConfig config, String json) {
        this.listener = callback;
        this.result = result;
        this.config = config;
        this.json = json;
    }

    @Override
    public final void run() {
        this.listener.onResponse(result, config.getResponseCode(),false,json);
    }
}
