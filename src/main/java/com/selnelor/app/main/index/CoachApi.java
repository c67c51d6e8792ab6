/*
 * Static request helpers for coaching features. Each one builds a string parameter map, usually
 * starting with the area id stored under area_id in prefs, and passes it to ApiUtils.request with
 * an endpoint, the entity class the reply is parsed into and a tag. Results come back through the
 * given ResponseCallback, not as return values. An exception thrown while building or sending is
 * printed and not rethrown.
 */
package com.selnelor.app.main.index;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.entity.BeforClassEntity;
import com.selnelor.app.main.index.entity.ClassTypeEntity;
import com.selnelor.app.main.index.entity.TeacherListEntity;
import com.selnelor.app.main.index.entity.TrainListEntity;
import com.selnelor.app.main.mine.login.entity.BaseEntity;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.api.MapBuilder;
import com.selnelor.app.network2.ResponseCallback;

public final class CoachApi {

    private static CoachApi instance = null;

    /**
     * Lazily creates the single instance. The request methods are static, so they work without
     * calling this.
     */
    public static CoachApi getInstance() {
        if (instance == null) {
            instance = new CoachApi();
        }
        return instance;
    }

    /**
     * Private so that the only instance comes from getInstance.
     */
    private CoachApi(){

    }

    /**
     * Requests the class types for the current area; only area_id is sent.
     */
    public static void loadClassTypes(ResponseCallback callback, String tag) {
        try {
            String areaId = AppPrefs.getString2("area_id");
            MapBuilder<String, String> builder = new MapBuilder<>();
            builder.put("area_id", areaId);
            ApiUtils.request(ApiEndpoint.traintype, builder.getMap(), callback, ClassTypeEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * classId is sent as "id" alongside the current area.
     */
    public static void loadBeforeClasses(ResponseCallback callback, String classId, String tag) {
        try {
            String areaId = AppPrefs.getString2("area_id");
            MapBuilder<String, String> builder = new MapBuilder<>();
            builder.put("area_id", areaId);
            builder.put("id", classId);
            ApiUtils.request(ApiEndpoint.beforeorder, builder.getMap(), callback, BeforClassEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * typeId and childId are sent as the filter fields "tags1" and "tags2"; tag only labels the
     * request for the callback.
     */
    public static void loadTrainList(ResponseCallback callback, String typeId, String childId, String tag) {
        try {
            String areaId = AppPrefs.getString2("area_id");
            MapBuilder<String, String> builder = new MapBuilder<>();
            builder.put("area_id", areaId);
            builder.put("tags1", typeId);
            builder.put("tags2", childId);
            ApiUtils.request(ApiEndpoint.trainlist, builder.getMap(), callback, TrainListEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Signs up with a coach for an item. startTime is sent under the key hour, and the reply is
     * parsed as BaseEntity.
     */
    public static void signUpCoach(ResponseCallback callback, String coachid, String itemid, String startTime,String tag) {
        try {
            MapBuilder<String, String> builder = new MapBuilder<>();
            builder.put("area_id", AppPrefs.getString2("area_id"));
            builder.put("coach_id",coachid );
            builder.put("item_id", itemid);
            builder.put("hour",startTime);

            ApiUtils.request(ApiEndpoint.baoming, builder.getMap(), callback, BaseEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * typeid is sent as id, so the coach list is narrowed to that type within the current area.
     */
    public static void loadCoaches(ResponseCallback callback, String typeid, String tag) {
        try {
            MapBuilder<String, String> builder = new MapBuilder<>();
            builder.put("area_id", AppPrefs.getString2("area_id"));
            builder.put("id", typeid);
            ApiUtils.request(ApiEndpoint.coachlist, builder.getMap(), callback, TeacherListEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches the coaches of the current area by name. The reply is parsed into
     * TeacherListEntity, the same type loadCoaches uses.
     */
    public static void searchCoaches(ResponseCallback callback, String name, String tag) {
        try {
            MapBuilder<String, String> builder = new MapBuilder<>();
            builder.put("area_id", AppPrefs.getString2("area_id"));
            builder.put("name", name);
            ApiUtils.request(ApiEndpoint.coachsearch, builder.getMap(), callback, TeacherListEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
