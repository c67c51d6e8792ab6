/*
 * Builds request parameters for the member-area screens and hands them to ApiUtils.request, one
 * static method per endpoint. Most methods read the current area_id from AppPrefs and add it to
 * the map. bindCard instead takes the area as a parameter, and getNoticeList sends no area at all.
 * Each call names the entity class the reply is parsed into and passes the caller's callback and
 * msg through unchanged. Any exception while building or dispatching is printed and swallowed, so
 * callers never get an exception back.
 */
package com.selnelor.app.main.mine;

import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.api.MapBuilder;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.entity.AdEntity;
import com.selnelor.app.main.index.entity.CardListEntity;
import com.selnelor.app.main.index.entity.MyMatchListEntity;
import com.selnelor.app.main.index.entity.MyReservationEntity;
import com.selnelor.app.main.index.entity.MyTeacherListEntity;
import com.selnelor.app.main.index.entity.MyTicketListEntity;
import com.selnelor.app.main.index.entity.NoticeEntity;
import com.selnelor.app.main.index.entity.OrderListEntity;
import com.selnelor.app.main.index.sportmall.entity.MyGoodListEntity;
import com.selnelor.app.main.mine.login.entity.BaseEntity;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.network2.ResponseCallback;

public final class MineApi {

    /**
     * Created lazily by getInstance; none of the static request methods below read it.
     */
    private static MineApi instance = null;

    private MineApi() {
    }

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static MineApi getInstance() {
        if (instance == null) {
            instance = new MineApi();
        }

        return instance;
    }

    /**
     * 获取我的门票
     */
    public static void getMyTicketList(
            ResponseCallback callback,
            String msg
    ) {
        try {
            // Read at call time rather than cached, so a change of area in preferences applies to
            // the very next request.
            String areaId = AppPrefs.getString2("area_id");

            // MapBuilder collects the key/value pairs, and getMap supplies the resulting map to
            // the request.
            MapBuilder<String, Object> builder = new MapBuilder<>();
            builder.put("area_id", areaId);

            // MyTicketListEntity tells ApiUtils.request what type to parse the reply into; msg is
            // passed along exactly as given.
            ApiUtils.request(
                    ApiEndpoint.myticket,
                    builder.getMap(),
                    callback,
                    MyTicketListEntity.class,
                    msg
            );
        } catch (Exception e) {
            // Swallowed here: the method returns normally whether or not the request was handed
            // off.
            e.printStackTrace();
        }
    }

