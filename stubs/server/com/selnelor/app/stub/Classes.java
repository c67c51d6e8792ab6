/*
 * Part of the stand-in for the venue's server (the real one is not available): training classes
 * and private coaches.
 *
 * Keeps each area's class groups, their children (a child with opt "2" holds private coaches, any
 * other child holds classes) and the coaches' course items in memory, seeded from classes.json,
 * and answers traintype, trainlist, beforeorder (the user's cards for a class sign-up),
 * coachlist, coachsearch and baoming (a coach booking, kept for the user). It prices class orders
 * (order type 5, param {"id":<class id>,"card_id":<card id or null>}).
 */
package com.selnelor.app.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.selnelor.app.stub.Accounts.User;
import com.selnelor.app.stub.Cards.Card;
import com.selnelor.app.stub.StubServer.ApiException;
import com.selnelor.app.stub.StubServer.Reply;
import com.selnelor.app.stub.StubServer.Request;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.selnelor.app.stub.StubServer.CODE_FAIL;
import static com.selnelor.app.stub.StubServer.nonNull;
import static com.selnelor.app.stub.StubServer.obj;

final class Classes {
    /** A child with this opt lists private coaches instead of classes. */
    static final String OPT_COACH = "2";

    private final StubServer server;
    /** area_id -> the area's class groups, in seed order. */
    private final Map<String, List<Group>> groupsByArea = new LinkedHashMap<>();
    /** Every coach booking, oldest first. */
    private final List<Booking> bookings = new ArrayList<>();

    static final class Seed {
        List<AreaClasses> areas;
    }

    static final class AreaClasses {
        String area_id;
        List<Group> groups;
    }

    static final class Group {
        String id;
        String name;
        List<Child> _child;
    }

    static final class Child {
        String id;
        String name;
        String opt;
        List<TrainClass> classes;
        List<Coach> coaches;
    }

    static final class TrainClass {
        String id;
        String name;
        BigDecimal price;
    }

    static final class Coach {
        String id;
        String name;
        String img;
        String grade;
        List<Item> item;
    }

    static final class Item {
        String id;
        String name;
        BigDecimal price;
    }

    /** What a class order (type 5) keeps: the class and the card chosen to pay with (or null). */
    static final class ClassOrder {
        final TrainClass trainClass;
        final Card card;

        ClassOrder(TrainClass trainClass, Card card) {
            this.trainClass = trainClass;
            this.card = card;
        }
    }

    /** One coach booking: a number of lessons of one of the coach's items. */
    static final class Booking {
        User user;
        String area_id;
        Coach coach;
        Item item;
        int hour;
        BigDecimal money;
        String add_time;
    }

    Classes(StubServer server) {
        this.server = server;
        for (AreaClasses area : nonNull(server.readSeed("classes.json", Seed.class).areas)) {
            groupsByArea.put(area.area_id, nonNull(area.groups));
        }
        server.on("traintype", this::trainType);
        server.on("trainlist", this::trainList);
        server.on("beforeorder", this::beforeOrder);
        server.on("coachlist", this::coachList);
        server.on("coachsearch", this::coachSearch);
        server.on("baoming", this::baoming);
        server.orders.pricer("5", this::priceClass);
    }

    /** The user's coach bookings, oldest first (for the "my coaches" list). */
    List<Booking> bookingsOf(User user) {
        List<Booking> list = new ArrayList<>();
        for (Booking b : bookings) {
            if (b.user == user) {
                list.add(b);
            }
        }
        return list;
    }

    /** data.list = the area's class groups [{id, name, _child:[{id, name, opt}]}]. */
    private Reply trainType(Request req) {
        List<Object> list = new ArrayList<>();
        for (Group g : groups(req)) {
            List<Object> children = new ArrayList<>();
            for (Child c : nonNull(g._child)) {
                children.add(obj("id", c.id, "name", c.name, "opt", c.opt));
            }
            list.add(obj("id", g.id, "name", g.name, "_child", children));
        }
        return Reply.ok(obj("list", list));
    }

    /** data.list = the classes [{id, name, price}] of child tags2 of group tags1 (of every child
     *  of the group when tags2 is not sent). */
    private Reply trainList(Request req) {
        Group group = requireGroup(req, req.require("tags1"));
        String childId = req.param("tags2");
        boolean allChildren = StubServer.isEmpty(childId) || "null".equals(childId);
        List<Object> list = new ArrayList<>();
        boolean found = false;
        for (Child c : nonNull(group._child)) {
            if (allChildren || c.id.equals(childId)) {
                found = true;
                for (TrainClass t : nonNull(c.classes)) {
                    list.add(obj("id", t.id, "name", t.name, "price", Orders.money(t.price)));
                }
            }
        }
        if (!found && !allChildren) {
            throw new ApiException(CODE_FAIL, "课程分类不存在: " + childId);
        }
        return Reply.ok(obj("list", list));
    }

    /** data.list = the user's cards in the area [{id, name (the card number), balance}] for
     *  signing up to class id. */
    private Reply beforeOrder(Request req) {
        User user = server.accounts.requireUser(req);
        String areaId = server.requireArea(req).area_id;
        requireClass(areaId, req.require("id"));
        List<Object> list = new ArrayList<>();
        for (Card card : server.cards.cardsOf(user, areaId)) {
            list.add(obj("id", card.id, "name", card.card_no, "balance", Orders.money(card.balance)));
        }
        return Reply.ok(obj("list", list));
    }

