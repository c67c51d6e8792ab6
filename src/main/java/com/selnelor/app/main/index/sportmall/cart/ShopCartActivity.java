/*
 * Shows and edits the locally stored cart, then turns it into an order. init wires the views and
 * picks goods or tickets from the type extra. onResume calls refresh, which reloads the chosen
 * rows from AppDatabase into the goods or tickets list and recomputes the total. changeCount,
 * removeItem and checkout use those lists by position or in order, so they rely on refresh having
 * run first. When an order reply succeeds, the cart of that type is cleared and payment is started
 * with the returned money and order numbers.
 */
package com.selnelor.app.main.index.sportmall.cart;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.selnelor.app.R;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.main.index.adapter.BottomSpaceDecoration;
import com.selnelor.app.main.index.entity.OrderEntity;
import com.selnelor.app.main.index.entity.TicketEntity;
import com.selnelor.app.main.index.sportmall.AppDatabase;
import com.selnelor.app.main.index.sportmall.entity.GoodsEntity;
import com.selnelor.app.main.match.OrderApi;
import com.selnelor.app.main.mine.login.UserInfoUtils;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.network2.ResponseCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The local cart: extra "type" 1 shows the stored goods, 2 the stored tickets. Counts can be
 * changed and rows removed; checkout orders the whole cart (goods "2", tickets "3").
 */
public class ShopCartActivity extends BaseActivity implements ResponseCallback {

    /**
     * Any value other than 1 is handled as the ticket cart, because every branch tests only type
     * == 1.
     */
    int type;
    /**
     * Replaced by a fresh query result on every refresh. The positions passed to changeCount and
     * removeItem index these lists.
     */
    List<GoodsEntity> goods = new ArrayList<>();
    List<TicketEntity> tickets = new ArrayList<>();

    private RecyclerView cartList;
    private TextView totalText;
    private Button checkoutButton;
    private ShopCartAdapter adapter;
    private AppDatabase database;

    @Override
    protected int getContentView() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new ShopCartBackListener(this));
        setTopRightGone();
        setTitle("购物车");

        // When the extra is absent, type defaults to 1, the goods cart.
        type = getIntent().getIntExtra("type", 1);
        database = AppDatabase.getInstance(this);

        cartList = findViewById(R.id.rv_cart);
        totalText = findViewById(R.id.tv_cart_total);
        checkoutButton = findViewById(R.id.btn_cart_checkout);
        checkoutButton.setOnClickListener(new ShopCartCheckoutListener(this));

        cartList.setLayoutManager(new LinearLayoutManager(this));
        cartList.addItemDecoration(new BottomSpaceDecoration((int) (1.0f * ApiUtils.getDensity())));
        adapter = new ShopCartAdapter(this);
        cartList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the shown rows and the total in step with the database.
        refresh();
    }

    /**
     * Reads the stored rows again and shows them with the total of price times count.
     */
    final void refresh() {
        // BigDecimal keeps decimal prices exact. For example, rows at 12.50 x 3 and 8 x 1 give
        // 37.50 + 8 = 45.50, and toPlainString prints that without exponent form.
        BigDecimal total = BigDecimal.ZERO;
        if (type == 1) {
            goods = database.queryAllGoods();
            for (GoodsEntity entity : goods) {
                total = total.add(lineTotal(entity.getPrice(), entity.getNum()));
            }
        } else {
            tickets = database.queryAllTickets();
            for (TicketEntity entity : tickets) {
                total = total.add(lineTotal(entity.getPrice(), entity.getNum()));
            }
        }
        // The adapter is told to redraw after the list for this type has been replaced.
        adapter.notifyDataSetChanged();
        totalText.setText("总金额:" + total.toPlainString() + "元");
    }

    private static BigDecimal lineTotal(String price, int num) {
        // An empty or null price counts as zero. Any other text that is not a plain number makes
        // the BigDecimal constructor throw NumberFormatException.
        if (TextUtils.isEmpty(price)) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(price).multiply(BigDecimal.valueOf(num));
    }

    /**
     * Adds delta to a row's count; the count never goes below 1 (delete removes the row).
     */
    final void changeCount(int position, int delta) {
        if (type == 1) {
            GoodsEntity entity = goods.get(position);
            // For example, a count of 1 with delta -1 would give 0, so the call returns without
            // saving or refreshing.
            if (entity.getNum() + delta < 1) {
                return;
            }
            entity.setNum(entity.getNum() + delta);
            database.updateGoods(entity);
        } else {
            TicketEntity entity = tickets.get(position);
            if (entity.getNum() + delta < 1) {
                return;
            }
            entity.setNum(entity.getNum() + delta);
            database.updateTicket(entity);
        }
        // refresh reloads from the database, so the shown total includes the count just saved.
        refresh();
    }

    final void removeItem(int position) {
        if (type == 1) {
            // The entity comes from the list as last loaded, so position must refer to the rows
            // currently on screen.
            database.deleteGoods(goods.get(position));
        } else {
            database.deleteTicket(tickets.get(position));
        }
        refresh();
    }

    /**
     * Orders every row; for example id 5 x2 and 7 x1 give {"id":[5,7],"num":[2,1]}.
     */
    final void checkout() {
        // The lists are read as refresh left them, without querying the database again.
        List<String> ids = new ArrayList<>();
        List<Integer> nums = new ArrayList<>();
        if (type == 1) {
            for (GoodsEntity entity : goods) {
                ids.add(entity.getGoods_id());
                nums.add(entity.getNum());
            }
        } else {
            for (TicketEntity entity : tickets) {
                ids.add(entity.getTicket_id());
                nums.add(entity.getNum());
            }
        }
        if (ids.isEmpty()) {
            Toast.makeText(this, "购物车为空,请先去购物", Toast.LENGTH_SHORT).show();
            return;
        }
        // Ids and counts are joined as written, without quotes, and in the same order, so the nth
        // id pairs with the nth count.
        String param = "{\"id\":[" + TextUtils.join(",", ids) + "],\"num\":["
                + TextUtils.join(",", nums) + "]}";
        // The order kind is "2" for goods and "3" for tickets, and the reply arrives in
        // onResponse.
        OrderApi.getInstance().getOrder(this, param, type == 1 ? "2" : "3", "cart");
    }

    @Override
    public boolean dispatchResult(String result) {
        return false;
    }

    @Override
    public void onFail(Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Parcelable parcelable, int code, boolean fromNetwork, Object body) {
        if (code == ApiEndpoint.order.getCode()) {
            OrderEntity orderEntity = (OrderEntity) parcelable;
            // Only code 0 empties the cart. Codes 13 and 20 drop the stored user info and open
            // login, and any other code shows the server message when there is one.
            if (orderEntity.getCode() == 0) {
                // The whole cart was ordered, so it is emptied before paying.
                if (type == 1) {
                    database.clearGoods();
                } else {
                    database.clearTickets();
                }
                refresh();
                // Payment starts only after the cart is cleared and redrawn. Money, order_sn and
                // order_id come from the order reply, and the same "2" or "3" kind used for
                // ordering is passed on.
                ApiUtils.startWxPayActivity(this, type == 1 ? "商品销售" : "门票销售",
                        orderEntity.getData().getMoney(), type == 1 ? "2" : "3",
                        orderEntity.getData().getOrder_sn(),
                        orderEntity.getData().getOrder_id());
            } else if (orderEntity.getCode() == 13 || orderEntity.getCode() == 20) {
                UserInfoUtils.clear();
                ApiUtils.startLoginActivity(this);
            } else if (!TextUtils.isEmpty(orderEntity.getMessage())) {
                Toast.makeText(this, orderEntity.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
