package com.selnelor.app.dispatch;

import android.os.Parcelable;

import com.selnelor.app.api.BaseUrlProvider;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.network.RequestConfig;
import com.selnelor.app.network2.ResponseCallback;

import java.util.Map;

/**
 * Stands between the HTTP layer and a screen: parses the reply body into the reply class, caches
 * the body of a cacheable endpoint in the "net" file under the key ApiUtils.request reads, and
 * hands the reply on with the endpoint's code.
 */
public class ResponseDispatcher implements ResponseCallback {
    private final ResponseCallback callback;
    private final Class responseClass;
    private final RequestConfig config;
    private Map<String, Object> params;

    public ResponseDispatcher(ResponseCallback callback, Class responseClass, RequestConfig config) {
        this.callback = callback;
        this.responseClass = responseClass;
        this.config = config;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public boolean dispatchResult(String body) {
        // A callback that returns true has handled the raw body itself. Nothing is then parsed,
        // cached or forwarded.
        if (callback.dispatchResult(body)) {
            return true;
        }
        Object entity;
        try {
            entity = ApiUtils.fromJson(body, responseClass);
        } catch (Exception e) {
            // A body that does not parse goes to onFail and is not cached.
            callback.onFail(e);
            return true;
        }
        if (config.isCacheable()) {
            String url = BaseUrlProvider.getInstance().getBaseUrl() + config.getPath();
            // The key is the MD5 of the base URL, the path and the params as buildUrl joins them.
            // params must match the request's own params, or the cached body is not found.
            AppPrefs.putStringToFile(body, ApiUtils.md5(ApiUtils.buildUrl(url, params)), "net");
        }
        // The cast requires responseClass to be Parcelable. true marks the reply as coming from
        // the network.
        callback.onResponse((Parcelable) entity, config.getResponseCode(), true, body);
        return true;
    }

    @Override
    public void onFail(Exception e) {
        callback.onFail(e);
    }

    @Override
    public void onResponse(Parcelable entity, int code, boolean fromNetwork, Object body) {
        callback.onResponse(entity, code, fromNetwork, body);
    }
}
