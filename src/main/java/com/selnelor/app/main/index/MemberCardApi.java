/*
 * Static request helpers for membership cards: card types for an area, and card patterns narrowed
 * by two tags. Each one sends a string map through ApiUtils.request with its endpoint and reply
 * class, delivers results through the callback, and prints any exception instead of rethrowing it.
 */
package com.selnelor.app.main.index;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.entity.CardPatternEntity;
import com.selnelor.app.main.index.entity.MemberShipCardEntity;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.api.MapBuilder;
import com.selnelor.app.network2.ResponseCallback;

public final class MemberCardApi {

    private static MemberCardApi instance = null;

    /**
     * Lazily creates the single instance. The request methods are static and do not need it.
     */
    public static MemberCardApi getInstance() {
        if (instance == null) {
            instance = new MemberCardApi();
        }
        return instance;
    }

    private MemberCardApi(){

    }

    /**
     * Takes the area id from the caller, whereas loadCardPatterns reads it from prefs.
     */
    public static void loadMemberCards(ResponseCallback callback, String areaId, String tag) {
        try {
            MapBuilder<String, String> builder = new MapBuilder<>();
            builder.put("area_id", areaId);
            ApiUtils.request(ApiEndpoint.cardtype, builder.getMap(), callback, MemberShipCardEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * cardId and childId are sent as the filters "tags1" and "tags2".
     */
    public static void loadCardPatterns(ResponseCallback callback, String cardId, String childId, String tag) {
        try {
            String areaId = AppPrefs.getString2("area_id");
            MapBuilder<String, String> builder = new MapBuilder<>();
            builder.put("area_id", areaId);
            builder.put("tags1", cardId);
            builder.put("tags2", childId);
            ApiUtils.request(ApiEndpoint.cardtypelist, builder.getMap(), callback, CardPatternEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
