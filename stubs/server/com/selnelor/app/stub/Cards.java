/*
 * Part of the stand-in for the venue's server (the real one is not available): membership cards.
 *
 * Keeps the venue's membership cards in memory (seeded from cards.json: number, kind, balance,
 * expiry, password, area and owner) and answers cardlist and paywithcard, which checks the card's
 * password and balance, takes the amount off the balance and marks the order paid.
 */
package com.selnelor.app.stub;

import com.selnelor.app.stub.Accounts.User;
import com.selnelor.app.stub.Orders.Order;
import com.selnelor.app.stub.StubServer.ApiException;
import com.selnelor.app.stub.StubServer.Reply;
import com.selnelor.app.stub.StubServer.Request;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.selnelor.app.stub.StubServer.CODE_FAIL;
import static com.selnelor.app.stub.StubServer.obj;

final class Cards {
    private final StubServer server;
    /** card id -> card, in seed order. */
    final Map<String, Card> byId = new LinkedHashMap<>();

    static final class Seed {
        List<Card> cards;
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
        for (Card card : StubServer.nonNull(server.readSeed("cards.json", Seed.class).cards)) {
            byId.put(card.id, card);
        }
        server.on("cardlist", this::cardList);
        server.on("paywithcard", this::payWithCard);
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
}
