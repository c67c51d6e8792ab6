/*
 * Drives venue booking through the booking tab. openBooking starts MainActivity, waits for area
 * "1", clicks a sport row and builds ReservationActivity from the recorded intent. It keeps that
 * intent so a test can rebuild the screen and fetch the slot grid again. stadiumPage reaches a
 * stadium's view through two nested ViewPagers: days, then stadiums within today's page. cells
 * collects the slot TextViews, which are recognised by their SubscribEntity tags. call posts forms
 * straight to the server with OkHttp to log in or book as another phone, changing server state
 * behind the app. Outcomes are read from the selection chips, the price text, toasts, AppPrefs and
 * the intent that submit starts.
 */
package com.selnelor.app;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.entity.SubscribEntity;
import com.selnelor.app.main.mine.login.LoginDelegate;
import com.selnelor.app.main.reservation.activity.ReservationActivity;
import com.selnelor.app.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K1: venue booking from the booking tab, and its refusals. */
public class BookingTest extends AppTestSupport {
    /**
     * Stays null when a test throws before openBooking builds the activity, which is why closeMain
     * checks it.
     */
    private ActivityController<MainActivity> controller;
    private ReservationActivity booking;
    /**
     * Kept so a test can build a second ReservationActivity with the same extras and get a freshly
     * loaded grid.
     */
    private Intent bookingIntent;

