/*
 * Adapts OkHttp's asynchronous callback to the app's ResponseCallback. OkHttp calls it on a worker
 * thread. Each outcome is wrapped in a task and posted to the requester's main-looper handler, so
 * the listener's dispatchResult or onFail runs on the UI thread. The listener field is
 * package-visible so that those tasks can reach it.
 */
package com.selnelor.app.network;

import com.selnelor.app.network2.ResponseCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class OkHttpCallback implements Callback {
    private OkHttpRequester requester;
    ResponseCallback listener;

    public OkHttpCallback(OkHttpRequester requester, ResponseCallback listener) {
        this.requester = requester;
        this.listener = listener;
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        try {
            this.requester.mainHandler.post(new IOExceptionTask(this,exception));
        } catch (Exception e) {
            android.util.Log.e("exception found",e.getLocalizedMessage());
        }

    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        try{
            // Only a 200 status posts the body. The body is trimmed before it is passed on. Any
            // other status closes the response and reaches the listener's onFail.
            if(response.code() == 200) {
                String body = response.body().string().trim();
                response.body().close();
                android.util.Log.e("response body>>>", body);
                this.requester.mainHandler.post(new SuccessBodyTask(this,body));
            }else {
                response.close();
                this.requester.mainHandler.post(new IOExceptionTask(this,new IOException("HTTP " + response.code())));
            }
        }catch (NullPointerException e){
            android.util.Log.e("NullPointerException",e.getMessage());
        }

    }
}
