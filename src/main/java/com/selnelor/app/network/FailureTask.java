/*
 * Runnable that reports an exception to the callback's onFail. ApiUtils.request posts it to the
 * main looper when a cached entry cannot be delivered.
 */
package com.selnelor.app.network;

import com.selnelor.app.network2.ResponseCallback;

final class FailureTask implements Runnable {
    private ResponseCallback listener;
    private Exception exception;
    FailureTask(ResponseCallback listener, Exception exception) {
        this.listener = listener;
        this.exception = exception;
    }
    @Override
    public final void run() {
        this.listener.onFail(exception);
    }
}