    @After
    public void closeMain() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Booking tab -> the sport at that position (0 badminton) -> its booking screen. */
    private ReservationActivity openBooking(int sport) throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The area id is stored from a reply, and the booking tab is only used once it is "1".
        waitFor(() -> "1".equals(AppPrefs.getString2("area_id")));
        main.findViewById(R.id.tab_reservation).performClick();
        final RecyclerView sports = main.findViewById(R.id.id_rv_sports);
        // The sports list fills from a reply; getChildAt below indexes laid-out children, so the
        // position must be on screen.
        waitFor(() -> sports.getChildCount() > 0);
        sports.getChildAt(sport).performClick();
        bookingIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReservationActivity.class.getName(), bookingIntent.getComponent().getClassName());
        booking = Robolectric.buildActivity(ReservationActivity.class, bookingIntent).setup().get();
        return booking;
    }

    /** The view of today's page for the stadium at that position, once the stadiums have arrived. */
    private View stadiumPage(int position) throws Exception {
        ViewPager days = booking.findViewById(R.id.viewpager);
        // A child in the day pager means today's fragment has a view, so getView below is not
        // null.
        waitFor(() -> days.getAdapter() != null && days.getChildCount() > 0);
        Fragment today = (Fragment) days.getAdapter().instantiateItem(days, 0);
        final ViewPager stadiums = today.getView().findViewById(R.id.viewpager);
        // Waits until the stadium pager has laid out more children than the requested position, so
        // that page's fragment has a view.
        waitFor(() -> stadiums.getAdapter() != null && stadiums.getChildCount() > position);
        return ((Fragment) stadiums.getAdapter().instantiateItem(stadiums, position)).getView();
    }

    /** The slot cells under root, row by row (time), each row field by field. */
    private static List<TextView> cells(View root) {
        List<TextView> found = new ArrayList<>();
        // A tagged view is taken as a cell and its children are not searched.
        if (root.getTag() instanceof SubscribEntity) {
            found.add((TextView) root);
        } else if (root instanceof ViewGroup) {
            // Depth-first order follows the layout: with four fields per row, index 0 is row 0
            // field 0 and index 5 is row 1 field 1, so 24 cells make six time rows.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(cells(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String chip(View page, int index) {
        // Each child of selectedList is one chip, and its label view holds the field and time
        // range.
        return text(((ViewGroup) page.findViewById(R.id.selectedList)).getChildAt(index), R.id.label);
    }

    /** Calls the server directly (as another phone would), answering its JSON reply. */
    private JsonObject call(String endpoint, String token, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Params are name, value pairs; an odd count would read past the array at i + 1 and throw.
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "/api/" + endpoint).post(form.build());
        // Login passes null and so sends no Authorization header; every other call sends the token
        // as a Bearer header.
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        // try-with-resources closes the response after its body has been read once and parsed.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private String login(String mobile, String password) throws Exception {
        // The token is taken from the reply's data object; a refused login without that object
        // would fail here.
        return call("login", null, "mobile", mobile, "password", password)
                .getAsJsonObject("data").get("token").getAsString();
    }

    private static String slotId(TextView cell) {
        return ((SubscribEntity) cell.getTag()).getId();
    }

    @Test
    public void bookTwoSlotsAcceptNoticeAndGoToPay() throws Exception {
        // Stored before opening, so the app treats this phone as logged in when it submits.
        AppPrefs.putString2("token", login("13800000001", "123456"));
        openBooking(0);
        assertEquals("羽毛球", text(booking.getWindow().getDecorView(), R.id.toolbar_title));
        assertEquals(7, ((TabLayout) booking.findViewById(R.id.tabs)).getTabCount());
        View page = stadiumPage(0);
        assertNotNull(findText(page, "1号场"));
        assertNotNull(findText(page, "09:00"));
        List<TextView> cells = cells(page);
        // Six time rows of four fields each, as traced in cells.
        assertEquals(24, cells.size());
        assertEquals("30元", cells.get(0).getText().toString());

        // 1号场 09:00 and 2号场 10:00 (four fields per row).
        cells.get(0).performClick();
        cells.get(5).performClick();
        assertEquals("1号场 09:00-10:00", chip(page, 0));
        assertEquals("2号场 10:00-11:00", chip(page, 1));
        // Two slots at 30 each give 60.0, shown with one decimal; the pay intent later carries it
        // as "60.00".
        assertEquals("合计：60.0元", text(page, R.id.priceText));

        // First the booking notice, agreed to in its dialog.
        page.findViewById(R.id.submitButton).performClick();
        // The notice has not been agreed to yet, so the first submit only shows this toast and
        // opens the notice dialog.
        assertEquals("请阅读并同意订场须知", ShadowToast.getTextOfLatestToast());
        // The dialog appears before its text has arrived, so the wait also needs non-empty
        // content.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_content_text).length() > 0);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("场地预订须知", text(notice.getWindow().getDecorView(), R.id.feedback_title));
        findText(notice.getWindow().getDecorView(), "同意").performClick();
        // Agreeing is recorded under the "reservation" key, so the next submit is not stopped
        // again.
        assertTrue(AppPrefs.isAgreed("reservation"));

        page.findViewById(R.id.submitButton).performClick();
        // The order request goes to the server first, so the pay screen's start is awaited with
        // peek, which leaves it to be taken.
        waitFor(() -> shadowOf(booking).peekNextStartedActivity() != null);
        Intent pay = shadowOf(booking).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("场地预订", pay.getStringExtra("name"));
        assertEquals("60.00", pay.getStringExtra("price"));
        // Type "6" is the same value that call sends when booking directly.
        assertEquals("6", pay.getStringExtra("type"));
        assertNotNull(pay.getStringExtra("orderNum"));
        assertNotNull(pay.getStringExtra("orderId"));
    }

    @Test
    public void thirdSlotAndSoldSlotAreRefusedByTheApp() throws Exception {
        // Not logged in: selling state and the two-slot limit are checked by the app before any
        // submit.
        openBooking(0);
        View page = stadiumPage(0);
        // Another user books 1号场 14:00 today; the grid opened again shows it sold.
        String held = slotId(cells(page).get(8));
        // A code of 0 from the direct order call means the second phone now holds cell 8's slot.
        assertEquals(0, call("order", login("13800000002", "654321"), "area_id", "1", "param", held, "type", "6")
                .get("code").getAsInt());
        // The grid from before the direct booking still shows the slot free, so a new screen is
        // built from the saved intent to load it again.
        booking = Robolectric.buildActivity(ReservationActivity.class, bookingIntent).setup().get();
        page = stadiumPage(0);
        List<TextView> cells = cells(page);

        assertEquals("已售", cells.get(8).getText().toString());
        cells.get(8).performClick();
        assertEquals("已售", ShadowToast.getTextOfLatestToast());
        // Clicking a sold cell only shows a toast; no chip is added.
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.selectedList)).getChildCount());

        cells.get(0).performClick();
        cells.get(5).performClick();
        cells.get(6).performClick();
        // With two chips already, the third pick is refused and the list stays at two.
        assertEquals("最多只能预订2个场地", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.selectedList)).getChildCount());

        // Dropping one keeps the other's own field in its label.
        cells.get(5).performClick();
        // Clicking a picked cell again removes its chip.
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.selectedList)).getChildCount());
        assertEquals("1号场 09:00-10:00", chip(page, 0));
        // One slot left: 30 shown as 30.0.
        assertEquals("合计：30.0元", text(page, R.id.priceText));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h640dp-xxhdpi")
    public void twoWidePicksStayInsideANarrowScreen() throws Exception {
        // Sport position 2 is measured under native graphics at 320dp wide and xxhdpi, so chip
        // widths come from a real layout.
        openBooking(2);
        View page = stadiumPage(0);
        cells(page).get(0).performClick();
        cells(page).get(3).performClick();
        ViewGroup picked = page.findViewById(R.id.selectedList);
        // Widths are only set after a layout pass, which waitFor lets the looper run.
        waitFor(() -> picked.getChildAt(1).getWidth() > 0);
        assertEquals("五人制2号 15:00-17:00", chip(page, 1));
        // The second chip's right edge must not pass the list's inner right edge, its width minus
        // right padding.
        assertTrue(picked.getChildAt(1).getRight() <= picked.getWidth() - picked.getPaddingRight());
    }

    @Test
    public void slotTakenMeanwhileIsRefusedByTheServer() throws Exception {
        String token = login("13800000001", "123456");
        AppPrefs.putString2("token", token);
        openBooking(0);
        booking.transferValue(true);
        View page = stadiumPage(0);
        List<TextView> cells = cells(page);

        // Another user books 3号场 09:00 after this grid was loaded.
        String other = login("13800000002", "654321");
        // The other phone books cell 2 after this grid loaded, so the app still shows it free.
        assertEquals(0, call("order", other, "area_id", "1", "param", slotId(cells.get(2)), "type", "6")
                .get("code").getAsInt());
        cells.get(2).performClick();
        // This submit reaches the server, which refuses the taken slot; no pay screen is started
        // for it.
        page.findViewById(R.id.submitButton).performClick();
        // Then a free slot: only its order reaches the pay screen.
        cells.get(2).performClick();
        // Clicking cell 2 again drops it, so only cell 3 is in the second order.
        cells.get(3).performClick();
        page.findViewById(R.id.submitButton).performClick();
        waitFor(() -> shadowOf(booking).peekNextStartedActivity() != null);
        // A single slot at 30 gives "30.00".
        assertEquals("30.00", shadowOf(booking).getNextStartedActivity().getStringExtra("price"));
        // The queue is now empty, so the refused submit started no screen.
        assertNull(shadowOf(booking).getNextStartedActivity());
        // This phone's order list with status 0 holds exactly one order, the free slot's.
        assertEquals(1, call("orderlist", token, "area_id", "1", "status", "0")
                .getAsJsonObject("data").getAsJsonArray("list").size());
    }

    @Test
    public void loggedOutOrStaleTokenGoesToLogin() throws Exception {
        openBooking(0);
        View page = stadiumPage(0);
        cells(page).get(0).performClick();
        page.findViewById(R.id.submitButton).performClick();
        // With no token the app stops before any request: it shows a toast and starts
        // LoginDelegate.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginDelegate.class.getName(),
                shadowOf(booking).getNextStartedActivity().getComponent().getClassName());

        // A token the server no longer knows: code 13, the user is cleared and sent to log in.
        AppPrefs.putString2("token", "stale");
        booking.transferValue(true);
        page.findViewById(R.id.submitButton).performClick();
        // The refusal arrives by reply, so the login screen's start is awaited before it is
        // checked.
        waitFor(() -> shadowOf(booking).peekNextStartedActivity() != null);
        assertEquals(LoginDelegate.class.getName(),
                shadowOf(booking).getNextStartedActivity().getComponent().getClassName());
        // The stale token is cleared from AppPrefs along with the switch to login.
        assertEquals("", AppPrefs.getString2("token"));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