    /**
     * 获取订单列表
     */
    public static void getOrderList(
            ResponseCallback callback,
            String status,
            String msg
    ) {
        try {
            // Whatever getString2 returns for area_id is sent, with no check for an empty or
            // missing area.
            String areaId = AppPrefs.getString2("area_id");

            MapBuilder<String, Object> builder = new MapBuilder<>();
            builder.put("area_id", areaId);
            // The order-list listeners in this package put "0" to "3" into their intents' status
            // extra. This method adds no default, so the status goes to MapBuilder exactly as
            // passed, null included.
            builder.put("status", status);

            ApiUtils.request(
                    ApiEndpoint.orderlist,
                    builder.getMap(),
                    callback,
                    OrderListEntity.class,
                    msg
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定会员卡
     */
    public static void bindCard(
            ResponseCallback callback,
            String areaId,
            String id,
            String password,
            String msg
    ) {
        try {
            // Unlike the other methods here, the area comes from the caller rather than from
            // preferences, so a card can be bound under an area other than the stored one.
            MapBuilder<String, Object> builder = new MapBuilder<>();
            builder.put("area_id", areaId);
            builder.put("id", id);
            builder.put("password", password);

            ApiUtils.request(
                    ApiEndpoint.bind,
                    builder.getMap(),
                    callback,
                    BaseEntity.class,
                    msg
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取我的赛事
     */
    public static void getMyMatchList(
            ResponseCallback callback,
            String msg
    ) {
        try {
            String areaId = AppPrefs.getString2("area_id");

            MapBuilder<String, Object> builder = new MapBuilder<>();
            builder.put("area_id", areaId);

            ApiUtils.request(
                    ApiEndpoint.myactivity,
                    builder.getMap(),
                    callback,
                    MyMatchListEntity.class,
                    msg
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取通知列表
     */
    public static void getNoticeList(
            ResponseCallback callback,
            String type,
            String msg
    ) {
        try {
            // Notices are filtered only by type; unlike the other requests here, no area_id is
            // added.
            MapBuilder<String, Object> builder = new MapBuilder<>();
            builder.put("type", type);

            ApiUtils.request(
                    ApiEndpoint.notice,
                    builder.getMap(),
                    callback,
                    NoticeEntity.class,
                    msg
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改密码
     */
    public static void changePassword(
            ResponseCallback callback,
            String id,
            String password,
            String newPassword,
            String msg
    ) {
        try {
            // Unlike bindCard, this call takes the area from preferences, not from the caller,
            // even though both send an id and a password.
            String areaId = AppPrefs.getString2("area_id");

            MapBuilder<String, Object> builder = new MapBuilder<>();
            builder.put("area_id", areaId);
            builder.put("id", id);
            builder.put("password", password);
            // The current password goes under "password" and the replacement under "new", so the
            // two must not be swapped.
            builder.put("new", newPassword);

            ApiUtils.request(
                    ApiEndpoint.pass,
                    builder.getMap(),
                    callback,
                    BaseEntity.class,
                    msg
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取我的商品列表
     */
    public static void getMyGoodsList(
            ResponseCallback callback,
            String msg
    ) {
        try {
            String areaId = AppPrefs.getString2("area_id");

            MapBuilder<String, Object> builder = new MapBuilder<>();
            builder.put("area_id", areaId);

            ApiUtils.request(
                    ApiEndpoint.mygoods,
                    builder.getMap(),
                    callback,
                    MyGoodListEntity.class,
                    msg
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取我的教练列表
     */
    public static void getMyTeacherList(
            ResponseCallback callback,
            String msg
    ) {
        try {
            String areaId = AppPrefs.getString2("area_id");

            MapBuilder<String, Object> builder = new MapBuilder<>();
            builder.put("area_id", areaId);

            ApiUtils.request(
                    ApiEndpoint.mycoach,
                    builder.getMap(),
                    callback,
                    MyTeacherListEntity.class,
                    msg
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取我的培训班列表
     */
    public static void getMyTrainList(
            ResponseCallback callback,
            String msg
    ) {
        try {
            String areaId = AppPrefs.getString2("area_id");

            MapBuilder<String, Object> builder = new MapBuilder<>();
            builder.put("area_id", areaId);

            ApiUtils.request(
                    ApiEndpoint.mytrain,
                    builder.getMap(),
                    callback,
                    MyTicketListEntity.class,
                    msg
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取我的场地预约
     */
    public static void getMyReservationList(
            ResponseCallback callback,
            String msg
    ) {
        try {
            String areaId = AppPrefs.getString2("area_id");

            MapBuilder<String, Object> builder = new MapBuilder<>();
            builder.put("area_id", areaId);

            // Venue bookings are parsed as MyReservationEntity, following the same area-only
            // pattern as the other list calls.
            ApiUtils.request(
                    ApiEndpoint.mystadium,
                    builder.getMap(),
                    callback,
                    MyReservationEntity.class,
                    msg
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取我的会员卡
     */
    public static void getCardList(
            ResponseCallback callback,
            String msg
    ) {
        try {
            String areaId = AppPrefs.getString2("area_id");

            MapBuilder<String, Object> builder = new MapBuilder<>();
            builder.put("area_id", areaId);

            ApiUtils.request(
                    ApiEndpoint.cardlist,
                    builder.getMap(),
                    callback,
                    CardListEntity.class,
                    msg
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取招商信息
     */
    public static void getInvestmentList(
            ResponseCallback callback,
            String msg
    ) {
        try {
            String areaId = AppPrefs.getString2("area_id");

            MapBuilder<String, Object> builder = new MapBuilder<>();
            builder.put("area_id", areaId);

            // Investment information reuses AdEntity as its reply type.
            ApiUtils.request(
                    ApiEndpoint.investment,
                    builder.getMap(),
                    callback,
                    AdEntity.class,
                    msg
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
