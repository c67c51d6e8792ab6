/*
 * Builds the parameter maps for the sport mall's three list queries and hands each to
 * ApiUtils.request, together with the entity class the reply is parsed into, the caller's
 * ResponseCallback and a tag. Every request carries the area id read from app preferences, so
 * results are scoped to the stored area. An exception while building or sending a request is
 * printed and swallowed, so the callback is then not invoked by this class.
 */
package com.selnelor.app.main.index.sportmall;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.sportmall.entity.CategoryEntity;
import com.selnelor.app.main.index.sportmall.entity.GoodListEntity;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.api.MapBuilder;
import com.selnelor.app.network2.ResponseCallback;

public final class SportMallApi {

    private static SportMallApi instance = null;

    private SportMallApi() {
    }

    /**
     * Creates the single instance on the first call and returns that same object on later calls.
     */
    public static SportMallApi getInstance() {

        if (instance == null) {

            instance = new SportMallApi();
        }

        return instance;
    }

    public static void loadCategories(ResponseCallback callback, String tag) {

        try {

            // Reads the stored area id; the same key is sent with each of the three requests.
            String areaId = AppPrefs.getString2("area_id");
            MapBuilder builder = new MapBuilder();
            builder.put("area_id", areaId);

            // The reply is parsed as CategoryEntity, and the tag is passed through unchanged.
            ApiUtils.request(ApiEndpoint.cate, builder.getMap(), callback, CategoryEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the goods of one category: categoryId is sent as goods_cat_id and the reply is parsed
     * as GoodListEntity.
     */
    public static void loadGoodsList(ResponseCallback callback, String categoryId, String tag) {

        try {

            String areaId = AppPrefs.getString2("area_id");
            MapBuilder builder = new MapBuilder();
            builder.put("area_id", areaId);
            builder.put("goods_cat_id", categoryId);

            ApiUtils.request(ApiEndpoint.goodlist, builder.getMap(), callback, GoodListEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches goods by name: key is sent as the name parameter, and the reply is parsed as the
     * same GoodListEntity used for the category listing.
     */
    public static void searchGoods(ResponseCallback callback, String key, String tag) {
        try {

            String areaId = AppPrefs.getString2("area_id");
            MapBuilder builder = new MapBuilder();
            builder.put("area_id", areaId);
            builder.put("name", key);

            ApiUtils.request(ApiEndpoint.search, builder.getMap(), callback, GoodListEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
