/*
 * Drives the Mine tab of MainActivity under Robolectric against the test server. Each test logs
 * in, places orders straight over HTTP with the stored token, then opens the tab and walks through
 * the screens it starts: the order lists, the per-kind lists and settings. A screen is reached by
 * reading the next started intent from the activity before it and building that activity with the
 * same intent, so the click must come before follow. The controller and main activity are shared
 * by a test's steps and torn down after it, while AppPrefs holds the token that the server calls
 * read. Each load is awaited with waitFor polling.
 */
package com.selnelor.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.activity.NewsDetailActivity;
import com.selnelor.app.main.match.OrderApi;
import com.selnelor.app.main.mine.activity.MyClassListActivity;
import com.selnelor.app.main.mine.activity.MyGoodsListActivity;
import com.selnelor.app.main.mine.activity.MyMatchListActivity;
import com.selnelor.app.main.mine.activity.MyPaymentListActivity;
import com.selnelor.app.main.mine.activity.MyReservationActivity;
import com.selnelor.app.main.mine.activity.MySettingActivity;
import com.selnelor.app.main.mine.activity.MyTeachersActivity;
import com.selnelor.app.main.mine.activity.MyTicketsActivity;
import com.selnelor.app.main.mine.login.FindPasswordDelegate;
import com.selnelor.app.main.mine.login.LoginDelegate;
import com.selnelor.app.main.mine.login.entity.BaseEntity;
import com.selnelor.app.network2.ResponseCallback;
import com.selnelor.app.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M1 orders by status, M2 the "my" lists, M3 settings, from the Mine tab; and their refusals. */
@Config(qualifiers = "w360dp-h800dp")
public class MyListsTest extends AppTestSupport {
    /**
     * Order params for types 3 and 2 are JSON with id and num arrays whose entries match by
     * position; with the server's data TICKETS reads back as 成人游泳单次票×2 at 60.00, and GOODS as
     * 羽毛球拍×1.
     */
    private static final String TICKETS = "{\"id\":[\"101\"],\"num\":[2]}";
    private static final String GOODS = "{\"id\":[\"11\"],\"num\":[1]}";

    /**
     * Set by openMine; it stays null in a test that never opens the tab, which is why closeMain
     * checks it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void closeMain() {
        if (controller != null) {
            // Takes MainActivity through pause, stop and destroy, so no live main activity is
            // carried into the next test.
            controller.pause().stop().destroy();
        }
    }

    /** The Mine tab, once the home feed has stored the first area. */
    private void openMine() throws Exception {
        // Extra position 3 selects the Mine tab; PaymentTest checks that the success page sends
        // the same extra to come back here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 3);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
        // Waits until the home feed has stored area_id "1", the same area that call sends, so the
        // tab has loaded before a test clicks in it.
        waitFor(() -> "1".equals(AppPrefs.getString2("area_id")));
    }

