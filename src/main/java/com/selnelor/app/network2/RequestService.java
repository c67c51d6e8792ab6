/*
 * Declares four request calls, GET and POST, each available with or without a separate header map.
 * Every call takes a parameter map, a ResponseCallback that receives the reply, and a cacheMode
 * string that is passed through as is.
 */
package com.selnelor.app.network2;

import java.util.Map;

/**
 * Sends requests; the reply goes to the callback.
 */
public interface RequestService {
    void get(String url, Map<String, Object> params, ResponseCallback callback, String cacheMode);

    /**
     * Headers travel in their own String-to-String map, kept apart from the Object-valued params.
     */
    void getWithHeaders(String url, Map<String, Object> params, Map<String, String> headers,
                        ResponseCallback callback, String cacheMode);

    void post(String url, Map<String, Object> params, ResponseCallback callback, String cacheMode);

    void postWithHeaders(String url, Map<String, Object> params, Map<String, String> headers,
                         ResponseCallback callback, String cacheMode);
}
