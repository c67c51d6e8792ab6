/*
 * Part of the stand-in for the venue's server (the real one is not available): membership cards.
 *
 * Keeps the venue's membership cards in memory (seeded from cards.json: number, kind, balance,
 * expiry, password, area and owner) and answers cardlist and paywithcard, which checks the card's
 * password and balance, takes the amount off the balance and marks the order paid; bind (a user
 * takes an unbound card by its number and password) and pass (changes a card's password); cardtype
 * and cardtypelist (the card kinds of an area with their children, and the card patterns on sale).
 * It prices order types 4 (buy a pattern: when paid the user gets a new card) and 7 (recharge one
 * of the user's cards: when paid the balance grows by the amount).
 */
package com.selnelor.app.stub;

import com.selnelor.app.stub.Accounts.User;
import com.selnelor.app.stub.Orders.Order;
import com.selnelor.app.stub.StubServer.ApiException;
import com.selnelor.app.stub.StubServer.Reply;
import com.selnelor.app.stub.StubServer.Request;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.selnelor.app.stub.StubServer.CODE_FAIL;
import static com.selnelor.app.stub.StubServer.obj;

final class Cards {
    private final StubServer server;
    /** card id -> card, in seed order. */
    final Map<String, Card> byId = new LinkedHashMap<>();

    private final Seed seed;

    static final class Seed {
        List<Card> cards;
        /** The password a bought card starts with (the user can change it with pass). */
        String new_card_password;
        List<Kind> kinds;
        List<Pattern> patterns;
    }

    /** A card kind of one area, with its children (sub-kinds); the field names are the reply's keys. */
    static final class Kind {
        String id;
        String name;
        String area_id;
        List<Child> _child;
    }

    static final class Child {
        String id;
        String name;
    }

    /** A card on sale: kind and child ("" for a kind without children), price, and the card it gives. */
    static final class Pattern {
        String id;
        String kind_id;
        String child_id;
        String name;
        String img;
        BigDecimal price;
        /** Balance of the card bought. */
        BigDecimal balance;
        int valid_days;
    }

    /** What a card purchase order keeps: the pattern and the area the card belongs to. */
    static final class Purchase {
        final Pattern pattern;
        final String areaId;

        Purchase(Pattern pattern, String areaId) {
            this.pattern = pattern;
            this.areaId = areaId;
        }
    }

    static final class Card {
        String id;
        String card_no;
        String name;
        BigDecimal balance;
        String expiry;
        String password;
        String area_id;
        /** The owner's user id; null for a card nobody has bound yet. */
        String user_id;
    }

    Cards(StubServer server) {
        this.server = server;
        seed = server.readSeed("cards.json", Seed.class);
        for (Card card : StubServer.nonNull(seed.cards)) {
            byId.put(card.id, card);
        }
        server.on("cardlist", this::cardList);
        server.on("paywithcard", this::payWithCard);
        server.on("bind", this::bind);
        server.on("pass", this::pass);
        server.on("cardtype", this::cardType);
        server.on("cardtypelist", this::cardTypeList);
        server.orders.pricer("4", this::priceCard);
        server.orders.onPaid("4", this::cardBought);
        server.orders.pricer("7", this::priceRecharge);
        server.orders.onPaid("7", this::recharged);
    }

    /** The user's cards in the area. */
    List<Card> cardsOf(User user, String areaId) {
        List<Card> list = new ArrayList<>();
        for (Card card : byId.values()) {
            if (user.id.equals(card.user_id) && card.area_id.equals(areaId)) {
                list.add(card);
            }
        }
        return list;
    }

    /** The user's own card with this id, or a refusal. */
    Card requireOwnCard(User user, String id) {
        Card card = byId.get(id);
        if (card == null || !user.id.equals(card.user_id)) {
            throw new ApiException(CODE_FAIL, "会员卡不存在");
        }
        return card;
    }

    Map<String, Object> view(Card c) {
        return obj("id", c.id, "name", c.name, "card_no", c.card_no, "balance", Orders.money(c.balance),
                "expiry", c.expiry);
    }

    /** data.list = the user's cards in the area [{id, name, card_no, balance, expiry}]. */
    private Reply cardList(Request req) {
        User user = server.accounts.requireUser(req);
        List<Object> list = new ArrayList<>();
        for (Card card : cardsOf(user, req.require("area_id"))) {
            list.add(view(card));
        }
        return Reply.ok(obj("list", list));
    }

    /** Pays an unpaid order with one of the user's cards: password, then balance. */
    private Reply payWithCard(Request req) {
        User user = server.accounts.requireUser(req);
        Order order = server.orders.requireOwnOrder(user, req);
        Card card = requireOwnCard(user, req.require("card_id"));
        if (!card.password.equals(req.require("password"))) {
            throw new ApiException(CODE_FAIL, "会员卡密码错误");
        }
        if (card.balance.compareTo(order.money) < 0) {
            throw new ApiException(CODE_FAIL, "会员卡余额不足");
        }
        if (order.status != Orders.UNPAID) {
            throw new ApiException(CODE_FAIL, "订单不可支付");
        }
        card.balance = card.balance.subtract(order.money);
        server.orders.markPaid(order);
        return Reply.ok("支付成功", null);
    }

