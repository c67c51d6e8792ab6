/*
 * Part of the stand-in for the venue's server (the real one is not available): match sign-ups.
 *
 * Keeps each match's entry items with their prices (seeded from matches.json by article_id; the
 * matches themselves are the areas' in stub_data.json) and every user's sign-ups in memory.
 * Answers matchitemlist, matchapply (checks the participant form against the match, its item and
 * its sign-up deadline, and adds the participant), matchCancelApply, and prices match orders
 * (type 1, param "<activity_subscrib_id>,<activity_subscrib_id>,"): the user's own open sign-ups
 * of one match that no other open order holds, at their items' prices.
 */
package com.selnelor.app.stub;

import com.selnelor.app.stub.Accounts.User;
import com.selnelor.app.stub.Orders.Order;
import com.selnelor.app.stub.Orders.Priced;
import com.selnelor.app.stub.StubServer.ApiException;
import com.selnelor.app.stub.StubServer.Area;
import com.selnelor.app.stub.StubServer.Match;
import com.selnelor.app.stub.StubServer.Reply;
import com.selnelor.app.stub.StubServer.Request;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static com.selnelor.app.stub.StubServer.CODE_FAIL;
import static com.selnelor.app.stub.StubServer.nonNull;
import static com.selnelor.app.stub.StubServer.obj;

final class Matches {
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern ID_NUMBER = Pattern.compile("\\d{15}|\\d{17}[\\dXx]");

    static final class Seed {
        List<MatchItems> matches;
    }

    /** The entry items of one match and the day it begins. */
    static final class MatchItems {
        String article_id;
        String begin_time;
        List<Item> items;
    }

    static final class Item {
        String activity_item_id;
        String name;
        String price;
    }

    /** One participant signed up by a user for one match item. */
    static final class SignUp {
        String activity_subscrib_id;
        User user;
        String area_id;
        Match match;
        String begin_time;
        Item item;
        String name;
        String id_number;
        String mobile;
        String size;
        String remark;
        String address;
        String add_time;
        boolean cancelled;
    }

    private final StubServer server;
    /** article_id -> its items. */
    private final Map<String, MatchItems> byArticle = new LinkedHashMap<>();
    /** activity_subscrib_id -> sign-up, oldest first. */
    private final Map<String, SignUp> signUps = new LinkedHashMap<>();

    Matches(StubServer server) {
        this.server = server;
        for (MatchItems m : nonNull(server.readSeed("matches.json", Seed.class).matches)) {
            byArticle.put(m.article_id, m);
        }
        server.on("matchitemlist", this::itemList);
        server.on("matchapply", this::apply);
        server.on("matchCancelApply", this::cancel);
        server.orders.pricer("1", this::price);
    }

    /** The user's sign-ups that are not cancelled, oldest first. */
    List<SignUp> signUpsOf(User user) {
        List<SignUp> list = new ArrayList<>();
        for (SignUp s : signUps.values()) {
            if (s.user == user && !s.cancelled) {
                list.add(s);
            }
        }
        return list;
    }

    /** The order (unpaid or paid) that holds this sign-up, or null. */
    Order orderOf(SignUp signUp) {
        for (Order order : server.orders.ordersOf(signUp.user, "1")) {
            if (order.status != Orders.CANCELLED && ((List<?>) order.detail).contains(signUp)) {
                return order;
            }
        }
        return null;
    }

    /** data.item = the match's items [{activity_item_id, name, price}]. */
    private Reply itemList(Request req) {
        Match match = requireMatch(server.requireArea(req), req.require("article_id"));
        List<Object> list = new ArrayList<>();
        for (Item item : items(match)) {
            list.add(obj("activity_item_id", item.activity_item_id, "name", item.name, "price", item.price));
        }
        return Reply.ok(obj("item", list));
    }

