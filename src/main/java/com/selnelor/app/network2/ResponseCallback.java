package com.selnelor.app.network2;

import android.os.Parcelable;

/**
 * Receives a request's reply on the main thread.
 */
public interface ResponseCallback {
    /** Gets the raw body first; true means it was handled and goes no further. */
    boolean dispatchResult(String body);

    /**
     * Receives the exception when the request fails.
     */
    void onFail(Exception e);

    /** The parsed reply, with the code of the endpoint that answered. */
    void onResponse(Parcelable entity, int code, boolean fromNetwork, Object body);
}
