/*
 * Sells tickets from a cart kept in the local database. The categories reply passed in the intent
 * gives one pager page per category, with tabs linked to the pager. The count badge and total are
 * recomputed from the database on resume and on every TicketCountEvent. Submitting turns all
 * stored tickets into one JSON order. A successful order reply clears the cart before opening the
 * pay screen, while codes 13 and 20 send the user to login.
 */
package com.selnelor.app.main.index.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.selnelor.app.R;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.main.index.adapter.TicketCategoryPagerAdapter;
import com.selnelor.app.main.index.entity.OrderEntity;
import com.selnelor.app.main.index.entity.TicketCateEntity;
import com.selnelor.app.main.index.entity.TicketEntity;
import com.selnelor.app.main.index.event.TicketCountEvent;
import com.selnelor.app.main.index.sportmall.AppDatabase;
import com.selnelor.app.main.match.OrderApi;
import com.selnelor.app.main.mine.login.UserInfoUtils;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.network2.ResponseCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Ticket purchase: one page per category from the "entity" extra, a ticket cart kept in the local
 * database with its count and total, and a submit that orders the whole cart (type "3").
 */
public class BuyTicketsActivity extends BaseActivity implements ResponseCallback {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView cartView;
    private TextView countView;
    private TextView totalView;
    private Button submitButton;

    @Override
    protected int getContentView() {
        return R.layout.activity_buy_tickets;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new BuyTicketsFinishListener(this));
        setTopRightGone();
        setTitle("门票购买");

        tabLayout = findViewById(R.id.tab_ticket_category);
        viewPager = findViewById(R.id.vp_tickets);
        cartView = findViewById(R.id.tv_ticket_cart);
        countView = findViewById(R.id.tv_ticket_count);
        totalView = findViewById(R.id.tv_ticket_total);
        submitButton = findViewById(R.id.btn_ticket_submit);
        cartView.setOnClickListener(new BuyTicketsOpenListener(this));
        submitButton.setOnClickListener(new BuyTicketsSubmitListener(this));

        // The reply is forwarded unchecked, so its data may be missing.
        TicketCateEntity entity = getIntent().getParcelableExtra("entity");
        List<TicketCateEntity.DataEntity.ListEntity> categories = null;
        if (entity != null && entity.getData() != null) {
            categories = entity.getData().getList();
        }
        if (categories == null) {
            categories = new ArrayList<>();
        }
        // An empty list still gets an adapter, so the tabs are linked to the pager either way.
        viewPager.setAdapter(new TicketCategoryPagerAdapter(getSupportFragmentManager(), categories));
        tabLayout.setupWithViewPager(viewPager);

        // Subscribed only after the views are found, because an event goes straight to
        // refreshCart, which writes to them; onDestroy unsubscribes.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart screen may have changed the stored tickets.
        refreshCart();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTicketCount(TicketCountEvent event) {
        refreshCart();
    }

    /**
     * Shows the stored ticket count (hidden at 0) and the total of price times count.
     */
    final void refreshCart() {
        List<TicketEntity> tickets = AppDatabase.getInstance(this).queryAllTickets();
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (TicketEntity ticket : tickets) {
            // A ticket with no price adds nothing to the total but still counts toward the badge.
            if (!TextUtils.isEmpty(ticket.getPrice())) {
                // BigDecimal keeps the sum exact: prices "12.50" x2 and "8" x1 give 33.00 and a
                // count of 3. A price that is not a number makes the BigDecimal constructor throw.
                total = total.add(new BigDecimal(ticket.getPrice()).multiply(BigDecimal.valueOf(ticket.getNum())));
            }
            count += ticket.getNum();
        }
        if (count > 0) {
            countView.setText(count + "");
            countView.setVisibility(View.VISIBLE);
        } else {
            countView.setVisibility(View.GONE);
        }
        // toPlainString prints the sum without an exponent.
        totalView.setText("总金额:" + total.toPlainString() + "元");
    }

    /**
     * Orders every stored ticket; for example ticket 3 x2 and 8 x1 give {"id":[3,8],"num":[2,1]}.
     */
    final void buyTicket() {
        List<TicketEntity> tickets = AppDatabase.getInstance(this).queryAllTickets();
        // An empty cart sends nothing and only shows a message.
        if (tickets == null || tickets.isEmpty()) {
            Toast.makeText(this, "购物车为空,请先去购物", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder ids = new StringBuilder("[");
        StringBuilder nums = new StringBuilder("[");
        for (int i = 0; i < tickets.size(); i++) {
            // A comma goes before every entry except the first, so each array is valid JSON.
            if (i > 0) {
                ids.append(",");
                nums.append(",");
            }
            // Ids and counts are written without quotes, in the same order, so entry i of one
            // array matches entry i of the other.
            ids.append(tickets.get(i).getTicket_id());
            nums.append(tickets.get(i).getNum());
        }
        ids.append("]");
        nums.append("]");
        String param = "{\"id\":" + ids + ",\"num\":" + nums + "}";
        // Type "3" marks a ticket order; the reply comes back to onResponse under the order
        // endpoint's code.
        OrderApi.getInstance().getOrder(this, param, "3", "tickets");
    }

    @Override
    public boolean dispatchResult(String result) {
        // Returning false lets the dispatcher parse the body and call onResponse.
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
            if (orderEntity.getCode() == 0) {
                // The cart is ordered as a whole, so it is emptied before paying.
                AppDatabase.getInstance(this).clearTickets();
                // Refreshed at once so the badge and total show the emptied cart while the pay
                // screen opens.
                refreshCart();
                ApiUtils.startWxPayActivity(this, "门票销售",
                        orderEntity.getData().getMoney(), "3",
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
