/*
 * Part of the stand-in for the venue's server (the real one is not available): the Mine tab's own
 * lists.
 *
 * Keeps no state of its own and so has no seed file: it answers mystadium (venue bookings),
 * myticket (ticket orders), mytrain (class orders), mygoods (goods orders), mycoach (coach
 * bookings) and myactivity (match sign-ups that an order holds) for the logged-in user from what
 * Orders, Booking, Classes and Matches keep. Lists whose data has an area (venue bookings, coach
 * bookings, match sign-ups) hold only the request's area; the orders of goods, tickets and classes
 * keep none, so those lists hold all of the user's. Every list is oldest first, cancelled orders
 * included (the app shows their status).
 */
package com.selnelor.app.stub;

import com.selnelor.app.stub.Accounts.User;
import com.selnelor.app.stub.Orders.Order;
import com.selnelor.app.stub.StubServer.Reply;
import com.selnelor.app.stub.StubServer.Request;

import java.util.ArrayList;
import java.util.List;

import static com.selnelor.app.stub.StubServer.obj;

final class MyLists {
    private final StubServer server;

    MyLists(StubServer server) {
        this.server = server;
        server.on("mystadium", this::myStadium);
        server.on("myticket", this::myTicket);
        server.on("mytrain", this::myTrain);
        server.on("mygoods", this::myGoods);
        server.on("mycoach", this::myCoach);
        server.on("myactivity", this::myActivity);
    }

    /** data.list = the venue bookings [{title, order_sn, add_time, money, status, order_id,
     *  info:[{name (field), begin (date), period (time span), price}]}]. */
    private Reply myStadium(Request req) {
        User user = server.accounts.requireUser(req);
        String areaId = server.requireArea(req).area_id;
        List<Object> list = new ArrayList<>();
        for (Order o : server.orders.ordersOf(user, Booking.ORDER_TYPE)) {
            Booking.Reservation reservation = (Booking.Reservation) o.detail;
            if (!reservation.slots.get(0).stadium.area_id.equals(areaId)) {
                continue;
            }
            List<Object> info = new ArrayList<>();
            for (Booking.Slot slot : reservation.slots) {
                info.add(obj("name", slot.field.name, "begin", slot.date,
                        "period", slot.time.begin + "-" + slot.time.end, "price", slot.time.price));
            }
            list.add(obj("title", o.name, "order_sn", o.order_sn, "add_time", o.add_time,
                    "money", Orders.money(o.money), "status", String.valueOf(o.status),
                    "order_id", o.order_id, "info", info));
        }
        return Reply.ok(obj("list", list));
    }

    /** data.list = the ticket orders [{title, order_sn, add_time, money, goods, status, order_id}]. */
    private Reply myTicket(Request req) {
        return lineOrders(req, "3", "门票销售");
    }

    /** data.list = the goods orders, as myticket. */
    private Reply myGoods(Request req) {
        return lineOrders(req, "2", "商品销售");
    }

    /** data.list = the class orders, as myticket: the class is both title and goods. */
    private Reply myTrain(Request req) {
        User user = server.accounts.requireUser(req);
        server.requireArea(req);
        List<Object> list = new ArrayList<>();
        for (Order o : server.orders.ordersOf(user, "5")) {
            String name = ((Classes.ClassOrder) o.detail).trainClass.name;
            list.add(row(o, name, name));
        }
        return Reply.ok(obj("list", list));
    }

    /** data.list = the coach bookings [{title (course), coach_id, money, status_des, name (coach),
     *  img, state}]; a booking needs no further step, so state is "0". */
    private Reply myCoach(Request req) {
        User user = server.accounts.requireUser(req);
        String areaId = server.requireArea(req).area_id;
        List<Object> list = new ArrayList<>();
        for (Classes.Booking b : server.classes.bookingsOf(user)) {
            if (b.area_id.equals(areaId)) {
                list.add(obj("title", b.item.name + " ×" + b.hour, "coach_id", b.coach.id,
                        "money", Orders.money(b.money), "status_des", "已预约", "name", b.coach.name,
                        "img", server.absolute(b.coach.img), "state", "0"));
            }
        }
        return Reply.ok(obj("list", list));
    }

    /** data.list = the sign-ups an order holds [{title (match), order_sn, add_time, item_name,
     *  begin_time, name (participant)}]. */
    private Reply myActivity(Request req) {
        User user = server.accounts.requireUser(req);
        String areaId = server.requireArea(req).area_id;
        List<Object> list = new ArrayList<>();
        for (Matches.SignUp s : server.matches.signUpsOf(user)) {
            Order o = server.matches.orderOf(s);
            if (o != null && s.area_id.equals(areaId)) {
                list.add(obj("title", s.match.title, "order_sn", o.order_sn, "add_time", s.add_time,
                        "item_name", s.item.name, "begin_time", s.begin_time, "name", s.name));
            }
        }
        return Reply.ok(obj("list", list));
    }

    /** Goods or ticket orders: goods lists the lines, e.g. "泳镜×2、泳帽×1". */
    private Reply lineOrders(Request req, String type, String title) {
        User user = server.accounts.requireUser(req);
        server.requireArea(req);
        List<Object> list = new ArrayList<>();
        for (Order o : server.orders.ordersOf(user, type)) {
            StringBuilder goods = new StringBuilder();
            for (Object line : (List<?>) o.detail) {
                Shop.Line l = (Shop.Line) line;
                goods.append(goods.length() > 0 ? "、" : "").append(l.name).append("×").append(l.num);
            }
            list.add(row(o, title, goods.toString()));
        }
        return Reply.ok(obj("list", list));
    }

    private static Object row(Order o, String title, String goods) {
        return obj("title", title, "order_sn", o.order_sn, "add_time", o.add_time,
                "money", Orders.money(o.money), "goods", goods, "status", String.valueOf(o.status),
                "order_id", o.order_id);
    }
}
