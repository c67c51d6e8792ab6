/*
 * Exercises class sign-up, private-coach booking and the coach search, all reached from the home
 * tab's classes tile, together with their login and refusal paths. Small static helpers read
 * views, and follow rebuilds whichever activity the previous screen started. openClasses and
 * openCoaches chain these helpers so that a test starts from a filled class list or coach list.
 * Every step that waits on the server polls view counts or toasts with waitFor before asserting.
 * The logged-out tests rely on calling no logIn themselves.
 */
package com.selnelor.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.CoachApi;
import com.selnelor.app.main.index.activity.ApplyClassActivity;
import com.selnelor.app.main.index.activity.ApplySucessActivity;
import com.selnelor.app.main.index.activity.ClassDetailActivity;
import com.selnelor.app.main.index.activity.ClassesActivity;
import com.selnelor.app.main.index.activity.SearchActivity;
import com.selnelor.app.main.index.activity.TeacherActivity;
import com.selnelor.app.main.index.activity.TeacherListActivity;
import com.selnelor.app.main.index.entity.TeacherListEntity;
import com.selnelor.app.main.mine.login.LoginDelegate;
import com.selnelor.app.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H1, H2 and J1 type 3: classes, private coaches and the coach search, from the home tab. */
public class ClassesTest extends AppTestSupport {

