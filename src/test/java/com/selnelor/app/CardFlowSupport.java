package com.selnelor.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.activity.CardDetailActivity;
import com.selnelor.app.main.index.activity.CardRechargeDelegate;
import com.selnelor.app.main.mine.activity.MyCardsActivity;
import com.selnelor.app.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The steps the payment and card tests share: the app on its home tab, login, and the card screens. */
public abstract class CardFlowSupport extends AppTestSupport {
    private ActivityController<MainActivity> controller;
    protected MainActivity main;

    /** Opens the app on the home tab and waits for its feed (area 1 and the areas stored). */
    @Before
    public void openApp() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        final RecyclerView tiles = main.findViewById(R.id.service_list);
        // Waits for both the tiles and area 1; the card requests depend on the stored area.
        waitFor(() -> tiles.getChildCount() > 0 && "1".equals(AppPrefs.getString2("area_id")));
    }

    @After
    public void closeApp() {
        controller.pause().stop().destroy();
    }

    /** The activity the given one started last, built and set up. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Consumes the started intent, so each started activity can be followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Home service tile 0: the card shop with its kinds and the first kind's patterns loaded. */
    protected CardRechargeDelegate openCardShop() throws Exception {
        ((RecyclerView) main.findViewById(R.id.service_list)).getChildAt(0).performClick();
        CardRechargeDelegate shop = follow(main, CardRechargeDelegate.class);
        final RecyclerView patterns = shop.findViewById(R.id.rv_card_pattern);
        waitFor(() -> patterns.getChildCount() > 0);
        return shop;
    }

    /** Buys the shop's pattern row: its detail screen, then the buy button, up to the pay screen. */
    protected static WXPayEntryActivity buy(CardRechargeDelegate shop, int row) throws Exception {
        RecyclerView patterns = shop.findViewById(R.id.rv_card_pattern);
        patterns.getChildAt(row).findViewById(R.id.btn_membership_card).performClick();
        final CardDetailActivity detail = follow(shop, CardDetailActivity.class);
        detail.findViewById(R.id.btn_card_buy).performClick();
        // The buy button sends a request first; the pay screen starts only after its reply.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return payScreen(detail);
    }

    /** The pay screen the activity opened, once the user's card list has arrived. */
    protected static WXPayEntryActivity payScreen(Activity from) throws Exception {
        final WXPayEntryActivity pay = follow(from, WXPayEntryActivity.class);
        // The pay screen shows either the card section or no_card once the card list has arrived,
        // so either one ends the wait.
        waitFor(() -> pay.findViewById(R.id.rl_card_pay).getVisibility() == View.VISIBLE
                || pay.findViewById(R.id.no_card).getVisibility() == View.VISIBLE);
        return pay;
    }

    /** Mine tab, menu row 0: my cards, with the list loaded. */
    protected MyCardsActivity openMyCards() throws Exception {
        main.findViewById(R.id.tab_mine).performClick();
        final RecyclerView menu = main.findViewById(R.id.menu_recycler);
        waitFor(() -> menu.getChildCount() > 0);
        menu.getChildAt(0).performClick();
        return cardList(follow(main, MyCardsActivity.class));
    }

    /** Waits for the card list of a my-cards screen. */
    protected static MyCardsActivity cardList(final MyCardsActivity cards) throws Exception {
        final RecyclerView list = cards.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return cards;
    }

    /** The card row's views, scrolled into sight. */
    protected static View cardRow(MyCardsActivity cards, int row) {
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        // A row only has a view holder once it is laid out, so it is scrolled to and the looper
        // idled first. An unknown row would give null here.
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    /** Clicks and lets the main looper run (the pay screen's ButterKnife listeners take one click per frame). */
    protected static void click(View view) {
        view.performClick();
        // The idle lets a following click land in a new frame.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** The dialog of the fragment shown under this tag, or null when it is not showing. */
    protected static Dialog dialog(FragmentActivity activity, String tag) {
        // Idles first so a dialog fragment just committed is in the manager.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // null when not showing, so a caller can wait for a dismissal by testing for null.
        return fragment == null || fragment.getDialog() == null || !fragment.getDialog().isShowing()
                ? null : fragment.getDialog();
    }

    /** Types into the dialog's fields, in the order given as id, text, id, text... */
    protected static void type(Dialog dialog, Object... idsAndTexts) {
        // A trailing id without its text is ignored. Ids must be Integer and texts String, or the
        // casts throw.
        for (int i = 0; i + 1 < idsAndTexts.length; i += 2) {
            ((EditText) dialog.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }
}