    /** Calls the server in area 1 with the stored token (as the other screens would), answering its JSON. */
    private JsonObject call(String endpoint, String... params) throws Exception {
        // Every call sends area_id 1 first; params are read as name/value pairs, so an odd count
        // would index past the end of the array.
        FormBody.Builder form = new FormBody.Builder().add("area_id", "1");
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        // The token is read from AppPrefs at call time, so logIn must run first for the server to
        // accept the call as that user.
        Request request = new Request.Builder().url(server.baseUrl() + "/api/" + endpoint)
                .header("Authorization", "Bearer " + AppPrefs.getString2("token")).post(form.build()).build();
        // Runs synchronously on the test thread with a new client; try-with-resources closes the
        // response once its body is read and parsed as a JSON object.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Places an order of that type, answering its order_id. */
    private String order(String type, String param) throws Exception {
        // The type picks the kind of order, as these tests use it: 6 a venue booking, 3 tickets, 5
        // a class, 2 goods and 1 a match sign-up.
        JsonObject reply = call("order", "type", type, "param", param);
        // Fails the test, with the whole reply as the message, unless code is 0.
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return reply.getAsJsonObject("data").get("order_id").getAsString();
    }

    /** Builds the screen `from` started last, checking its class. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so several follows on
        // the same activity consume intents in the order they were started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the new activity through create, start and resume and makes it visible, so
        // the screen is returned as a user would see it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list of a screen once it shows that many rows. */
    private static RecyclerView rows(Activity screen, int id, int count) throws Exception {
        final RecyclerView list = screen.findViewById(id);
        // Waits for exactly count laid-out rows; a list that lays out more rows keeps this wait
        // from ending.
        waitFor(() -> list.getChildCount() == count);
        return list;
    }

    /** Opens Mine menu row `position` and answers the first row of its list. */
    private View firstRow(int position, Class<? extends Activity> screen, int listId) throws Exception {
        ((RecyclerView) main.findViewById(R.id.menu_recycler)).getChildAt(position).performClick();
        // Menu positions as the tests pass them: 1 venue bookings, 2 tickets, 3 classes, 4 goods,
        // 5 coaches, 6 matches, 7 settings.
        return rows(follow(main, screen), listId, 1).getChildAt(0);
    }

    /** The pay screen a row's pay view opened, checking the order and type it was given. */
    private static void assertPayScreen(View payView, String orderId, String type) {
        payView.performClick();
        // The row's context is the list activity that holds it, so the pay intent is read from
        // that activity and not from main.
        Intent intent = shadowOf((Activity) payView.getContext()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), intent.getComponent().getClassName());
        // The order id and the order type reach the pay screen as string extras; the type is the
        // same one the order was placed with.
        assertEquals(orderId, intent.getStringExtra("orderId"));
        assertEquals(type, intent.getStringExtra("type"));
    }

    private static String text(View root, int id) {
        // The view under id must be a TextView, or the cast throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Looks the id up from the window's decor view, so toolbar views are found the same way as
        // views in a row.
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void ordersByStatusWithPayAndCancel() throws Exception {
        // Both orders exist before the tab opens so the pending list loads both, tickets placed
        // first and goods second.
        logIn("13800000001", "123456");
        String tickets = order("3", TICKETS);
        order("2", GOODS);
        openMine();

        // topaid_order, paid_order and drop_order all open MyPaymentListActivity, told apart by
        // the toolbar title.
        main.findViewById(R.id.topaid_order).performClick();
        MyPaymentListActivity pending = follow(main, MyPaymentListActivity.class);
        assertEquals("待付款订单列表", text(pending, R.id.toolbar_title));
        // Rows follow the order of placing: tickets at index 0, goods at index 1.
        RecyclerView list = rows(pending, R.id.recycler_view, 2);
        View first = list.getChildAt(0);
        // On these rows begin_time holds the order line, item_name the amount and name the status;
        // minus_btn is the pay view and add_btn the cancel view.
        assertEquals("订单：成人游泳单次票×2", text(first, R.id.begin_time));
        assertEquals("60.00", text(first, R.id.item_name));
        assertEquals("状态：待支付", text(first, R.id.name));
        assertPayScreen(first.findViewById(R.id.minus_btn), tickets, "3");

        // Cancel turns the row cancelled in place.
        final View second = list.getChildAt(1);
        second.findViewById(R.id.add_btn).performClick();
        // The status changes on the same row view without a reload, so the captured reference to
        // second stays valid.
        waitFor(() -> "状态：已取消".equals(text(second, R.id.name)));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // Once cancelled, both action views are hidden, so the row offers neither pay nor a second
        // cancel.
        assertEquals(View.GONE, second.findViewById(R.id.add_btn).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.minus_btn).getVisibility());

        // Paid with a card: the paid list holds the tickets, the cancelled list the goods.
        assertEquals(0, call("paywithcard", "order_id", tickets, "card_id", "1", "password", "111111")
                .get("code").getAsInt());
        // The payment went straight to the server, so the newly built paid list holds only the
        // tickets order.
        main.findViewById(R.id.paid_order).performClick();
        MyPaymentListActivity paid = follow(main, MyPaymentListActivity.class);
        assertEquals("已付款订单列表", text(paid, R.id.toolbar_title));
        View row = rows(paid, R.id.recycler_view, 1).getChildAt(0);
        assertEquals("状态：已支付", text(row, R.id.name));
        assertEquals(View.GONE, row.findViewById(R.id.add_btn).getVisibility());
        // Earlier intents from main have already been taken, so this follow reads the one started
        // by drop_order.
        main.findViewById(R.id.drop_order).performClick();
        row = rows(follow(main, MyPaymentListActivity.class), R.id.recycler_view, 1).getChildAt(0);
        // The goods order cancelled above is the only row on the cancelled list.
        assertEquals("订单：羽毛球拍×1", text(row, R.id.begin_time));
    }

