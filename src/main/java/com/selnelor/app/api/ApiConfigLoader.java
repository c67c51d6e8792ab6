/*
 * Turns a JSON file of per-endpoint settings, keyed by enum constant name, into a RequestConfig
 * for each request. The file is parsed on the first getInstance call and kept for the life of the
 * process. That first call needs App.onCreate to have run.
 */
package com.selnelor.app.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnelor.app.App;
import com.selnelor.app.R;
import com.selnelor.app.network.RequestConfig;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Map;

/**
 * Reads each endpoint's request settings from res/raw/api_config.json, loaded once.
 */
public final class ApiConfigLoader {
    private static ApiConfigLoader instance;
    private Map<String, Entry> entries;

    /** One endpoint's settings as the config file writes them. */
    private static final class Entry {
        String path;
        String method;
        boolean token;
        boolean cache;
        boolean https;
    }

    public static ApiConfigLoader getInstance() {
        if (instance == null) {
            instance = new ApiConfigLoader();
            try (Reader reader = new InputStreamReader(App.getInstance().getResources().openRawResource(R.raw.api_config), "UTF-8")) {
                // Gson fills Entry by field name. A field missing from the file keeps its Java
                // default: false for the flags and null for method.
                instance.entries = new Gson().fromJson(reader, new TypeToken<Map<String, Entry>>() {}.getType());
            } catch (Exception e) {
                // Any read or parse failure becomes an unchecked error that carries the cause.
                throw new IllegalStateException("api_config", e);
            }
        }
        return instance;
    }

    public static RequestConfig loadRequestInfo(ApiEndpoint endpoint) {
        // Looks up by constant name; for example, ApiEndpoint.login reads the key "login".
        Entry entry = getInstance().entries.get(endpoint.name());
        RequestConfig config = new RequestConfig();
        config.setPath(entry.path);
        // Only the exact text "POST" gives 1; "GET", "post" or no method at all give 0.
        config.setMethod("POST".equals(entry.method) ? 1 : 0);
        config.setResponseCode(endpoint.getCode());
        config.setWithHeaders(entry.token);
        config.setCacheable(entry.cache);
        config.setUseHttps(entry.https);
        return config;
    }
}
