/*
 * Static request helpers for the home tab: park list, banners, articles and index data. Each one
 * builds a string parameter map, passes it to ApiUtils.request with an endpoint, the reply entity
 * class and a tag, and prints any exception instead of rethrowing it. Replies arrive through the
 * ResponseCallback.
 */
package com.selnelor.app.main.index;

import com.selnelor.app.main.index.entity.BannerEntity;
import com.selnelor.app.main.index.entity.IndexEntity;
import com.selnelor.app.main.index.entity.NewsListEntity;
import com.selnelor.app.main.index.entity.ParkListEntity;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.api.MapBuilder;
import com.selnelor.app.network2.ResponseCallback;

public final class HomeApi {

    private static HomeApi instance = null;

    /**
     * Lazily creates the single instance. Callers invoke it before the static methods, although
     * those methods do not use it.
     */
    public static HomeApi getInstance() {
        if (instance == null) {
            instance = new HomeApi();
        }
        return instance;
    }

    private HomeApi(){

    }

    /**
     * Sends no area, because the area choice is made from this park list.
     */
    public static void loadParkList(ResponseCallback callback, String tag) {
        try {
            MapBuilder<String, String> builder = new MapBuilder<>();
            builder.put("url", "");
            ApiUtils.request(ApiEndpoint.parkList, builder.getMap(), callback, ParkListEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The area id is passed in by the caller rather than read from prefs here.
     */
    public static void loadBanners(ResponseCallback callback, String areaId, String tag) {
        try {
            MapBuilder<String, String> builder = new MapBuilder<>();
            builder.put("area_id", areaId);
            ApiUtils.request(ApiEndpoint.banner, builder.getMap(), callback, BannerEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * articleType is sent as article_type, and the reply is parsed into NewsListEntity.
     */
    public static void loadArticles(ResponseCallback callback, String areaId, String articleType,  String tag) {
        try {
            MapBuilder<String, String> builder = new MapBuilder<>();
            builder.put("area_id", areaId);
            builder.put("article_type", articleType);
            ApiUtils.request(ApiEndpoint.article, builder.getMap(), callback, NewsListEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadIndex(ResponseCallback callback, String areaId, String tag) {
        try {
            MapBuilder<String, String> builder = new MapBuilder<>();
            builder.put("area_id", areaId);
            ApiUtils.request(ApiEndpoint.index, builder.getMap(), callback, IndexEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
