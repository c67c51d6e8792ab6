/*
 * Mutable per-endpoint settings read by ApiUtils.request. They hold the path appended to the base
 * URL, the HTTP method and flags for headers, https and caching. They also hold the response code
 * handed to callbacks with cached results.
 */
package com.selnelor.app.network;

public final class RequestConfig{
    private int flag;
    private String path;
    /**
     * Passed unchanged as the second argument of onResponse when a cached result is delivered.
     */
    private int responseCode;
    private boolean cacheable;
    private boolean withHeaders;
    private boolean autoRetry;
    /**
     * In ApiUtils.request, 0 selects GET and 1 selects POST; any other value sends no request.
     */
    private int method;
    private boolean useHttps;


    public final void setFlag(int flag) {
        this.flag = flag;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setUseHttps(boolean useHttps) {
        this.useHttps = useHttps;
    }

    public final boolean isUseHttps() {
        return useHttps;
    }

    public final void setMethod(int method) {
        this.method = method;
    }

    public final void setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
    }

    public final boolean isAutoRetry() {
        return this.autoRetry;
    }

    public final void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public final void setWithHeaders(boolean withHeaders) {
        this.withHeaders = withHeaders;
    }

    public final boolean isWithHeaders() {
        return this.withHeaders;
    }

    public final void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public final boolean isCacheable() {
        return this.cacheable;
    }

    public final int getMethod() {
        return this.method;
    }

    public final String getPath() {
        return this.path;
    }

    public final int getResponseCode() {
        return this.responseCode;
    }
}
