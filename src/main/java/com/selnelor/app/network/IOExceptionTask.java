/*
 * Runnable that passes a network failure or a non-200 status to the OkHttpCallback listener's
 * onFail; OkHttpCallback posts it to the main looper.
 */
package com.selnelor.app.network;

import java.io.IOException;

final class IOExceptionTask implements Runnable {
    private OkHttpCallback callback;
    private IOException exception;
    IOExceptionTask(OkHttpCallback callback, IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public final void run() {
        this.callback.listener.onFail(exception);
    }
}
