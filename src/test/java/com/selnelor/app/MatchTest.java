/*
 * Covers signing up for a match: from the match tab through the detail page, the item choice, the
 * contact form and the participant list to the pay screen. It also covers form validation,
 * redirection to login, and cancelling a participant. Before each test, noParticipants empties the
 * "add" preference and sets area 1. The next helper waits for and takes each started intent, and
 * the test then rebuilds that screen with Robolectric. form builds a contact form with every field
 * filled except the size. The "add" preference is checked after validation and after cancelling.
 */
package com.selnelor.app;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.match.match.AddContactActivity;
import com.selnelor.app.main.match.match.ApplyActivity;
import com.selnelor.app.main.match.match.MatchDetailActivity;
import com.selnelor.app.main.match.match.MatchSucessActivity;
import com.selnelor.app.main.mine.login.LoginDelegate;
import com.selnelor.app.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** L2: signing up for a match, from the match tab to the pay screen, and its error paths. */
public class MatchTest extends AppTestSupport {

    @Before
    public void noParticipants() {
        // Every test starts with no stored participants and a known area id.
        AppPrefs.putString2("add", "");
        AppPrefs.putString2("area_id", "1");
    }

    private static Intent next(android.app.Activity activity, Class<?> expected) throws Exception {
        // next waits, then takes the intent off the queue, and fails if a different screen was
        // started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The size field et_num is filled the same way in some tests, which bypasses its picker.
     */
    private static void fill(AddContactActivity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /** The contact form of match 101, item 1011 (50.00). */
    private static Intent formIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), AddContactActivity.class)
                .putExtra("article_id", "101").putExtra("activity_item_id", "1011");
    }

    /** The form filled in: every field valid but the size. */
    private static AddContactActivity form(Intent intent, String name, String idNumber) {
        // The size field is left untouched here. Callers either fill et_num themselves or leave it
        // empty.
        AddContactActivity form = Robolectric.buildActivity(AddContactActivity.class, intent).setup().get();
        fill(form, R.id.et_name, name);
        fill(form, R.id.et_phone, "13900000009");
        fill(form, R.id.et_id, idNumber);
        fill(form, R.id.et_address, "杭州市滨江区");
        return form;
    }

    @Test
    public void signUpFromMatchTabToPayScreen() throws Exception {
        logIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 2)).setup().get();
        final RecyclerView matches = main.findViewById(R.id.rv_articles);
        waitFor(() -> matches.getChildCount() > 0);
        matches.getChildAt(0).performClick();

        Intent intent = next(main, MatchDetailActivity.class);
        MatchDetailActivity detail = Robolectric.buildActivity(MatchDetailActivity.class, intent).setup().get();
        assertEquals(server.baseUrl() + "/page/match-101.html",
                shadowOf((WebView) detail.findViewById(R.id.match_web)).getLastLoadedUrl());
        // The deadline is shown inside a longer text, so the check only requires that it is
        // contained.
        assertTrue(((TextView) detail.findViewById(R.id.tv_match_deadline)).getText().toString().contains("2027-03-15"));
        detail.findViewById(R.id.btn_match_apply).performClick();

        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, next(detail, ApplyActivity.class)).setup().get();
        final RecyclerView items = apply.findViewById(R.id.rv_price);
        // Three items load, and row 2 is the one passed on as activity_item_id "1013".
        waitFor(() -> items.getChildCount() == 3);
        items.getChildAt(2).performClick();
        apply.findViewById(R.id.btn_apply_next).performClick();

        intent = next(apply, AddContactActivity.class);
        assertEquals("1013", intent.getStringExtra("activity_item_id"));
        AddContactActivity form = Robolectric.buildActivity(AddContactActivity.class, intent).setup().get();
        fill(form, R.id.et_name, "张三");
        fill(form, R.id.et_phone, "13900000009");
        fill(form, R.id.et_id, "330106199001010011");
        fill(form, R.id.et_address, "杭州市滨江区");
        // The size wheel: pick its third entry.
        form.findViewById(R.id.et_num).performClick();
        View finish = form.findViewById(R.id.tv_finish);
        ((NumberPicker) ((ViewGroup) finish.getParent().getParent()).getChildAt(1)).setValue(2);
        finish.performClick();
        assertEquals("L", ((TextView) form.findViewById(R.id.et_num)).getText().toString());
        // Once finished, the picker's views are removed, so tv_finish is no longer found.
        assertNull(form.findViewById(R.id.tv_finish));
        form.findViewById(R.id.btn_contact_submit).performClick();

        MatchSucessActivity list = Robolectric.buildActivity(MatchSucessActivity.class,
                next(form, MatchSucessActivity.class)).setup().get();
        final RecyclerView contacts = list.findViewById(R.id.rv_contact);
        waitFor(() -> contacts.getChildCount() == 1);
        assertEquals("张三", ((TextView) contacts.getChildAt(0)).getText().toString());
        list.findViewById(R.id.btn_match_submit).performClick();

        intent = next(list, WXPayEntryActivity.class);
        assertEquals("1", intent.getStringExtra("type"));
        // Item 1013 is ordered at "80.00" with type "1". The order id only has to be non-empty.
        assertEquals("80.00", intent.getStringExtra("price"));
        assertTrue(intent.getStringExtra("orderId").length() > 0);
    }

    @Test
    public void invalidFormFieldsAreRejectedBeforeSending() throws Exception {
        logIn("13800000001", "123456");
        // Each row holds the name, phone, id number, address, size and expected toast. Exactly one
        // field is invalid per row, so each toast comes from a single check; for example, the
        // phone "1390000" has 7 digits and the id number "3301061990" has 10 characters.
        String[][] cases = {
                {"", "13900000009", "330106199001010011", "杭州", "M", "请输入姓名"},
                {"张三", "1390000", "330106199001010011", "杭州", "M", "请输入正确的手机号码"},
                {"张三", "13900000009", "3301061990", "杭州", "M", "请输入正确的身份证号码"},
                {"张三", "13900000009", "330106199001010011", "", "M", "请输入地址"},
                {"张三", "13900000009", "330106199001010011", "杭州", "", "请选择服装号码"},
        };
        // One form is reused, and every field is overwritten on each round.
        AddContactActivity form = form(formIntent(), "", "");
        for (String[] c : cases) {
            fill(form, R.id.et_name, c[0]);
            fill(form, R.id.et_phone, c[1]);
            fill(form, R.id.et_id, c[2]);
            fill(form, R.id.et_address, c[3]);
            fill(form, R.id.et_num, c[4]);
            form.findViewById(R.id.btn_contact_submit).performClick();
            // Toasts are read without waiting because validation runs before any request is sent.
            assertEquals(c[5], ShadowToast.getTextOfLatestToast());
        }
        // Idling runs any posted work, so a delayed start would show up. None appears, and "add"
        // stays empty.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals("", AppPrefs.getString2("add"));
    }

    @Test
    public void loggedOutUserIsSentToLogin() throws Exception {
        // The url extra is empty and the deadline is given directly, so the detail screen opens
        // without the match tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity.class)
                .putExtra("article_id", "101").putExtra("url", "").putExtra("getBaomingjiezhi_time", "2027-03-15");
        MatchDetailActivity detail = Robolectric.buildActivity(MatchDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.btn_match_apply).performClick();
        assertEquals(LoginDelegate.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // A token the server no longer knows: the form's reply sends the user to login too.
        AppPrefs.putString2("token", "expired");
        AddContactActivity form = form(formIntent(), "张三", "330106199001010011");
        fill(form, R.id.et_num, "M");
        form.findViewById(R.id.btn_contact_submit).performClick();
        // The form's reply sends the user to login, and the stored token is cleared.
        next(form, LoginDelegate.class);
        assertEquals("", AppPrefs.getString2("token"));
    }

    @Test
    public void cancellingRemovesTheParticipantFromListAndOrder() throws Exception {
        logIn("13800000001", "123456");
        AddContactActivity first = form(formIntent(), "张三", "330106199001010011");
        fill(first, R.id.et_num, "M");
        first.findViewById(R.id.btn_contact_submit).performClick();
        // The controller is kept so that newIntent can later deliver the second participant to
        // this same list screen.
        ActivityController<MatchSucessActivity> controller = Robolectric.buildActivity(MatchSucessActivity.class,
                next(first, MatchSucessActivity.class)).setup();
        MatchSucessActivity list = controller.get();

        // The same person cannot sign up for the same item twice; another one can.
        list.findViewById(R.id.tv_add_contact).performClick();
        AddContactActivity second = form(next(list, AddContactActivity.class), "张三", "330106199001010011");
        fill(second, R.id.et_num, "M");
        second.findViewById(R.id.btn_contact_submit).performClick();
        // A second sign-up with the same id number for the same item is refused. The form stays
        // open, so the same activity is edited and submitted again.
        waitFor(() -> "该身份证号已报名此项目".equals(ShadowToast.getTextOfLatestToast()));
        fill(second, R.id.et_name, "李四");
        fill(second, R.id.et_id, "330106199202020022");
        second.findViewById(R.id.btn_contact_submit).performClick();
        // The started list intent is delivered to the existing list through newIntent instead of
        // building a second list screen.
        controller.newIntent(next(second, MatchSucessActivity.class));
        final RecyclerView contacts = list.findViewById(R.id.rv_contact);
        waitFor(() -> contacts.getChildCount() == 2);

        // Tapping a row cancels that participant, and the list drops to one row.
        contacts.getChildAt(0).performClick();
        waitFor(() -> contacts.getChildCount() == 1);
        assertEquals("李四", ((TextView) contacts.getChildAt(0)).getText().toString());
        // "add" now holds one entry: digits, a comma, the name and a semicolon.
        assertTrue(AppPrefs.getString2("add").matches("\\d+,李四;"));

        // Only the one left is ordered, and once ordered it can no longer be cancelled.
        list.findViewById(R.id.btn_match_submit).performClick();
        // With one participant left, the order price is 50.00.
        assertEquals("50.00", next(list, WXPayEntryActivity.class).getStringExtra("price"));
        contacts.getChildAt(0).performClick();
        // After ordering, a cancel tap is refused with a toast and the row stays in the list.
        waitFor(() -> "该报名已下单，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, contacts.getChildCount());
    }
}
