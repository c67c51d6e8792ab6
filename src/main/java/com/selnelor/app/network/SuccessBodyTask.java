/*
 * Runnable posted by OkHttpCallback after a 200 response; on the main looper it passes the trimmed
 * body to the listener's dispatchResult.
 */
package com.selnelor.app.network;

final class SuccessBodyTask implements Runnable {
    private OkHttpCallback callback;
    private String body;
    SuccessBodyTask(OkHttpCallback callback, String body) {
        this.callback = callback;
        this.body = body;
    }

    @Override
    public final void run() {
        this.callback.listener.dispatchResult(body);
    }
}
