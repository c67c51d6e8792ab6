/*
 * Sends the order requests for cancelling an order, paying it online, fetching order details and
 * paying with a card. Each static method reads the current area id from AppPrefs, adds the
 * method's own fields to a MapBuilder and calls ApiUtils.request with an ApiEndpoint, the caller's
 * callback, a response entity class and a tag. Exceptions are printed and swallowed, so errors
 * raised here never reach the caller. payOrder picks the response entity class from the payment
 * type, and only two types send anything at all.
 */
package com.selnelor.app.main.match;

import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.api.MapBuilder;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.entity.OrderEntity;
import com.selnelor.app.main.index.entity.PayEntity;
import com.selnelor.app.main.index.entity.WxpayEntity;
import com.selnelor.app.main.mine.login.entity.BaseEntity;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.network2.ResponseCallback;

public final class OrderApi {
    private static OrderApi instance = null;

    private OrderApi() {
    }

    /**
     * Lazily creates the instance without synchronization. All request methods are static and do
     * not use it.
     */
    public static OrderApi getInstance() {
        if (instance == null) {
            instance = new OrderApi();
        }
        return instance;
    }

    public static void cancelOrder(ResponseCallback callback, String orderId, String tag) {
        try {
            MapBuilder builder = new MapBuilder();
            String areaId = AppPrefs.getString2("area_id");
            builder.put("area_id", areaId);
            builder.put("order_id", orderId);
            // The reply is parsed only as BaseEntity.
            ApiUtils.request(ApiEndpoint.cancle, builder.getMap(), callback, BaseEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void payOrder(ResponseCallback callback, String orderId, String type, int paytype, String tag) {
        try {
            MapBuilder builder = new MapBuilder();
            String areaId = AppPrefs.getString2("area_id");
            builder.put("area_id", areaId);
            builder.put("order_id", orderId);
            builder.put("type", type);
            // pay_way is sent as an int. The other fields are sent as strings.
            builder.put("pay_way", paytype);
            // paytype 1 parses the reply as WxpayEntity and 2 as PayEntity, both on the same
            // endpoint. Any other value sends no request, so the callback is never called.
            switch (paytype) {
                case 1:
                    ApiUtils.request(ApiEndpoint.pay, builder.getMap(), callback, WxpayEntity.class, tag);
                    break;
                case 2:
                    ApiUtils.request(ApiEndpoint.pay, builder.getMap(), callback, PayEntity.class, tag);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void getOrder(ResponseCallback callback, String param, String type, String tag) {
        try {
            MapBuilder builder = new MapBuilder();
            String areaId = AppPrefs.getString2("area_id");
            builder.put("area_id", areaId);
            builder.put("param", param);
            builder.put("type", type);
            // The reply is parsed as OrderEntity. "param" and "type" are forwarded exactly as the
            // caller gives them.
            ApiUtils.request(ApiEndpoint.order, builder.getMap(), callback, OrderEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void payWithCard(ResponseCallback callback, String orderId, String cardId, String password,String tag) {
        try {
            MapBuilder builder = new MapBuilder();
            String areaId = AppPrefs.getString2("area_id");
            builder.put("area_id", areaId);
            builder.put("order_id", orderId);
            builder.put("card_id", cardId);
            // The card password is added to the form exactly as given.
            builder.put("password", password);
            ApiUtils.request(ApiEndpoint.paywithcard, builder.getMap(), callback, BaseEntity.class, tag);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