    /** Builds the activity that `from` started last, checking its class. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity can be followed only once. If nothing was started, it returns null and the next
        // line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, resume and visible, so the returned activity already has its
        // views inflated.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The return type is inferred from the generic findViewById. A wrong id shows up as a
     * ClassCastException at the caller.
     */
    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Home tab -> classes tile: groups, the first group's children and the first child's classes. */
    private ClassesActivity openClasses() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = list(home, R.id.service_list);
        // The six service tiles arrive asynchronously. Index 3 is the classes tile, which the
        // follow call below checks.
        waitFor(() -> tiles.getChildCount() == 6);
        tiles.getChildAt(3).performClick();
        ClassesActivity classes = follow(home, ClassesActivity.class);
        // Both lists fill after the activity opens: three children of the first group, and two
        // classes for its first child.
        waitFor(() -> list(classes, R.id.rv_class_child).getChildCount() == 3
                && list(classes, R.id.rv_class_list).getChildCount() == 2);
        assertEquals(2, list(classes, R.id.rv_class_type).getChildCount());
        return classes;
    }

    /** The first group's private-coach child (opt "2") -> its coach list. */
    private TeacherListActivity openCoaches(ClassesActivity classes) throws Exception {
        // Child index 2 starts TeacherListActivity instead of reloading rv_class_list, and follow
        // asserts this.
        list(classes, R.id.rv_class_child).getChildAt(2).performClick();
        TeacherListActivity coaches = follow(classes, TeacherListActivity.class);
        waitFor(() -> list(coaches, R.id.lv_teacher_list).getChildCount() == 2);
        return coaches;
    }

    /**
     * This polls because the toast can come from a server reply rather than from the click itself.
     */
    private static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void classSignUpOpensPayScreen() throws Exception {
        logIn("13800000001", "123456");
        ClassesActivity classes = openClasses();
        // Another child of the group reloads the class list.
        list(classes, R.id.rv_class_child).getChildAt(1).performClick();
        RecyclerView rows = list(classes, R.id.rv_class_list);
        // The reload is detected by the list going from two rows to one.
        waitFor(() -> rows.getChildCount() == 1);
        // The buy view inside the row opens the detail screen, not the row itself.
        rows.getChildAt(0).findViewById(R.id.buy).performClick();
        ClassDetailActivity detail = follow(classes, ClassDetailActivity.class);
        assertEquals("成人蛙泳速成班", text(detail, R.id.tv_class_name));
        assertEquals("¥1200.00", text(detail, R.id.tv_class_price));

        detail.findViewById(R.id.btn_apply_class).performClick();
        ApplyClassActivity apply = follow(detail, ApplyClassActivity.class);
        RecyclerView cards = list(apply, R.id.rv_apply_cards);
        // Both of the user's cards are listed, with 880001 first. Clicking row 1 then picks the
        // second card.
        waitFor(() -> cards.getChildCount() == 2);
        assertEquals("卡号:880001", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_card_name)).getText().toString());
        cards.getChildAt(1).performClick();
        // Not agreed yet: submit shows the training notice (type 5); its agree button ticks the box.
        apply.findViewById(R.id.btn_apply_submit).performClick();
        // The toast appears at once, but the notice is a DialogFragment tagged "notice" that
        // attaches later, hence the wait.
        assertEquals("认真阅读并同意《培训班报名须知》", ShadowToast.getTextOfLatestToast());
        waitFor(() -> apply.getSupportFragmentManager().findFragmentByTag("notice") != null);
        Dialog notice = ((DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("notice")).getDialog();
        // The notice's content fills after it is shown, so the test waits until the text starts
        // with the title before using the dialog.
        waitFor(() -> ((TextView) notice.findViewById(R.id.dialog_content_text)).getText().toString().startsWith("培训须知"));
        assertEquals("培训须知", ((TextView) notice.findViewById(R.id.feedback_title)).getText().toString());
        // A click on R.id.disagree ends with cb_apply_agree checked, as the next assertion shows.
        notice.findViewById(R.id.disagree).performClick();
        assertTrue(((CheckBox) apply.findViewById(R.id.cb_apply_agree)).isChecked());
        apply.findViewById(R.id.btn_apply_submit).performClick();

        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        // With a card chosen and the box ticked, the second submit opens the pay screen with type
        // "5", the class name, the price without the currency sign, and order id "1".
        Intent pay = shadowOf(apply).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("5", pay.getStringExtra("type"));
        assertEquals("成人蛙泳速成班", pay.getStringExtra("name"));
        assertEquals("1200.00", pay.getStringExtra("price"));
        assertEquals("1", pay.getStringExtra("orderId"));
    }

    @Test
    public void privateCoachBookingEndsOnSuccessPage() throws Exception {
        logIn("13800000001", "123456");
        TeacherListActivity coaches = openCoaches(openClasses());
        // The coach list gets the picked child's id, "13", as a string extra.
        assertEquals("13", coaches.getIntent().getStringExtra("id"));
        list(coaches, R.id.lv_teacher_list).getChildAt(0).performClick();
        TeacherActivity coach = follow(coaches, TeacherActivity.class);
        assertEquals("王海", text(coach, R.id.tv_name));
        RecyclerView items = list(coach, R.id.item_list);
        waitFor(() -> items.getChildCount() == 2);

        // Two plus clicks give three lessons, so the count starts at 1. The total of 600.0 is 3 ×
        // 200.0 for the first item.
        coach.findViewById(R.id.tv_plus).performClick();
        coach.findViewById(R.id.tv_plus).performClick();
        assertEquals("已选择3课时", text(coach, R.id.tv_selected_count));
        assertEquals("总金额 600.0元", text(coach, R.id.tv_total_price));
        // Switching item keeps the lesson count in the total.
        items.getChildAt(1).performClick();
        assertEquals("总金额 450.0元", text(coach, R.id.tv_total_price));

        // The toast and the started success page both follow the reply, so the toast is checked
        // only once the start has been seen.
        coach.findViewById(R.id.btn_enroll).performClick();
        waitFor(() -> shadowOf(coach).peekNextStartedActivity() != null);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ApplySucessActivity.class.getName(),
                shadowOf(coach).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void coachSearchRowOpensCoach() throws Exception {
        // There is no logIn here, so this test opens the classes, coach list and search logged
        // out.
        TeacherListActivity coaches = openCoaches(openClasses());
        coaches.findViewById(R.id.btn_search).performClick();
        SearchActivity search = follow(coaches, SearchActivity.class);
        // getIntExtra falls back to 0, so a missing type extra would fail this check instead of
        // passing silently.
        assertEquals(3, search.getIntent().getIntExtra("type", 0));
        ((EditText) search.findViewById(R.id.search_edit)).setText("王");
        search.findViewById(R.id.btn_search_go).performClick();
        RecyclerView results = list(search, R.id.rv_search_result);
        // The query gives two coaches, and row 1 is the second of them.
        waitFor(() -> results.getChildCount() == 2);

        results.getChildAt(1).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(TeacherActivity.class.getName(), intent.getComponent().getClassName());
        // The whole coach entity travels as a Parcelable extra, so the name is read from it rather
        // than from the screen.
        assertEquals("王磊", ((TeacherListEntity.DataEntity.ListEntity) intent.getParcelableExtra("entity")).getName());
    }

    @Test
    public void classSignUpNeedsLogin() throws Exception {
        // The test starts logged out, and opening the class list needs no login.
        ClassesActivity classes = openClasses();
        list(classes, R.id.rv_class_list).getChildAt(0).findViewById(R.id.buy).performClick();
        ClassDetailActivity detail = follow(classes, ClassDetailActivity.class);
        // Logged out: the apply button opens the login screen.
        detail.findViewById(R.id.btn_apply_class).performClick();
        assertEquals(LoginDelegate.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // A token the server does not know: the order is refused with 13, the user is cleared and
        // the login screen opens.
        AppPrefs.putString2("token", "stale");
        // With a token stored, the apply button opens the apply screen instead of login. The stale
        // token is only caught when the order is submitted.
        detail.findViewById(R.id.btn_apply_class).performClick();
        ApplyClassActivity apply = follow(detail, ApplyClassActivity.class);
        ((CheckBox) apply.findViewById(R.id.cb_apply_agree)).setChecked(true);
        apply.findViewById(R.id.btn_apply_submit).performClick();
        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        assertEquals(LoginDelegate.class.getName(),
                shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        // A cleared token reads back as the empty string.
        assertEquals("", AppPrefs.getString2("token"));
    }

    @Test
    public void coachBookingRefusals() throws Exception {
        TeacherListActivity coaches = openCoaches(openClasses());
        list(coaches, R.id.lv_teacher_list).getChildAt(0).performClick();
        TeacherActivity coach = follow(coaches, TeacherActivity.class);
        // Logged out: the server answers 13 and the login screen opens.
        coach.findViewById(R.id.btn_enroll).performClick();
        waitFor(() -> shadowOf(coach).peekNextStartedActivity() != null);
        assertEquals(LoginDelegate.class.getName(),
                shadowOf(coach).getNextStartedActivity().getComponent().getClassName());

        // Logged in: zero lessons, or an item the coach does not teach, are refused.
        logIn("13800000001", "123456");
        // CoachApi is called directly to send values that the plus button cannot produce. The
        // first call passes "0" in the fourth position, and the second passes "3" in the third
        // position.
        CoachApi.signUpCoach(coach, "1", "2", "0", "baoming");
        waitForToast("课时数至少为1");
        CoachApi.signUpCoach(coach, "1", "3", "1", "baoming");
        waitForToast("该教练没有此课程");
        // Neither refusal starts a screen. The earlier login intent was already taken off the
        // queue, so null is expected.
        assertNull(shadowOf(coach).getNextStartedActivity());
    }
}