    @Test
    public void myListsFromTheMenuWithPayAndCancel() throws Exception {
        logIn("13800000001", "123456");
        // Adds 86400000 ms, one day, to now and formats it as yyyyMMdd, so the booked slots lie
        // after today.
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 86400000L));
        // The venue param is a comma-separated list of two hyphenated items sharing that day,
        // which gives the two slot rows checked below.
        String venue = order("6", "101-" + day + "-0,102-" + day + "-0");
        String tickets = order("3", TICKETS);
        String lesson = order("5", "{\"id\":\"101\"}");
        order("2", GOODS);
        // A coach booking goes through baoming rather than order, and it is the row that the
        // coaches list shows.
        assertEquals(0, call("baoming", "coach_id", "1", "item_id", "1", "hour", "2").get("code").getAsInt());
        String signUp = call("matchapply", "article_id", "103", "activity_item_id", "1031", "name", "张三",
                "mobile", "13900000000", "id_number", "110101201001011234", "address", "杭州", "size", "M")
                .getAsJsonObject("data").get("activity_subscrib_id").getAsString();
        // The sign-up id from matchapply is passed with a trailing comma as the param of a type 1
        // order.
        order("1", signUp + ",");
        openMine();

        // Venue bookings: the slots of the booking, pay as type 6, cancel in place.
        final View booking = firstRow(1, MyReservationActivity.class, R.id.recycler_view);
        assertEquals("羽毛球馆", text(booking, R.id.title));
        assertEquals("金额：60.00元", text(booking, R.id.money));
        RecyclerView slots = booking.findViewById(R.id.item_list);
        // The nested adapter holds one item per booked slot, here the two that were ordered.
        assertEquals(2, slots.getAdapter().getItemCount());
        assertNotNull(findText(slots, "2号场"));
        assertNotNull(findText(slots, "09:00-10:00"));
        // As on the payment list, minus_btn pays and add_btn cancels.
        assertPayScreen(booking.findViewById(R.id.minus_btn), venue, "6");
        booking.findViewById(R.id.add_btn).performClick();
        waitFor(() -> "状态：已取消".equals(text(booking, R.id.begin_time)));

        // Tickets and classes pay as types 3 and 5.
        View row = firstRow(2, MyTicketsActivity.class, R.id.ticket_list);
        assertEquals("成人游泳单次票×2", text(row, R.id.tv_goods));
        assertEquals("状态：待支付", text(row, R.id.tv_status));
        assertPayScreen(row.findViewById(R.id.tv_pay), tickets, "3");
        row = firstRow(3, MyClassListActivity.class, R.id.recycler_view);
        assertEquals("少儿游泳暑期班", text(row, R.id.tv_title));
        assertPayScreen(row.findViewById(R.id.tv_pay), lesson, "5");

        // Goods: cancel in place.
        final View goods = firstRow(4, MyGoodsListActivity.class, R.id.recycler_view);
        assertEquals("羽毛球拍×1", text(goods, R.id.tv_goods));
        goods.findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> "状态：已取消".equals(text(goods, R.id.tv_status)));
        assertEquals(View.GONE, goods.findViewById(R.id.tv_pay).getVisibility());

        // Coaches and matches are shown only.
        row = firstRow(5, MyTeachersActivity.class, R.id.recycler_view);
        assertEquals("王海", text(row, R.id.tv_teacher_name));
        assertEquals("金额：400.00元", text(row, R.id.tv_teacher_price));
        // The coach row hides its pay view, although the two-hour booking was just made, and shows
        // that booking's amount.
        assertEquals(View.GONE, row.findViewById(R.id.tv_teacher_pay).getVisibility());
        row = firstRow(6, MyMatchListActivity.class, R.id.recycler_view);
        // The match row shows the event title, the chosen item and the participant sent in the
        // matchapply call.
        assertEquals("青少年篮球联赛", text(row, R.id.title));
        assertEquals("U12 组", text(row, R.id.item_name));
        assertEquals("参赛人：张三", text(row, R.id.name));
    }

    /** Cancels the first row, then scrolls to the end and back: bound again, the row stays cancelled. */
    private static void cancelFirstThenScroll(Activity screen, int listId, int cancelId, int statusId) throws Exception {
        final RecyclerView list = screen.findViewById(listId);
        // Waits for any rows at all, because these lists hold eight or more orders and how many
        // are laid out depends on the 800dp-high screen set in @Config.
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(cancelId).performClick();
        waitFor(() -> "状态：已取消".equals(text(list.getChildAt(0), statusId)));
        // Forty steps of 100 px down and then forty back, 4000 px each way, push the first row off
        // screen so it is recycled and bound again on the way back; its status must then come from
        // the cancelled order, not from the unpaid one first loaded.
        for (int dy : new int[]{100, -100}) {
            for (int i = 0; i < 40; i++) {
                list.scrollBy(0, dy);
            }
        }
        // After scrolling back, child 0 is the first row again, freshly bound.
        assertEquals("状态：已取消", text(list.getChildAt(0), statusId));
    }

    @Test
    public void cancelledRowsStayCancelledWhenScrolledBack() throws Exception {
        logIn("13800000001", "123456");
        // Eight orders of each kind make the lists long enough to scroll well past the screen.
        for (int i = 0; i < 8; i++) {
            order("3", TICKETS);
            order("2", GOODS);
        }
        openMine();
        RecyclerView menu = main.findViewById(R.id.menu_recycler);
        // Each click on main is followed at once, so each follow reads the intent that click
        // started.
        menu.getChildAt(2).performClick();
        cancelFirstThenScroll(follow(main, MyTicketsActivity.class), R.id.ticket_list, R.id.tv_cancel, R.id.tv_status);
        menu.getChildAt(4).performClick();
        cancelFirstThenScroll(follow(main, MyGoodsListActivity.class), R.id.recycler_view, R.id.tv_cancel, R.id.tv_status);
        main.findViewById(R.id.topaid_order).performClick();
        // On the payment list, cancel is add_btn and the status is shown in name.
        cancelFirstThenScroll(follow(main, MyPaymentListActivity.class), R.id.recycler_view, R.id.add_btn, R.id.name);
    }

    @Test
    public void settingsFindPasswordNotifyNoticeAndLogOut() throws Exception {
        logIn("13800000001", "123456");
        openMine();
        final ImageView head = main.findViewById(R.id.userinfo_head);
        // Waits for the avatar to load, so the user info is on screen before the tab is left.
        waitFor(() -> head.getDrawable() != null);
        ((RecyclerView) main.findViewById(R.id.menu_recycler)).getChildAt(7).performClick();
        MySettingActivity settings = follow(main, MySettingActivity.class);

        // On settings, the account management row opens FindPasswordDelegate, the change-password
        // row toggles the notification text shown in text_cache_size, and the cache row opens the
        // notice page.
        settings.findViewById(R.id.layout_account_management).performClick();
        assertEquals(FindPasswordDelegate.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("已开启", text(settings, R.id.text_cache_size));
        settings.findViewById(R.id.layout_change_password).performClick();
        // Each click on layout_change_password flips the text, so the second click below brings
        // back 已开启.
        assertEquals("注销通知", text(settings, R.id.text_cache_size));
        settings.findViewById(R.id.layout_change_password).performClick();
        assertEquals("已开启", text(settings, R.id.text_cache_size));
        settings.findViewById(R.id.layout_cache).performClick();
        Intent notice = shadowOf(settings).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), notice.getComponent().getClassName());
        // The notice page is built from the same intent, and its HTML is read back through the
        // shadow of the web view's loadDataWithBaseURL.
        NewsDetailActivity page = Robolectric.buildActivity(NewsDetailActivity.class, notice).setup().get();
        final ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.news_web));
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("场馆公告"));

        // Log out: back on the Mine tab, the login prompt instead of the user and avatar.
        settings.findViewById(R.id.button_logout).performClick();
        // Logout finishes the settings screen and clears both token and img in AppPrefs.
        assertTrue(settings.isFinishing());
        assertEquals("", AppPrefs.getString2("token"));
        assertEquals("", AppPrefs.getString2("img"));
        // The tab's layouts are checked only after main has been paused and resumed.
        controller.pause().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginmain_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.userinfo_layout).getVisibility());
    }

    @Test
    public void cancellingAnOrderPaidMeanwhileIsRefused() throws Exception {
        logIn("13800000001", "123456");
        String tickets = order("3", TICKETS);
        openMine();
        main.findViewById(R.id.topaid_order).performClick();
        final View row = rows(follow(main, MyPaymentListActivity.class), R.id.recycler_view, 1).getChildAt(0);

        // Paid by card elsewhere while the list shows it unpaid: its cancel is refused.
        assertEquals(0, call("paywithcard", "order_id", tickets, "card_id", "1", "password", "111111")
                .get("code").getAsInt());
        // Clearing toasts first lets the null check below prove that the cancel click raised no
        // toast.
        ShadowToast.reset();
        // The list still shows the order as unpaid, so its cancel view is visible and can be
        // clicked.
        row.findViewById(R.id.add_btn).performClick();
        // A one-element array lets the anonymous callback hand its reply to the waiting test.
        final BaseEntity[] reply = new BaseEntity[1];
        // Sends the same cancel request directly so the server's refusal can be read; the last
        // argument is the action string cancle.
        OrderApi.cancelOrder(new ResponseCallback() {
            @Override
            public boolean dispatchResult(String result) {
                return false;
            }

            @Override
            public void onFail(Exception e) {
            }

            @Override
            public void onResponse(Parcelable entity, int code, boolean fromCache, Object tag) {
                reply[0] = (BaseEntity) entity;
            }
        }, tickets, "cancle");
        waitFor(() -> reply[0] != null);
        // The server refuses with code 1 and that message; the list showed no toast for it and
        // keeps the row as unpaid.
        assertEquals(1, reply[0].getCode());
        assertEquals("订单不可取消", reply[0].getMessage());
        assertNull(ShadowToast.getLatestToast());
        assertEquals("状态：待支付", text(row, R.id.name));
    }

    @Test
    public void listsNeedALogin() throws Exception {
        // No logIn here, so the tab opens logged out.
        openMine();
        // Logged out: a list asks for a login first.
        ((RecyclerView) main.findViewById(R.id.menu_recycler)).getChildAt(1).performClick();
        // While logged out, a menu click shows the login toast and starts LoginDelegate instead of
        // a list.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginDelegate.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A token the server does not know: code 13, whose message the order list shows.
        AppPrefs.putString2("token", "expired");
        // With a token the server does not know, the payment list still opens and then shows the
        // message as a toast.
        main.findViewById(R.id.topaid_order).performClick();
        MyPaymentListActivity pending = follow(main, MyPaymentListActivity.class);
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // No adapter is set on the error reply, so the list shows no rows.
        assertNull(((RecyclerView) pending.findViewById(R.id.recycler_view)).getAdapter());
    }
}