    /** data.list = the coaches of private-coach child id [{id, name, img, grade, item:[{id, name, price}]}]. */
    private Reply coachList(Request req) {
        String childId = req.require("id");
        for (Group g : groups(req)) {
            for (Child c : nonNull(g._child)) {
                if (c.id.equals(childId) && OPT_COACH.equals(c.opt)) {
                    List<Object> list = new ArrayList<>();
                    for (Coach coach : nonNull(c.coaches)) {
                        list.add(coachView(coach));
                    }
                    return Reply.ok(obj("list", list));
                }
            }
        }
        throw new ApiException(CODE_FAIL, "私教分类不存在: " + childId);
    }

    /** data.list = the area's coaches whose name contains the parameter name. */
    private Reply coachSearch(Request req) {
        String name = req.require("name");
        List<Object> list = new ArrayList<>();
        for (Coach coach : coaches(server.requireArea(req).area_id)) {
            if (coach.name.contains(name)) {
                list.add(coachView(coach));
            }
        }
        return Reply.ok(obj("list", list));
    }

    /** Books hour lessons (at least 1) of item item_id with coach coach_id for the user. */
    private Reply baoming(Request req) {
        User user = server.accounts.requireUser(req);
        String areaId = server.requireArea(req).area_id;
        Coach coach = null;
        String coachId = req.require("coach_id");
        for (Coach c : coaches(areaId)) {
            if (c.id.equals(coachId)) {
                coach = c;
            }
        }
        if (coach == null) {
            throw new ApiException(CODE_FAIL, "教练不存在");
        }
        Item item = null;
        String itemId = req.require("item_id");
        for (Item i : nonNull(coach.item)) {
            if (i.id.equals(itemId)) {
                item = i;
            }
        }
        if (item == null) {
            throw new ApiException(CODE_FAIL, "该教练没有此课程");
        }
        int hour;
        try {
            hour = Integer.parseInt(req.require("hour"));
        } catch (NumberFormatException e) {
            hour = 0;
        }
        if (hour < 1) {
            throw new ApiException(CODE_FAIL, "课时数至少为1");
        }
        Booking booking = new Booking();
        booking.user = user;
        booking.area_id = areaId;
        booking.coach = coach;
        booking.item = item;
        booking.hour = hour;
        booking.money = item.price.multiply(BigDecimal.valueOf(hour));
        booking.add_time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        bookings.add(booking);
        return Reply.ok("预约成功", null);
    }

    /** Order type 5: the class id (in the request's area) and, if sent, one of the user's cards there. */
    private Orders.Priced priceClass(User user, Request req, String param) {
        String areaId = server.requireArea(req).area_id;
        JsonObject json;
        try {
            json = new Gson().fromJson(param, JsonObject.class);
        } catch (JsonParseException e) {
            json = null;
        }
        if (json == null || !json.has("id") || json.get("id").isJsonNull()) {
            throw new ApiException(CODE_FAIL, "订单参数错误");
        }
        TrainClass trainClass = requireClass(areaId, json.get("id").getAsString());
        Card card = null;
        if (json.has("card_id") && !json.get("card_id").isJsonNull()) {
            card = server.cards.requireOwnCard(user, json.get("card_id").getAsString());
            if (!areaId.equals(card.area_id)) {
                throw new ApiException(CODE_FAIL, "会员卡不属于该场馆");
            }
        }
        return new Orders.Priced(trainClass.name, trainClass.price, new ClassOrder(trainClass, card));
    }

    private Map<String, Object> coachView(Coach coach) {
        List<Object> items = new ArrayList<>();
        for (Item i : nonNull(coach.item)) {
            items.add(obj("id", i.id, "name", i.name, "price", Orders.money(i.price)));
        }
        return obj("id", coach.id, "name", coach.name, "img", server.absolute(coach.img),
                "grade", coach.grade, "item", items);
    }

    /** The class groups of the request's area (a known area may have none). */
    private List<Group> groups(Request req) {
        List<Group> groups = groupsByArea.get(server.requireArea(req).area_id);
        return groups != null ? groups : new ArrayList<Group>();
    }

    private Group requireGroup(Request req, String id) {
        for (Group g : groups(req)) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        throw new ApiException(CODE_FAIL, "课程分类不存在: " + id);
    }

    private TrainClass requireClass(String areaId, String id) {
        for (Group g : nonNull(groupsByArea.get(areaId))) {
            for (Child c : nonNull(g._child)) {
                for (TrainClass t : nonNull(c.classes)) {
                    if (t.id.equals(id)) {
                        return t;
                    }
                }
            }
        }
        throw new ApiException(CODE_FAIL, "课程不存在");
    }

    private List<Coach> coaches(String areaId) {
        List<Coach> list = new ArrayList<>();
        for (Group g : nonNull(groupsByArea.get(areaId))) {
            for (Child c : nonNull(g._child)) {
                list.addAll(nonNull(c.coaches));
            }
        }
        return list;
    }
}
