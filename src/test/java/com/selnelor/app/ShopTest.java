/*
 * Robolectric checks of the ticket and mall carts, search and checkout against the support class's
 * server. Every activity is built through open, which records its controller so the @After hook
 * destroys all of them. The carts are kept in AppDatabase, a store that outlives one test, so the
 * @Before hook empties both tables and tests can seed rows directly. next waits for a launch and
 * pops it, and its intent is then used to build the next screen, so each flow runs from the home
 * tiles through a cart to the pay screen with each intent's extras checked on the way.
 */
package com.selnelor.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.activity.BuyTicketsActivity;
import com.selnelor.app.main.index.activity.SearchActivity;
import com.selnelor.app.main.index.entity.TicketEntity;
import com.selnelor.app.main.index.sportmall.AppDatabase;
import com.selnelor.app.main.index.sportmall.SportMallActivity;
import com.selnelor.app.main.index.sportmall.cart.ShopCartActivity;
import com.selnelor.app.main.index.sportmall.entity.GoodsEntity;
import com.selnelor.app.main.match.match.MatchDetailActivity;
import com.selnelor.app.main.mine.login.LoginDelegate;
import com.selnelor.app.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G1 tickets, I1 the sport mall, J1 goods and match search, and the checkout rules. */
public class ShopTest extends AppTestSupport {
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private AppDatabase database;

    @Before
    public void emptyCarts() {
        // The carts live in a database that outlasts a test.
        database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Both tables are cleared because a cart left by one test would change the counts and
        // totals asserted in the next.
        database.clearGoods();
        database.clearTickets();
    }

