/*
 * Part of the stand-in for the venue's server (the real one is not available): venue booking.
 *
 * Keeps the bookable stadiums (seeded from booking.json: per area and booking sport, each stadium
 * with its fields and the day's time slots with their prices, the same for every field and day)
 * and the reservations made. Answers stadium: the stadiums of a sport on a date, each field with
 * one slot per time, a slot held by a reservation marked taken (state "1"). Prices order type 6:
 * param is the picked slot ids joined with ","; an unknown or taken slot, or more slots than the
 * app lets one pick (2), is refused.
 *
 * A slot is held from the order on, not from payment: the app lists unpaid bookings to pay later
 * (mystadium), so the slot must stay the booker's until then; cancelling the order frees it.
 * Each type-6 order carries its Reservation as detail; the mystadium list reads them through
 * reservations and orderOf.
 */
package com.selnelor.app.stub;

import com.selnelor.app.stub.Accounts.User;
import com.selnelor.app.stub.Orders.Order;
import com.selnelor.app.stub.Orders.Priced;
import com.selnelor.app.stub.StubServer.ApiException;
import com.selnelor.app.stub.StubServer.Reply;
import com.selnelor.app.stub.StubServer.Request;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.selnelor.app.stub.StubServer.CODE_FAIL;
import static com.selnelor.app.stub.StubServer.obj;

final class Booking {
    /** Order type of a venue booking. */
    static final String ORDER_TYPE = "6";
    /** The most slots the app lets one order pick. */
    private static final int MAX_SLOTS = 2;

    static final class Seed {
        List<Stadium> stadiums;
    }

    static final class Stadium {
        String area_id;
        String sport_id;
        String name;
        List<Field> fields;
        /** The day's slots, in time order. */
        List<Time> slots;
    }

    static final class Field {
        String id;
        String name;
    }

    static final class Time {
        String begin;
        String end;
        String price;
    }

    /** One slot: a field at one time of one date ("yyyy-MM-dd"). */
    static final class Slot {
        final String id;
        final Stadium stadium;
        final Field field;
        final String date;
        final Time time;

        Slot(String id, Stadium stadium, Field field, String date, Time time) {
            this.id = id;
            this.stadium = stadium;
            this.field = field;
            this.date = date;
            this.time = time;
        }
    }

    /** The slots one order booked. */
    static final class Reservation {
        final User user;
        final List<Slot> slots;

        Reservation(User user, List<Slot> slots) {
            this.user = user;
            this.slots = slots;
        }
    }

    private final StubServer server;
    private final List<Stadium> stadiums;
    /** field id -> the field, and its stadium. */
    private final Map<String, Field> fieldById = new HashMap<>();
    private final Map<String, Stadium> stadiumOfField = new HashMap<>();
    /** Every reservation made, oldest first (cancelled ones too: see orderOf). */
    final List<Reservation> reservations = new ArrayList<>();

    Booking(StubServer server) {
        this.server = server;
        stadiums = StubServer.nonNull(server.readSeed("booking.json", Seed.class).stadiums);
        for (Stadium stadium : stadiums) {
            for (Field field : stadium.fields) {
                fieldById.put(field.id, field);
                stadiumOfField.put(field.id, stadium);
            }
        }
        server.on("stadium", this::stadium);
        server.orders.pricer(ORDER_TYPE, this::price);
    }

    /** The order that made the reservation (null only while that order is being made). */
    Order orderOf(Reservation reservation) {
        for (Order order : server.orders.ordersOf(reservation.user, ORDER_TYPE)) {
            if (order.detail == reservation) {
                return order;
            }
        }
        return null;
    }

    /** data.list = the area's stadiums of sport_id on date [{name, field:[{id, name,
     *  subscrib:[{id, field_id, begin, end, price, state}]}]}]. */
    private Reply stadium(Request req) {
        server.requireArea(req);
        String areaId = req.require("area_id");
        String sportId = req.require("sport_id");
        String date = req.require("date");
        if (parseDate(date, "yyyy-MM-dd") == null) {
            throw new ApiException(CODE_FAIL, "日期格式不正确: " + date);
        }
        Set<String> taken = takenSlots();
        List<Object> list = new ArrayList<>();
        for (Stadium stadium : stadiums) {
            if (!stadium.area_id.equals(areaId) || !stadium.sport_id.equals(sportId)) {
                continue;
            }
            List<Object> fields = new ArrayList<>();
            for (Field field : stadium.fields) {
                List<Object> subscrib = new ArrayList<>();
                for (int i = 0; i < stadium.slots.size(); i++) {
                    Time time = stadium.slots.get(i);
                    String id = field.id + "-" + date.replace("-", "") + "-" + i;
                    subscrib.add(obj("id", id, "field_id", field.id, "begin", time.begin, "end", time.end,
                            "price", time.price, "state", taken.contains(id) ? "1" : "0"));
                }
                fields.add(obj("id", field.id, "name", field.name, "subscrib", subscrib));
            }
            list.add(obj("name", stadium.name, "field", fields));
        }
        return Reply.ok(obj("list", list));
    }

    /** Order type 6: param = slot ids joined with ","; holds the slots for the new order. */
    private Priced price(User user, Request req, String param) {
        String[] ids = param.split(",", -1);
        if (ids.length > MAX_SLOTS) {
            throw new ApiException(CODE_FAIL, "最多只能预订" + MAX_SLOTS + "个场地");
        }
        Set<String> taken = takenSlots();
        List<Slot> slots = new ArrayList<>();
        BigDecimal money = BigDecimal.ZERO;
        for (String id : ids) {
            Slot slot = slot(id.trim());
            if (slot == null) {
                throw new ApiException(CODE_FAIL, "场地不存在: " + id);
            }
            // add() is false for a slot already held, or named twice in this order.
            if (!taken.add(slot.id)) {
                throw new ApiException(CODE_FAIL, "场地已被预订: " + slot.field.name + " " + slot.date + " "
                        + slot.time.begin);
            }
            slots.add(slot);
            money = money.add(new BigDecimal(slot.time.price));
        }
        Reservation reservation = new Reservation(user, slots);
        reservations.add(reservation);
        return new Priced(slots.get(0).stadium.name, money, reservation);
    }

    /** Ids of the slots held by a reservation whose order is not cancelled. */
    private Set<String> takenSlots() {
        Set<String> taken = new HashSet<>();
        for (Reservation reservation : reservations) {
            Order order = orderOf(reservation);
            if (order == null || order.status != Orders.CANCELLED) {
                for (Slot slot : reservation.slots) {
                    taken.add(slot.id);
                }
            }
        }
        return taken;
    }

    /** The slot named by an id "<field id>-<yyyyMMdd>-<slot index>", or null. */
    private Slot slot(String id) {
        String[] parts = id.split("-");
        if (parts.length != 3 || !parts[2].matches("0|[1-9]\\d{0,2}")) {
            return null;
        }
        Field field = fieldById.get(parts[0]);
        Date day = parseDate(parts[1], "yyyyMMdd");
        if (field == null || day == null) {
            return null;
        }
        Stadium stadium = stadiumOfField.get(field.id);
        int index = Integer.parseInt(parts[2]);
        if (index >= stadium.slots.size()) {
            return null;
        }
        return new Slot(id, stadium, field, new SimpleDateFormat("yyyy-MM-dd").format(day),
                stadium.slots.get(index));
    }

    /** The date in that pattern, or null when it is not one. */
    private static Date parseDate(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            Date date = format.parse(text);
            return format.format(date).equals(text) ? date : null;
        } catch (ParseException e) {
            return null;
        }
    }
}
