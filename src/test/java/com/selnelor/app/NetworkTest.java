/*
 * Exercises the app's request path against the test server: ApiUtils.request sends an endpoint's
 * parameters, the reply is parsed into the given entity class and handed to a Recorder, and each
 * test waits until onResponse or onFail has fired. One test checks the endpoint code and the
 * network flag on a fresh reply. Another checks the SharedPreferences file named "net", which is
 * read when the tag is loadCache. The last checks that a page not found reaches onFail through
 * OkHttpRequester directly.
 */
package com.selnelor.app;

import android.content.SharedPreferences;
import android.os.Parcelable;

import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.api.MapBuilder;
import com.selnelor.app.main.index.entity.BannerEntity;
import com.selnelor.app.main.index.entity.ParkListEntity;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.network.OkHttpRequester;
import com.selnelor.app.network2.ResponseCallback;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A2: ApiUtils.request through OkHttp and ResponseDispatcher to the callback, and its cache. */
public class NetworkTest extends AppTestSupport {

    /** Records what reaches the callback. */
    static final class Recorder implements ResponseCallback {
        /**
         * Written by the callback and polled by waitFor; a non-null entity or failure means the
         * request has finished.
         */
        Parcelable entity;
        int code;
        boolean fromNetwork;
        Exception failure;

        @Override
        public boolean dispatchResult(String body) {
            return false;
        }

        @Override
        public void onFail(Exception e) {
            failure = e;
        }

        @Override
        public void onResponse(Parcelable entity, int code, boolean fromNetwork, Object body) {
            this.entity = entity;
            this.code = code;
            this.fromNetwork = fromNetwork;
        }
    }

    private static Recorder request(ApiEndpoint endpoint, Class reply, String tag, String... params) throws Exception {
        final Recorder recorder = new Recorder();
        MapBuilder<String, Object> map = new MapBuilder<>();
        // params are name/value pairs; an odd count would index past the end of the array.
        for (int i = 0; i < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        ApiUtils.request(endpoint, map.getMap(), recorder, reply, tag);
        // Either callback ends the wait; a request that calls neither keeps it going.
        waitFor(() -> recorder.entity != null || recorder.failure != null);
        return recorder;
    }

    @Test
    public void replyReachesCallbackWithEndpointCode() throws Exception {
        // The url parameter is sent empty, and the reply still lists two parks.
        Recorder recorder = request(ApiEndpoint.parkList, ParkListEntity.class, "park", "url", "");
        assertEquals(ApiEndpoint.parkList.getCode(), recorder.code);
        assertTrue(recorder.fromNetwork);
        ParkListEntity parks = (ParkListEntity) recorder.entity;
        assertEquals(0, parks.getCode());
        assertEquals(2, parks.getData().size());
        assertNotNull(parks.getData().get(0).getArea_id());
    }

    @Test
    public void cacheableEndpointAnswersFromCacheWhenTaggedLoadCache() throws Exception {
        request(ApiEndpoint.banner, BannerEntity.class, "banner", "area_id", "1");
        // With the server stopped, any reply from here on can only come from the cache.
        server.stop();
        Recorder cached = request(ApiEndpoint.banner, BannerEntity.class, "loadCache", "area_id", "1");
        assertFalse(cached.fromNetwork);
        assertEquals(ApiEndpoint.banner.getCode(), cached.code);
        assertEquals(3, ((BannerEntity) cached.entity).getData().getList().size());

        // Other parameters make another key: nothing cached, so it goes to the (stopped) server.
        Recorder missed = request(ApiEndpoint.banner, BannerEntity.class, "loadCache", "area_id", "2");
        assertNotNull(missed.failure);

        // A cached JSON array is no Parcelable entity: the callback hears of it through onFail.
        SharedPreferences net = RuntimeEnvironment.getApplication().getSharedPreferences("net", 0);
        String key = net.getAll().keySet().iterator().next();
        // Wrapping the stored body in brackets turns it into a JSON array, which cannot be parsed
        // into a BannerEntity.
        net.edit().putString(key, "[" + net.getString(key, "") + "]").commit();
        assertNotNull(request(ApiEndpoint.banner, BannerEntity.class, "loadCache", "area_id", "1").failure);
    }

    @Test
    public void statusOtherThan200ReachesOnFail() throws Exception {
        final Recorder recorder = new Recorder();
        // Calls OkHttpRequester.get directly with an empty parameter map and the tag x.
        OkHttpRequester.getInstance().get(server.baseUrl() + "/no-such-page", new HashMap<String, Object>(), recorder, "x");
        waitFor(() -> recorder.failure != null);
        assertNull(recorder.entity);
    }
}
