/*
 * Runnable that delivers a single object parsed from the cache. ApiUtils.request posts it to the
 * main looper, and run calls onResponse with that object, the config's response code, false and
 * the cached JSON text.
 */
package com.selnelor.app.network;

import android.os.Parcelable;

import com.selnelor.app.network2.ResponseCallback;

final class CachedObjectTask implements Runnable {
    private ResponseCallback listener;
    private Parcelable result;
    private RequestConfig config;
    private String json;
    CachedObjectTask(ResponseCallback callback, Parcelable result, RequestConfig config, String json) {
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