    /** Adds a participant; data = {activity_subscrib_id, name}. */
    private Reply apply(Request req) {
        User user = server.accounts.requireUser(req);
        Area area = server.requireArea(req);
        Match match = requireMatch(area, req.require("article_id"));
        if (LocalDate.now().isAfter(LocalDate.parse(match.baomingjiezhi_time))) {
            throw new ApiException(CODE_FAIL, "报名已截止");
        }
        String itemId = req.require("activity_item_id");
        Item item = null;
        for (Item i : items(match)) {
            if (i.activity_item_id.equals(itemId)) {
                item = i;
            }
        }
        if (item == null) {
            throw new ApiException(CODE_FAIL, "比赛项目不存在: " + itemId);
        }
        String name = req.require("name");
        String mobile = req.require("mobile");
        if (!MOBILE.matcher(mobile).matches()) {
            throw new ApiException(CODE_FAIL, "请输入正确的手机号码");
        }
        String idNumber = req.require("id_number");
        if (!ID_NUMBER.matcher(idNumber).matches()) {
            throw new ApiException(CODE_FAIL, "请输入正确的身份证号码");
        }
        String address = req.require("address");
        String size = req.require("size");
        for (SignUp s : signUps.values()) {
            if (!s.cancelled && s.item == item && s.id_number.equalsIgnoreCase(idNumber)) {
                throw new ApiException(CODE_FAIL, "该身份证号已报名此项目");
            }
        }
        SignUp signUp = new SignUp();
        signUp.activity_subscrib_id = String.valueOf(signUps.size() + 1);
        signUp.user = user;
        signUp.area_id = area.area_id;
        signUp.match = match;
        signUp.begin_time = byArticle.get(match.article_id).begin_time;
        signUp.item = item;
        signUp.name = name;
        signUp.id_number = idNumber;
        signUp.mobile = mobile;
        signUp.size = size;
        String remark = req.param("remark");
        signUp.remark = remark != null ? remark.trim() : "";
        signUp.address = address;
        signUp.add_time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        signUps.put(signUp.activity_subscrib_id, signUp);
        return Reply.ok("报名成功", obj("activity_subscrib_id", signUp.activity_subscrib_id, "name", name));
    }

    /** Cancels one of the user's sign-ups in the area that no order holds. */
    private Reply cancel(Request req) {
        User user = server.accounts.requireUser(req);
        Area area = server.requireArea(req);
        SignUp signUp = signUps.get(req.require("activity_subscrib_id"));
        if (signUp == null || signUp.user != user || signUp.cancelled || !signUp.area_id.equals(area.area_id)) {
            throw new ApiException(CODE_FAIL, "报名不存在");
        }
        if (orderOf(signUp) != null) {
            throw new ApiException(CODE_FAIL, "该报名已下单，不能取消");
        }
        signUp.cancelled = true;
        return Reply.ok("已取消报名", null);
    }

    /** Prices a match order: the listed sign-ups, at their items' prices; detail = the sign-ups. */
    private Priced price(User user, Request req, String param) {
        List<SignUp> list = new ArrayList<>();
        BigDecimal money = BigDecimal.ZERO;
        for (String id : param.split(",")) {
            String trimmed = id.trim();
            if (trimmed.isEmpty()) {
                continue;
            }
            SignUp signUp = signUps.get(trimmed);
            if (signUp == null || signUp.user != user || signUp.cancelled) {
                throw new ApiException(CODE_FAIL, "报名不存在: " + trimmed);
            }
            if (list.contains(signUp)) {
                continue;
            }
            if (!list.isEmpty() && list.get(0).match != signUp.match) {
                throw new ApiException(CODE_FAIL, "一次只能提交同一赛事的报名");
            }
            if (orderOf(signUp) != null) {
                throw new ApiException(CODE_FAIL, signUp.name + " 的报名已下单");
            }
            list.add(signUp);
            money = money.add(new BigDecimal(signUp.item.price));
        }
        if (list.isEmpty()) {
            throw new ApiException(CODE_FAIL, "请添加参赛人");
        }
        return new Priced(list.get(0).match.title, money, list);
    }

    private static Match requireMatch(Area area, String articleId) {
        for (Match m : nonNull(area.matches)) {
            if (m.article_id.equals(articleId)) {
                return m;
            }
        }
        throw new ApiException(CODE_FAIL, "赛事不存在: " + articleId);
    }

    private List<Item> items(Match match) {
        MatchItems m = byArticle.get(match.article_id);
        return m != null ? nonNull(m.items) : new ArrayList<Item>();
    }
}
