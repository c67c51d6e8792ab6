/*
 * Part of the stand-in for the venue's server (the real one is not available): the sport mall and
 * the ticket orders.
 *
 * Keeps each area's goods catalogue (seeded from shop.json: categories with their goods) and
 * answers cate, goodlist, search (goods by name) and searchMatch (the area's matches by title, from
 * the area data). It prices the orders of type 2 (goods) and 3 (tickets, from the area's ticket
 * categories): param {"id":[id,..],"num":[n,..]}, every id known in the area and every count a
 * whole number of at least 1. Such an order keeps its lines (List<Line>) as its detail.
 */
package com.selnelor.app.stub;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selnelor.app.stub.Accounts.User;
import com.selnelor.app.stub.Orders.Priced;
import com.selnelor.app.stub.StubServer.ApiException;
import com.selnelor.app.stub.StubServer.Area;
import com.selnelor.app.stub.StubServer.Match;
import com.selnelor.app.stub.StubServer.Reply;
import com.selnelor.app.stub.StubServer.Request;
import com.selnelor.app.stub.StubServer.Ticket;
import com.selnelor.app.stub.StubServer.TicketCategory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.selnelor.app.stub.StubServer.CODE_FAIL;
import static com.selnelor.app.stub.StubServer.nonNull;
import static com.selnelor.app.stub.StubServer.obj;

final class Shop {
    private final StubServer server;
    /** area_id -> that area's goods categories, in seed order. */
    private final Map<String, List<Category>> byArea = new HashMap<>();

    static final class Seed {
        List<AreaGoods> areas;
    }

    static final class AreaGoods {
        String area_id;
        List<Category> categories;
    }

    static final class Category {
        String goods_cat_id;
        String cat_name;
        List<Goods> goods;
    }

    static final class Goods {
        String goods_id;
        String goods_name;
        String img;
        String price;
    }

    /** One line of a goods or ticket order. */
    static final class Line {
        final String id;
        final String name;
        final BigDecimal price;
        final int num;

        Line(String id, String name, BigDecimal price, int num) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.num = num;
        }
    }

    /** An order's param as the app sends it. */
    private static final class Param {
        List<String> id;
        List<Integer> num;
    }

    Shop(StubServer server) {
        this.server = server;
        for (AreaGoods area : nonNull(server.readSeed("shop.json", Seed.class).areas)) {
            byArea.put(area.area_id, nonNull(area.categories));
        }
        server.on("cate", this::cate);
        server.on("goodlist", this::goodList);
        server.on("search", this::search);
        server.on("searchMatch", this::searchMatch);
        server.orders.pricer("2", this::priceGoods);
        server.orders.pricer("3", this::priceTickets);
    }

    private List<Category> categoriesOf(Area area) {
        List<Category> list = byArea.get(area.area_id);
        return list != null ? list : new ArrayList<Category>();
    }

    private Map<String, Object> view(Goods g) {
        return obj("goods_id", g.goods_id, "goods_name", g.goods_name, "img", server.absolute(g.img),
                "price", g.price);
    }

    /** data.list = the area's goods categories [{goods_cat_id, cat_name}]. */
    private Reply cate(Request req) {
        List<Object> list = new ArrayList<>();
        for (Category c : categoriesOf(server.requireArea(req))) {
            list.add(obj("goods_cat_id", c.goods_cat_id, "cat_name", c.cat_name));
        }
        return Reply.ok(obj("list", list));
    }

    /** data.list = the goods of category goods_cat_id [{goods_id, goods_name, img, price}]. */
    private Reply goodList(Request req) {
        Area area = server.requireArea(req);
        String id = req.require("goods_cat_id");
        for (Category c : categoriesOf(area)) {
            if (id.equals(c.goods_cat_id)) {
                List<Object> list = new ArrayList<>();
                for (Goods g : nonNull(c.goods)) {
                    list.add(view(g));
                }
                return Reply.ok(obj("list", list));
            }
        }
        throw new ApiException(CODE_FAIL, "商品分类不存在: " + id);
    }

    /** data.list = the area's goods whose name contains parameter name. */
    private Reply search(Request req) {
        Area area = server.requireArea(req);
        String name = req.require("name");
        List<Object> list = new ArrayList<>();
        for (Category c : categoriesOf(area)) {
            for (Goods g : nonNull(c.goods)) {
                if (g.goods_name.contains(name)) {
                    list.add(view(g));
                }
            }
        }
        return Reply.ok(obj("list", list));
    }

    /** data.list = the area's matches whose title contains parameter name, as in matchlists. */
    private Reply searchMatch(Request req) {
        Area area = server.requireArea(req);
        String name = req.require("name");
        List<Object> list = new ArrayList<>();
        for (Match m : nonNull(area.matches)) {
            if (m.title.contains(name)) {
                list.add(obj("article_id", m.article_id, "url", server.absolute(m.url),
                        "baomingjiezhi_time", m.baomingjiezhi_time, "img", server.absolute(m.img),
                        "title", m.title));
            }
        }
        return Reply.ok(obj("list", list));
    }

    /** Goods of the area by id: {id:[..], num:[..]} priced from the catalogue. */
    private Priced priceGoods(User user, Request req, String param) {
        Map<String, Line> catalogue = new HashMap<>();
        for (Category c : categoriesOf(server.requireArea(req))) {
            for (Goods g : nonNull(c.goods)) {
                catalogue.put(g.goods_id, new Line(g.goods_id, g.goods_name, new BigDecimal(g.price), 0));
            }
        }
        return price(param, catalogue, "商品不存在: ");
    }

    /** Tickets of the area by ticket_id, priced from the area's ticket categories. */
    private Priced priceTickets(User user, Request req, String param) {
        Map<String, Line> catalogue = new HashMap<>();
        for (TicketCategory c : nonNull(server.requireArea(req).ticket_categories)) {
            for (Ticket t : nonNull(c.tickets)) {
                catalogue.put(t.ticket_id, new Line(t.ticket_id, t.ticket_name, new BigDecimal(t.price), 0));
            }
        }
        return price(param, catalogue, "门票不存在: ");
    }

    /** Checks the param against the catalogue; the name lists the lines, e.g. "泳镜×2、泳帽×1". */
    private static Priced price(String param, Map<String, Line> catalogue, String unknown) {
        Param p;
        try {
            p = new Gson().fromJson(param, Param.class);
        } catch (JsonParseException e) {
            throw new ApiException(CODE_FAIL, "订单参数错误");
        }
        if (p == null || p.id == null || p.num == null || p.id.isEmpty() || p.id.size() != p.num.size()) {
            throw new ApiException(CODE_FAIL, "订单参数错误");
        }
        List<Line> lines = new ArrayList<>();
        BigDecimal money = BigDecimal.ZERO;
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < p.id.size(); i++) {
            Line item = catalogue.get(p.id.get(i));
            if (item == null) {
                throw new ApiException(CODE_FAIL, unknown + p.id.get(i));
            }
            Integer num = p.num.get(i);
            if (num == null || num < 1) {
                throw new ApiException(CODE_FAIL, "数量错误: " + item.name);
            }
            lines.add(new Line(item.id, item.name, item.price, num));
            money = money.add(item.price.multiply(BigDecimal.valueOf(num)));
            name.append(name.length() > 0 ? "、" : "").append(item.name).append("×").append(num);
        }
        return new Priced(name.toString(), money, lines);
    }
}
