/*
 * Drives the card screens end to end: buying a card from the home-tab card shop, listing and
 * binding cards, changing a card password, recharging, and the refusals of wrong input. Each test
 * logs in through the inherited logIn helper, opens a screen, clicks views and waits for the
 * asynchronous reply before it asserts on texts, toasts, dialogs or the intent that starts the pay
 * screen. The tests share no fields. The expected card numbers, balances and prices are the data
 * that the test backend returns for account 13800000001.
 */
package com.selnelor.app;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.selnelor.app.main.index.activity.CardDetailActivity;
import com.selnelor.app.main.index.activity.CardRechargeDelegate;
import com.selnelor.app.main.mine.activity.MyCardsActivity;
import com.selnelor.app.main.mine.activity.RechargeDetailActivity;
import com.selnelor.app.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** F1 buying a card from the home tab, F2 my cards: list, bind, change password, recharge. */
public class CardsTest extends CardFlowSupport {

    /**
     * getChildAt indexes laid-out child views, not adapter positions, so this reads only rows that
     * are currently attached. A row past the last attached child gives a null view.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return text(list.getChildAt(row), id);
    }

    @Test
    public void buyCardFromHomeTile() throws Exception {
        logIn("13800000001", "123456");
        CardRechargeDelegate shop = openCardShop();
        final RecyclerView kinds = shop.findViewById(R.id.rv_card_kind);
        final RecyclerView children = shop.findViewById(R.id.rv_card_child);
        final RecyclerView patterns = shop.findViewById(R.id.rv_card_pattern);
        // Before any click the shop shows three card kinds, the first kind's children (with the
        // first one first) and two patterns.
        assertEquals(3, kinds.getAdapter().getItemCount());
        assertEquals("成人", rowText(children, 0, R.id.tv_class_type_name));
        assertEquals(2, patterns.getAdapter().getItemCount());

        // Child "学生" of the first kind, then the second kind "年卡" with its first child.
        children.getChildAt(1).performClick();
        // Picking a child reloads the patterns asynchronously, so the count is polled rather than
        // asserted straight after the click.
        waitFor(() -> patterns.getAdapter().getItemCount() == 1);
        assertEquals("学生储值卡200元", rowText(patterns, 0, R.id.tv_item_pattern_name));
        kinds.getChildAt(1).performClick();
        // The first pattern's name is the signal that the second kind's patterns have replaced the
        // single pattern of the previously picked child.
        waitFor(() -> "游泳年卡".equals(rowText(patterns, 0, R.id.tv_item_pattern_name)));
        assertEquals("游泳", rowText(children, 0, R.id.tv_class_type_name));
        assertEquals("1200.00", rowText(patterns, 0, R.id.tv_item_pattern_price));

        // The buy button inside the pattern row opens the card detail, not a click on the row
        // itself.
        patterns.getChildAt(0).findViewById(R.id.btn_membership_card).performClick();
        final CardDetailActivity detail = follow(shop, CardDetailActivity.class);
        assertEquals("¥1200.00", text(detail, R.id.tv_card_price));
        detail.findViewById(R.id.btn_card_buy).performClick();
        // Buying starts the pay screen only after an asynchronous step, so the test waits until an
        // intent is queued. peekNextStartedActivity leaves that intent queued for payScreen.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        WXPayEntryActivity pay = payScreen(detail);
        assertEquals("游泳年卡", text(pay, R.id.name));
        assertEquals("1200.00元", text(pay, R.id.price));
        // In this purchase flow the pay screen receives its order type as the string extra "4".
        assertEquals("4", pay.getIntent().getStringExtra("type"));
    }

    @Test
    public void myCardsBindAndChangePassword() throws Exception {
        logIn("13800000001", "123456");
        MyCardsActivity cards = openMyCards();
        // Two bound cards exist at first. A third row appears only after binding.
        assertEquals(2, ((RecyclerView) cards.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("880001", text(cardRow(cards, 0), R.id.card_number));
        assertEquals("500.00", text(cardRow(cards, 0), R.id.balance));
        assertEquals("2027-12-31", text(cardRow(cards, 0), R.id.expiry));

        // Bind the unbound card 880003; the list shows it when the screen is opened again.
        cards.findViewById(R.id.buy_btn).performClick();
        // The test treats a null from dialog(cards, "bind") as the bind dialog having closed, and
        // it waits for that after confirming.
        Dialog bind = dialog(cards, "bind");
        type(bind, R.id.edit_account, "880003", R.id.edit_card_password, "333333");
        bind.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> dialog(cards, "bind") == null);
        MyCardsActivity again = openMyCards();
        assertEquals("880003", text(cardRow(again, 2), R.id.card_number));

        // Change card 880001's password.
        cardRow(again, 0).findViewById(R.id.detail_button).performClick();
        Dialog reset = dialog(again, "reset");
        assertEquals("卡号:880001", text(reset, R.id.text_cardInfo));
        // type takes pairs of view id and text: the old password, then the new password and its
        // confirmation.
        type(reset, R.id.edit_password, "111111", R.id.edit_newPassword, "135790", R.id.edit_confirmPassword, "135790");
        reset.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> dialog(again, "reset") == null);
        // Success shows only as a toast, so the toast is read after waiting for the dialog to
        // close.
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargeCardOpensPayScreen() throws Exception {
        logIn("13800000001", "123456");
        MyCardsActivity cards = openMyCards();
        // On the second row, the button with id delete_button opens the recharge screen for card
        // 880002.
        cardRow(cards, 1).findViewById(R.id.delete_button).performClick();
        final RechargeDetailActivity recharge = follow(cards, RechargeDetailActivity.class);
        assertEquals("880002", text(recharge, R.id.card_number));
        assertEquals("20.00", text(recharge, R.id.card_balance));

        recharge.findViewById(R.id.pay).performClick();
        // An empty amount is refused at once with a toast and no activity start, so no wait is
        // needed here.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.money_input)).setText("100");
        recharge.findViewById(R.id.pay).performClick();
        waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        WXPayEntryActivity pay = payScreen(recharge);
        assertEquals("办卡充值", text(pay, R.id.name));
        // An entered "100" is shown with two decimals, "100.00", both in the price and in the tips
        // line.
        assertEquals("100.00元", text(pay, R.id.price));
        assertEquals("应付金额:100.00元", text(pay, R.id.tips));
    }

    @Test
    public void bindAndChangePasswordRefuseWrongInput() throws Exception {
        logIn("13800000001", "123456");
        final MyCardsActivity cards = openMyCards();
        cards.findViewById(R.id.buy_btn).performClick();
        Dialog bind = dialog(cards, "bind");
        // Card 880003 exists, but 000000 is not the password that the bind test succeeds with
        // (333333). The refusal comes back asynchronously and the dialog stays open.
        type(bind, R.id.edit_account, "880003", R.id.edit_card_password, "000000");
        bind.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "会员卡密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(dialog(cards, "bind"));
        // The dialog is closed here because a refused bind leaves it open.
        bind.dismiss();

        cardRow(cards, 0).findViewById(R.id.detail_button).performClick();
        Dialog reset = dialog(cards, "reset");
        type(reset, R.id.edit_password, "111111", R.id.edit_newPassword, "135790", R.id.edit_confirmPassword, "135791");
        reset.findViewById(R.id.btn_confirm).performClick();
        // The new password and its confirmation differ (135790 and 135791). This is caught before
        // any request, so the toast is read without waiting.
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        // Only the old password and the confirmation are retyped, and the new password keeps
        // 135790. Now only the old password 999999 is wrong, and that refusal arrives
        // asynchronously.
        type(reset, R.id.edit_password, "999999", R.id.edit_confirmPassword, "135790");
        reset.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(dialog(cards, "reset"));
    }
}
