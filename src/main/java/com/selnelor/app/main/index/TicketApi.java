/*
 * Two static helpers start ticket requests through ApiUtils.request. One asks the ticket endpoint
 * for the categories of the current area; the other asks the ticketlist endpoint for one
 * category's tickets. Both read the area from stored preferences at call time and pass the
 * callback and tag through unchanged. Replies are parsed into TicketCateEntity and
 * TicketListEntity.
 */
package com.selnelor.app.main.index;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.entity.TicketCateEntity;
import com.selnelor.app.main.index.entity.TicketListEntity;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.api.MapBuilder;
import com.selnelor.app.network2.ResponseCallback;

/**
 * Ticket request helpers; the area comes from the stored "area_id" preference.
 */
public final class TicketApi {

    private static TicketApi instance = null;

    public static TicketApi getInstance() {
        if (instance == null) {
            instance = new TicketApi();
        }
        return instance;
    }

    private TicketApi() {

    }

    /**
     * Ticket categories of the current area; exceptions are printed and swallowed.
     */
    public static void loadTicketCategories(ResponseCallback callback, String tag) {
        try {
            String areaId = AppPrefs.getString2("area_id");
            MapBuilder<String, String> builder = new MapBuilder<>();
            builder.put("area_id", areaId);
            // If building or starting the request throws, the catch below only prints it, so the
            // callback hears nothing of that failure.
            ApiUtils.request(ApiEndpoint.ticket, builder.getMap(), callback, TicketCateEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tickets of one category in the current area, sent as "cat_id".
     */
    public static void loadTickets(ResponseCallback callback, String catId, String tag) {
        try {
            String areaId = AppPrefs.getString2("area_id");
            MapBuilder<String, String> builder = new MapBuilder<>();
            builder.put("area_id", areaId);
            // Put after area_id; the builder keeps that order in the map that is sent.
            builder.put("cat_id", catId);
            ApiUtils.request(ApiEndpoint.ticketlist, builder.getMap(), callback, TicketListEntity.class, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
