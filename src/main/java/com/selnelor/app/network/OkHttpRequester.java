/*
 * Sends HTTP requests through one shared OkHttpClient and hands their results to OkHttpCallback.
 * getInstance lazily creates the single instance together with the static client, which has a
 * 2-second connect timeout. The instance's handler is bound to the main looper, and OkHttpCallback
 * posts results to it. GET variants encode params into the URL with ApiUtils.buildUrl, while POST
 * variants send them as a multipart form. The *WithHeaders variants add each given header first,
 * and every request carries the caller's cacheMode as its tag.
 */
package com.selnelor.app.network;

import android.os.Handler;
import android.os.Looper;

import com.selnelor.app.network2.RequestService;
import com.selnelor.app.network2.ResponseCallback;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class OkHttpRequester implements RequestService {
    private static OkHttpRequester instance;
    Handler mainHandler;
    private static OkHttpClient client;


    private OkHttpRequester() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
    /**
     * client is assigned only here, on the first call; the other methods need an instance, so
     * client is already set by the time they run.
     */
    public static OkHttpRequester getInstance() {
        if (instance == null) {
            instance = new OkHttpRequester();
            client=new OkHttpClient
                    .Builder()
                    .connectTimeout(2000, TimeUnit.MILLISECONDS).build();

        }
        return instance;
    }


    private static Request.Builder buildHeaders(Map<String, String> headers) {
        Request.Builder builder = new Request.Builder();
        // Keys and values are cast to String. addHeader keeps duplicate names rather than
        // replacing them, though a Map supplies each name only once.
        Iterator it = headers.entrySet().iterator();

        while(it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            builder.addHeader((String)entry.getKey(), (String)entry.getValue());
        }

        return builder;
    }

    private static RequestBody buildMultipartBody(Map<String, Object> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        Iterator it = params.entrySet().iterator();

        while(it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            // A File value becomes a part named "file", ignoring its map key, with the file's own
            // name and type application/octet-stream. Any other value is sent as text via
            // String.valueOf, so null becomes "null".
            if(entry.getValue() instanceof File) {
                builder.addFormDataPart("file", ((File)entry.getValue()).getName(), RequestBody.create(MediaType.parse("application/octet-stream"), (File)entry.getValue()));
            } else {
                builder.addFormDataPart((String)entry.getKey(), String.valueOf(entry.getValue()));
            }
        }

        return builder.build();
    }



    /**
     * 创建一个 get 请求，向服务端请求数据，并得到服务端返回的 json 数据
     *
     * @param url               服务端请求路径
     * @param callback          请求后得到相应的回调（或得到数据，或请求失败）
     */
    @Override
    public final void get(String url,Map<String,Object> params, ResponseCallback callback,String cacheMode) {
        String newUrl=ApiUtils.buildUrl(url,params);
        android.util.Log.e("get request",newUrl);
        Request request = new Request.Builder().url(newUrl).tag(cacheMode).build();
        client.newCall(request)
                .enqueue(new OkHttpCallback(this, callback));
    }

    @Override
    public final void getWithHeaders(String url, Map<String, Object> params, Map<String, String> headers,
                                     ResponseCallback callback,String cacheMode) {
        String newUrl=ApiUtils.buildUrl(url,params);
        android.util.Log.e("getWithHeader request",newUrl);
        Request request = buildHeaders(headers).url(newUrl).tag(cacheMode).build();
        client.newCall(request)
                .enqueue(new OkHttpCallback(this, callback));
    }

    @Override
    public final void post(String url, Map<String, Object> params, ResponseCallback callback,String cacheMode) {
        // Unlike get, params are not added to the URL; all of them go into the multipart body.
        android.util.Log.e("post request",url);
        RequestBody body = buildMultipartBody(params);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .tag(cacheMode)
                .build();
        client.newCall(request)
                .enqueue(new OkHttpCallback(this, callback));
    }

    @Override
    public final void postWithHeaders(String url, Map<String, Object> params, Map<String, String> headers,
                                      ResponseCallback callback,String cacheMode) {
        android.util.Log.e("postWithHeader request",url);
        RequestBody body = buildMultipartBody(params);
        Request request = buildHeaders(headers).url(url).post(body).tag(cacheMode).build();
        client.newCall(request)
                .enqueue(new OkHttpCallback(this, callback));
    }


}
