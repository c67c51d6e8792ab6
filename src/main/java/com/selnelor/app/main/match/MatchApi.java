/*
 * Sends the match-related requests for listing matches, reading a match description, listing
 * items, applying, cancelling an application and searching by name. Each static method puts its
 * form fields into a MapBuilder and hands the map to ApiUtils.request, together with an
 * ApiEndpoint, the caller's ResponseCallback, the entity class the response is parsed into and a
 * tag. Results come back only through that callback. Any exception thrown while building or
 * dispatching is printed and swallowed, so a caller never sees it. searchMatch reads the area id
 * from AppPrefs, while the other methods take it as an argument.
 */
package com.selnelor.app.main.match;

import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.api.MapBuilder;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.entity.AddContactEntity;
import com.selnelor.app.main.index.entity.MatchDescripeEntity;
import com.selnelor.app.main.index.entity.MatchItemListEntity;
import com.selnelor.app.main.index.entity.MatchListEntity;
import com.selnelor.app.main.mine.login.entity.BaseEntity;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.network2.ResponseCallback;

import java.util.Map;

public final class MatchApi {
    private static MatchApi instance = null;

    private MatchApi() {
    }

    /**
     * Lazily creates the single instance without synchronization. The request methods are static,
     * so a call made through this instance runs the same code as a call made on the class.
     */
    public static MatchApi getInstance() {
        if (instance == null) {
            instance = new MatchApi();
        }
        return instance;
    }

    public static void getMatchDescripe(ResponseCallback callback, String areaId, String tag) {
        try {
            MapBuilder builder = new MapBuilder();
            builder.put("area_id", areaId);
            // The response is parsed as MatchDescripeEntity. DescriptionFragment filters its
            // callback by the code of ApiEndpoint.matchdes.
            ApiUtils.request(ApiEndpoint.matchdes, builder.getMap(), callback, MatchDescripeEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void getMatchItemList(ResponseCallback callback, String areaId,String articleId, String tag) {
        try {
            MapBuilder builder = new MapBuilder();
            builder.put("area_id", areaId);
            builder.put("article_id", articleId);
            ApiUtils.request(ApiEndpoint.matchitemlist, builder.getMap(), callback, MatchItemListEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void applyMatch(ResponseCallback callback, Map<String, Object> param, String tag) {
        try {
            // The caller's map is sent unchanged. Unlike the other methods, no area_id is added
            // here.
            ApiUtils.request(ApiEndpoint.matchapply, param, callback, AddContactEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void getMatchList(ResponseCallback callback, String areaId, String tag) {
        try {
            MapBuilder builder = new MapBuilder();
            builder.put("area_id",areaId);
            ApiUtils.request(ApiEndpoint.matchlists, builder.getMap(), callback, MatchListEntity.class,tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancelMatchApply(ResponseCallback callback, String areaId, String subscribId, String tag) {
        try {
            MapBuilder builder = new MapBuilder();
            builder.put("area_id",areaId);
            builder.put("activity_subscrib_id",subscribId);
            // The reply is parsed only as BaseEntity.
            ApiUtils.request(ApiEndpoint.matchCancelApply, builder.getMap(), callback, BaseEntity.class,tag);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void searchMatch(ResponseCallback callback, String title, String tag) {
        try {
            // Reads the area id stored in AppPrefs under "area_id" rather than taking it from the
            // caller.
            String areaId = AppPrefs.getString2("area_id");
            MapBuilder builder = new MapBuilder();
            builder.put("area_id",areaId);
            builder.put("name",title);
            ApiUtils.request(ApiEndpoint.searchMatch, builder.getMap(), callback, MatchListEntity.class,tag);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
