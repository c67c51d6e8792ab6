/*
 * Part of the stand-in for the venue's server (the real one is not available): orders.
 *
 * Keeps every order in memory and answers order, pay, cancle and orderlist. An order's kind is
 * its type (1 match, 2 goods, 3 tickets, 4 card purchase, 5 class, 6 venue booking, 7 card
 * recharge); the module that sells that kind registers a Pricer that checks the order's "param"
 * and prices it, and may register a hook that runs when the order is paid. pay only prepares the
 * WeChat or Alipay payment (those services are not here, so such orders stay unpaid); an order is
 * paid through markPaid, e.g. by a membership card (paywithcard).
 */
package com.selnelor.app.stub;

import com.selnelor.app.stub.Accounts.User;
import com.selnelor.app.stub.StubServer.ApiException;
import com.selnelor.app.stub.StubServer.Reply;
import com.selnelor.app.stub.StubServer.Request;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.selnelor.app.stub.StubServer.CODE_FAIL;
import static com.selnelor.app.stub.StubServer.obj;

final class Orders {
    static final int UNPAID = 0;
    static final int PAID = 1;
    static final int CANCELLED = 2;

    /** Checks an order's param for one kind and prices it; throws ApiException to refuse. */
    interface Pricer {
        Priced price(User user, Request req, String param);
    }

    /** Runs when an order of one kind is paid. */
    interface PaidHook {
        void paid(Order order);
    }

    /** What a Pricer answers: the order's title, its amount and what the module keeps with it. */
    static final class Priced {
        final String name;
        final BigDecimal money;
        final Object detail;

        Priced(String name, BigDecimal money, Object detail) {
            this.name = name;
            this.money = money;
            this.detail = detail;
        }
    }

    static final class Order {
        String order_id;
        String order_sn;
        String type;
        String name;
        String add_time;
        BigDecimal money;
        int status;
        User user;
        Object detail;
    }

    private final StubServer server;
    private final Map<String, Order> byId = new LinkedHashMap<>();
    private final Map<String, Pricer> pricers = new HashMap<>();
    private final Map<String, PaidHook> hooks = new HashMap<>();

    Orders(StubServer server) {
        this.server = server;
        server.on("order", this::order);
        server.on("pay", this::pay);
        server.on("cancle", this::cancel);
        server.on("orderlist", this::orderList);
    }

    void pricer(String type, Pricer pricer) {
        pricers.put(type, pricer);
    }

    void onPaid(String type, PaidHook hook) {
        hooks.put(type, hook);
    }

    /** The user's own order named by parameter order_id, or a refusal. */
    Order requireOwnOrder(User user, Request req) {
        Order order = byId.get(req.require("order_id"));
        if (order == null || order.user != user) {
            throw new ApiException(CODE_FAIL, "订单不存在");
        }
        return order;
    }

    /** The user's orders of one kind, oldest first. */
    List<Order> ordersOf(User user, String type) {
        List<Order> list = new ArrayList<>();
        for (Order order : byId.values()) {
            if (order.user == user && order.type.equals(type)) {
                list.add(order);
            }
        }
        return list;
    }

    /** Marks an unpaid order paid and runs its kind's hook. */
    void markPaid(Order order) {
        if (order.status != UNPAID) {
            throw new ApiException(CODE_FAIL, "订单不可支付");
        }
        order.status = PAID;
        PaidHook hook = hooks.get(order.type);
        if (hook != null) {
            hook.paid(order);
        }
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private Reply order(Request req) {
        User user = server.accounts.requireUser(req);
        String type = req.require("type");
        Pricer pricer = pricers.get(type);
        if (pricer == null) {
            throw new ApiException(CODE_FAIL, "不支持的订单类型: " + type);
        }
        Priced priced = pricer.price(user, req, req.require("param"));
        Order order = new Order();
        order.order_id = String.valueOf(byId.size() + 1);
        Date now = new Date();
        order.order_sn = new SimpleDateFormat("yyyyMMddHHmmss").format(now) + order.order_id;
        order.add_time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now);
        order.type = type;
        order.name = priced.name;
        order.money = priced.money;
        order.user = user;
        order.detail = priced.detail;
        byId.put(order.order_id, order);
        return Reply.ok("下单成功", obj("order_id", order.order_id, "order_sn", order.order_sn,
                "money", money(order.money)));
    }

    /** Prepares the WeChat (pay_way 1) or Alipay (2) payment of an unpaid order. */
    private Reply pay(Request req) {
        Order order = requireOwnOrder(server.accounts.requireUser(req), req);
        if (order.status != UNPAID) {
            throw new ApiException(CODE_FAIL, "订单不可支付");
        }
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        if ("1".equals(req.require("pay_way"))) {
            // The sign is only a hex hash code of order_sn and the nonce, not a WeChat Pay
            // signature made with a merchant key, and prepayid was not issued by WeChat, so the
            // WeChat SDK cannot complete a payment from this reply.
            return Reply.ok(obj("res", obj("appid", "wxstub", "partnerid", "stub", "prepayid",
                    "wx" + order.order_sn, "noncestr", nonce, "timestamp", timestamp,
                    "package", "Sign=WXPay", "sign", Integer.toHexString((order.order_sn + nonce).hashCode()))));
        }
        // This string has no Alipay app id and no sign, both of which the Alipay SDK needs before
        // it starts a payment, so the order cannot be paid from it.
        return Reply.ok(obj("res", "out_trade_no=" + order.order_sn + "&total_amount=" + money(order.money)
                + "&subject=" + order.name + "&timestamp=" + timestamp + "&nonce=" + nonce));
    }

    private Reply cancel(Request req) {
        Order order = requireOwnOrder(server.accounts.requireUser(req), req);
        if (order.status != UNPAID) {
            throw new ApiException(CODE_FAIL, "订单不可取消");
        }
        order.status = CANCELLED;
        return Reply.ok("订单已取消", null);
    }

    /** data.list = the user's orders with that status [{title, order_sn, add_time, money, status, type, order_id}]. */
    private Reply orderList(Request req) {
        User user = server.accounts.requireUser(req);
        String status = req.require("status");
        List<Object> list = new ArrayList<>();
        for (Order o : byId.values()) {
            if (o.user == user && String.valueOf(o.status).equals(status)) {
                list.add(obj("title", o.name, "order_sn", o.order_sn, "add_time", o.add_time,
                        "money", money(o.money), "status", String.valueOf(o.status), "type", o.type,
                        "order_id", o.order_id));
            }
        }
        return Reply.ok(obj("list", list));
    }
}