    @After
    public void destroy() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** The home tab once the first area's services are shown. */
    private MainActivity home(int position) throws Exception {
        MainActivity home = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("position", position));
        // Waits until the first area has been chosen and saved as area_id "1", since the service
        // tiles and the mall depend on it.
        waitFor(() -> "1".equals(AppPrefs.getString2("area_id")));
        return home;
    }

    /** The next screen the activity started (waiting for it), which must be of that type. */
    private static Intent next(Activity from, Class<?> type) throws Exception {
        // peek does not remove the intent, so the loop can wait for a launch that happens after a
        // server reply; the get that follows then consumes it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Dialog dialog(Activity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        // Drains the main looper first because the dialog fragment is committed asynchronously;
        // without it the lookup by tag returns null.
        return ((DialogFragment) ((android.support.v4.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** The mall's cart badge, laid over the cart icon. */
    private static TextView badge(SportMallActivity mall) {
        // Takes the second child of the cart icon's parent, so it relies on the badge coming right
        // after the icon in that layout.
        return (TextView) ((ViewGroup) mall.findViewById(R.id.img_cart).getParent()).getChildAt(1);
    }

    @Test
    public void ticketsFromServiceTileThroughCartToPayScreen() throws Exception {
        MainActivity home = home(0);
        final RecyclerView tiles = home.findViewById(R.id.service_list);
        // Six tiles once services load; index 2 opens tickets, and index 5 the mall in the tests
        // below.
        waitFor(() -> tiles.getChildCount() == 6);
        tiles.getChildAt(2).performClick();
        BuyTicketsActivity tickets = open(BuyTicketsActivity.class, next(home, BuyTicketsActivity.class));
        final RecyclerView rows = tickets.findViewById(R.id.rv_tickets);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("成人游泳单次票", text(rows.getChildAt(0), R.id.tv_ticket_name));

        // Two taps on a row's buy button store one row with count 2.
        rows.getChildAt(0).findViewById(R.id.btn_ticket_buy).performClick();
        // Each tap adds to the same stored row, so two taps on a 30.00 ticket give count 2 and
        // total 60.00.
        rows.getChildAt(0).findViewById(R.id.btn_ticket_buy).performClick();
        assertEquals("2", text(tickets.getWindow().getDecorView(), R.id.tv_ticket_count));
        assertEquals("总金额:60.00元", text(tickets.getWindow().getDecorView(), R.id.tv_ticket_total));

        // A row tap opens the ticket dialog with the ticket notice; it adds one more.
        rows.getChildAt(1).performClick();
        final Dialog detail = dialog(tickets, "ticket");
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_notice).startsWith("门票购买须知"));
        assertEquals("¥15.00", text(detail.getWindow().getDecorView(), R.id.tv_price));
        detail.findViewById(R.id.btn_join_cart).performClick();
        // The dialog's add raises the shared count from 2 to 3, across both rows.
        assertEquals("3", text(tickets.getWindow().getDecorView(), R.id.tv_ticket_count));

        tickets.findViewById(R.id.tv_ticket_cart).performClick();
        Intent intent = next(tickets, ShopCartActivity.class);
        // Cart type 2 is the ticket cart; the mall opens it with type 1.
        assertEquals(2, intent.getIntExtra("type", 0));
        ShopCartActivity cart = open(ShopCartActivity.class, intent);
        assertEquals(2, ((RecyclerView) cart.findViewById(R.id.rv_cart)).getAdapter().getItemCount());
        // Two rows, the 30.00 ticket twice plus one 15.00 ticket: 60.00 + 15.00 = 75.00.
        assertEquals("总金额:75.00元", text(cart.getWindow().getDecorView(), R.id.tv_cart_total));

        // Logging in only after the cart is open shows checkout reads the login state at tap time.
        logIn("13800000001", "123456");
        cart.findViewById(R.id.btn_cart_checkout).performClick();
        intent = next(cart, WXPayEntryActivity.class);
        // The pay-screen extras are strings: type "3" for tickets, "2" for goods.
        assertEquals("3", intent.getStringExtra("type"));
        assertEquals("75.00", intent.getStringExtra("price"));
        assertEquals("门票销售", intent.getStringExtra("name"));
        assertTrue(!TextUtils.isEmpty(intent.getStringExtra("orderId")));
        // A successful checkout empties the ticket table.
        assertTrue(database.queryAllTickets().isEmpty());
    }

    @Test
    public void mallFromServiceTileThroughCartToPayScreen() throws Exception {
        MainActivity home = home(0);
        final RecyclerView tiles = home.findViewById(R.id.service_list);
        waitFor(() -> tiles.getChildCount() == 6);
        tiles.getChildAt(5).performClick();
        SportMallActivity mall = open(SportMallActivity.class, next(home, SportMallActivity.class));
        final RecyclerView categories = mall.findViewById(R.id.category_list);
        final RecyclerView goods = mall.findViewById(R.id.goods_list);
        // The first category's two goods and the three categories both load before anything is
        // tapped.
        waitFor(() -> categories.getChildCount() == 3 && goods.getChildCount() == 2);

        // Another category, then back to the first.
        categories.getChildAt(1).performClick();
        waitFor(() -> goods.getChildCount() == 3);
        assertEquals("泳镜", text(goods.getChildAt(0), R.id.tv_name));
        categories.getChildAt(0).performClick();
        waitFor(() -> goods.getChildCount() == 2);

        // Three adds of the 19.90 goods: the ball flies, the badge counts, the total has two decimals.
        for (int i = 0; i < 3; i++) {
            // Three taps on the second goods add it three times and each starts a flying-ball
            // view.
            goods.getChildAt(1).findViewById(R.id.iv_join_cart).performClick();
        }
        assertEquals(View.VISIBLE, badge(mall).getVisibility());
        assertEquals("3", badge(mall).getText().toString());
        // 3 × 19.90 summed as doubles may print with trailing digits, so amount() parses it and
        // compares with a tolerance.
        assertEquals(59.70, amount(text(mall.getWindow().getDecorView(), R.id.tv_total_price)), 0.001);
        final ViewGroup decor = (ViewGroup) mall.getWindow().getDecorView();
        final int layers = decor.getChildCount();
        // The count is taken after three balls were added to the decor, so a drop of three means
        // each ball's view was removed when its flight ended.
        waitFor(() -> decor.getChildCount() == layers - 3);

        // The goods dialog shows the goods notice and adds to the cart.
        goods.getChildAt(0).performClick();
        final Dialog detail = dialog(mall, "goods");
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.descText).startsWith("商品购买须知"));
        assertEquals("羽毛球拍", text(detail.getWindow().getDecorView(), R.id.tv_title));
        detail.findViewById(R.id.add_cart_btn).performClick();

        mall.findViewById(R.id.img_cart).performClick();
        Intent intent = next(mall, ShopCartActivity.class);
        // Cart type 1 is the goods cart.
        assertEquals(1, intent.getIntExtra("type", 0));
        ShopCartActivity cart = open(ShopCartActivity.class, intent);
        final RecyclerView cartRows = cart.findViewById(R.id.rv_cart);
        waitFor(() -> cartRows.getChildCount() == 2);
        // One fewer of the 19.90 goods.
        cartRows.getChildAt(0).findViewById(R.id.tv_cart_minus).performClick();
        // Two of the 19.90 goods (39.80) plus the 129.00 goods from the dialog gives 168.80.
        assertEquals("总金额:168.80元", text(cart.getWindow().getDecorView(), R.id.tv_cart_total));

        logIn("13800000001", "123456");
        // Checkout is tapped in the mall, not in the cart, yet it charges the cart's edited amount
        // because both screens share the database.
        mall.findViewById(R.id.btn_checkout).performClick();
        intent = next(mall, WXPayEntryActivity.class);
        assertEquals("2", intent.getStringExtra("type"));
        assertEquals("168.80", intent.getStringExtra("price"));
        assertEquals("商品销售", intent.getStringExtra("name"));
        assertTrue(database.queryAllGoods().isEmpty());
    }

    @Test
    public void searchGoodsFromMallAndMatchesFromMatchTab() throws Exception {
        MainActivity home = home(0);
        final RecyclerView tiles = home.findViewById(R.id.service_list);
        waitFor(() -> tiles.getChildCount() == 6);
        tiles.getChildAt(5).performClick();
        SportMallActivity mall = open(SportMallActivity.class, next(home, SportMallActivity.class));
        mall.findViewById(R.id.layout_picker).performClick();
        Intent intent = next(mall, SearchActivity.class);
        // Type 1 makes SearchActivity search goods; the match tab opens it with type 2.
        assertEquals(1, intent.getIntExtra("type", 0));
        SearchActivity goods = open(SearchActivity.class, intent);
        ((EditText) goods.findViewById(R.id.search_edit)).setText("泳");
        goods.findViewById(R.id.btn_search_go).performClick();
        final RecyclerView found = goods.findViewById(R.id.rv_search_result);
        waitFor(() -> found.getChildCount() == 3);
        found.getChildAt(2).performClick();
        // The third match for the keyword opens the goods dialog under the same "goods" tag the
        // mall uses.
        assertEquals("游泳毛巾", text(dialog(goods, "goods").getWindow().getDecorView(), R.id.tv_title));

        // The match tab's search button searches the area's matches by title.
        home.findViewById(R.id.tab_match).performClick();
        // Switching tabs commits a fragment asynchronously; idling makes sure the tab's search
        // button exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.fab).performClick();
        intent = next(home, SearchActivity.class);
        assertEquals(2, intent.getIntExtra("type", 0));
        SearchActivity matches = open(SearchActivity.class, intent);
        ((EditText) matches.findViewById(R.id.search_edit)).setText("滨江");
        matches.findViewById(R.id.btn_search_go).performClick();
        final RecyclerView matchRows = matches.findViewById(R.id.rv_search_result);
        waitFor(() -> matchRows.getChildCount() == 2);
        matchRows.getChildAt(1).performClick();
        intent = next(matches, MatchDetailActivity.class);
        assertEquals("102", intent.getStringExtra("article_id"));
        assertEquals(server.baseUrl() + "/page/match-102.html", intent.getStringExtra("url"));
        // The detail screen gets the match id, its page URL on the server and a deadline date as
        // separate extras.
        assertEquals("2027-04-01", intent.getStringExtra("getBaomingjiezhi_time"));
    }

    @Test
    public void mallOfAnAreaWithoutGoodsOpensEmpty() throws Exception {
        // Area 2 has no goods, so the mall is opened on it directly without the home screen.
        AppPrefs.putString2("area_id", "2");
        final RecyclerView categories = open(SportMallActivity.class, new Intent()).findViewById(R.id.category_list);
        // The adapter is set only after the server answers; its item count of zero is checked
        // after that.
        waitFor(() -> categories.getAdapter() != null);
        assertEquals(0, categories.getAdapter().getItemCount());
    }

    @Test
    public void checkoutNeedsALoginThatTheServerKnowsAndANonEmptyCart() throws Exception {
        AppPrefs.putString2("area_id", "1");
        SportMallActivity mall = open(SportMallActivity.class, new Intent());
        mall.findViewById(R.id.btn_checkout).performClick();
        // Logged out, the checkout button goes straight to login.
        next(mall, LoginDelegate.class);

        logIn("13800000001", "123456");
        mall.findViewById(R.id.btn_checkout).performClick();
        assertEquals("购物车为空,请先去购物", ShadowToast.getTextOfLatestToast());
        // With an empty cart only the toast appears and no screen is started.
        assertNull(shadowOf(mall).getNextStartedActivity());

        // A token the server does not know: the user is logged out and sent to login, cart kept.
        AppPrefs.putString2("token", "expired");
        // One goods row so the cart is not empty and checkout reaches the server with the rejected
        // token.
        GoodsEntity bat = new GoodsEntity(null, "11", "羽毛球拍", "", "129.00", 1);
        database.insertGoods(bat);
        mall.findViewById(R.id.btn_checkout).performClick();
        next(mall, LoginDelegate.class);
        assertEquals("", AppPrefs.getString2("token"));
        // The rejected token logs the user out but leaves the cart row in place.
        assertEquals(1, database.queryAllGoods().size());

        // The ticket screen asks for a login too.
        BuyTicketsActivity tickets = open(BuyTicketsActivity.class, new Intent());
        tickets.findViewById(R.id.btn_ticket_submit).performClick();
        next(tickets, LoginDelegate.class);
    }

    @Test
    public void serverRefusesGoodsAndTicketsItDoesNotSellInTheArea() throws Exception {
        AppPrefs.putString2("area_id", "1");
        logIn("13800000001", "123456");
        // Goods id 999 is not sold in area 1, so the server refuses it by id.
        database.insertGoods(new GoodsEntity(null, "999", "不存在的商品", "", "1.00", 1));
        Intent intent = new Intent().putExtra("type", 1);
        ShopCartActivity cart = open(ShopCartActivity.class, intent);
        cart.findViewById(R.id.btn_cart_checkout).performClick();
        waitFor(() -> "商品不存在: 999".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(cart).getNextStartedActivity());
        // A refused checkout keeps the cart row and starts no screen.
        assertEquals(1, database.queryAllGoods().size());

        // Ticket 301 is sold in area 2 only.
        database.insertTicket(new TicketEntity(null, "301", "网球场单次票", "", "", "40.00", "", 1));
        ShopCartActivity ticketCart = open(ShopCartActivity.class, new Intent().putExtra("type", 2));
        ticketCart.findViewById(R.id.btn_cart_checkout).performClick();
        waitFor(() -> "门票不存在: 301".equals(ShadowToast.getTextOfLatestToast()));
        // The refused ticket row also stays in its table.
        assertEquals(1, database.queryAllTickets().size());
    }

    /** The amount in a total such as "总金额:59.699999999999996元" (the mall sums doubles). */
    private static double amount(String total) {
        // Strips every character but digits and dots, so "总金额:59.699999999999996元" becomes
        // 59.699999999999996; it relies on the label holding no other digits or dots.
        return Double.parseDouble(total.replaceAll("[^0-9.]", ""));
    }
}