    /** Binds the area's unbound card with this number (id) to the user, if the password matches. */
    private Reply bind(Request req) {
        User user = server.accounts.requireUser(req);
        String areaId = server.requireArea(req).area_id;
        String cardNo = req.require("id");
        String password = req.require("password");
        Card card = null;
        for (Card c : byId.values()) {
            if (c.card_no.equals(cardNo) && c.area_id.equals(areaId)) {
                card = c;
            }
        }
        if (card == null) {
            throw new ApiException(CODE_FAIL, "会员卡不存在");
        }
        if (!card.password.equals(password)) {
            throw new ApiException(CODE_FAIL, "会员卡密码错误");
        }
        if (card.user_id != null) {
            throw new ApiException(CODE_FAIL, user.id.equals(card.user_id) ? "该卡已绑定" : "该卡已被他人绑定");
        }
        card.user_id = user.id;
        return Reply.ok("绑定成功", null);
    }

    /** Changes the password of one of the user's cards (id): old password, then the new one. */
    private Reply pass(Request req) {
        User user = server.accounts.requireUser(req);
        Card card = requireOwnCard(user, req.require("id"));
        if (!card.password.equals(req.require("password"))) {
            throw new ApiException(CODE_FAIL, "原密码错误");
        }
        card.password = req.require("new");
        return Reply.ok("密码修改成功", null);
    }

    /** data.list = the area's card kinds [{id, name, _child: [{id, name}]}]. */
    private Reply cardType(Request req) {
        String areaId = server.requireArea(req).area_id;
        List<Object> list = new ArrayList<>();
        for (Kind kind : StubServer.nonNull(seed.kinds)) {
            if (kind.area_id.equals(areaId)) {
                List<Object> children = new ArrayList<>();
                for (Child child : StubServer.nonNull(kind._child)) {
                    children.add(obj("id", child.id, "name", child.name));
                }
                list.add(obj("id", kind.id, "name", kind.name, "_child", children));
            }
        }
        return Reply.ok(obj("list", list));
    }

    /** data.list = the patterns of kind tags1 and child tags2 ("" or absent: none) [{id, name, img, price}]. */
    private Reply cardTypeList(Request req) {
        Kind kind = requireKind(server.requireArea(req).area_id, req.require("tags1"));
        String childId = req.param("tags2") == null ? "" : req.param("tags2").trim();
        List<Object> list = new ArrayList<>();
        for (Pattern p : StubServer.nonNull(seed.patterns)) {
            if (p.kind_id.equals(kind.id) && childId.equals(p.child_id == null ? "" : p.child_id)) {
                list.add(obj("id", p.id, "name", p.name, "img", server.absolute(p.img), "price", Orders.money(p.price)));
            }
        }
        return Reply.ok(obj("list", list));
    }

    private Kind requireKind(String areaId, String id) {
        for (Kind kind : StubServer.nonNull(seed.kinds)) {
            if (kind.id.equals(id) && kind.area_id.equals(areaId)) {
                return kind;
            }
        }
        throw new ApiException(CODE_FAIL, "会员卡类型不存在: " + id);
    }

    /** The order's param as JSON with a non-empty "id", or a refusal. */
    private static JsonObject orderParam(String param) {
        JsonObject json;
        try {
            json = new Gson().fromJson(param, JsonObject.class);
        } catch (JsonParseException e) {
            json = null;
        }
        if (json == null || !json.has("id") || json.get("id").isJsonNull() || json.get("id").getAsString().isEmpty()) {
            throw new ApiException(CODE_FAIL, "订单参数错误");
        }
        return json;
    }

    /** Order type 4, param {"id": pattern id}: a pattern on sale in the request's area. */
    private Orders.Priced priceCard(User user, Request req, String param) {
        String areaId = server.requireArea(req).area_id;
        String id = orderParam(param).get("id").getAsString();
        for (Pattern p : StubServer.nonNull(seed.patterns)) {
            if (p.id.equals(id)) {
                requireKind(areaId, p.kind_id);
                return new Orders.Priced(p.name, p.price, new Purchase(p, areaId));
            }
        }
        throw new ApiException(CODE_FAIL, "会员卡不存在: " + id);
    }

    /** A bought card: a new card of the pattern for the order's user, in the order's area. */
    private void cardBought(Order order) {
        Purchase purchase = (Purchase) order.detail;
        Card card = new Card();
        card.id = String.valueOf(byId.size() + 1);
        card.card_no = String.valueOf(770000 + byId.size() + 1);
        card.name = purchase.pattern.name;
        card.balance = purchase.pattern.balance != null ? purchase.pattern.balance : BigDecimal.ZERO;
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.DAY_OF_YEAR, purchase.pattern.valid_days);
        card.expiry = new SimpleDateFormat("yyyy-MM-dd").format(expiry.getTime());
        card.password = seed.new_card_password;
        card.area_id = purchase.areaId;
        card.user_id = order.user.id;
        byId.put(card.id, card);
    }

    /** Order type 7, param {"id": card id, "money": amount}: one of the user's cards and an amount above 0. */
    private Orders.Priced priceRecharge(User user, Request req, String param) {
        JsonObject json = orderParam(param);
        Card card = requireOwnCard(user, json.get("id").getAsString());
        BigDecimal money;
        try {
            money = new BigDecimal(json.has("money") ? json.get("money").getAsString().trim() : "");
        } catch (RuntimeException e) {
            money = null;
        }
        if (money == null || money.signum() <= 0 || money.scale() > 2) {
            throw new ApiException(CODE_FAIL, "充值金额不正确");
        }
        return new Orders.Priced(card.name + "充值", money, card);
    }

    /** A paid recharge: the card's balance grows by the order's amount. */
    private void recharged(Order order) {
        Card card = (Card) order.detail;
        card.balance = card.balance.add(order.money);
    }
}
