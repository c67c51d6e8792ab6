/*
 * Checks the pay screen reached by buying the first card pattern, and the three ways of paying
 * from it. CardFlowSupport supplies the shop, buy, card list, dialog and typing helpers. Each test
 * logs in first because the pay screen shows the card or no-card row for the current user. Alipay
 * and WeChat Pay are followed only until they fail. Card payment is followed from the pay screen
 * to the card list, a password dialog, the success page and back to the Mine tab.
 */
package com.selnelor.app;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.selnelor.app.main.index.activity.ApplySucessActivity;
import com.selnelor.app.main.index.activity.CardRechargeDelegate;
import com.selnelor.app.main.mine.activity.MyCardsActivity;
import com.selnelor.app.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E1-E3: the pay screen, Alipay and WeChat Pay (no service here), and paying with a membership card. */
public class PaymentTest extends CardFlowSupport {

    /** The pay screen for the first pattern of the card shop (成人储值卡, 500 yuan). */
    private WXPayEntryActivity payScreenFor500() throws Exception {
        // Opens a new shop on each call, so it can run again after a second logIn.
        return buy(openCardShop(), 0);
    }

    private static int shownImage(WXPayEntryActivity pay, int id) {
        // Compares the resource id the shadow recorded for the drawable, so the check is on which
        // mipmap is shown.
        return shadowOf(((ImageView) pay.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void payScreenShowsOrderAndCardOrNoCardRow() throws Exception {
        logIn("13800000001", "123456");
        WXPayEntryActivity pay = payScreenFor500();
        assertEquals("订单支付", text(pay, R.id.title));
        // The order number is checked only as fifteen or more digits, since each order gets a new
        // one.
        assertTrue(text(pay, R.id.order_num).matches("\\d{15,}"));
        assertEquals("500.00元", text(pay, R.id.price));
        assertEquals("成人储值卡500元", text(pay, R.id.name));
        assertEquals("应付金额:500.00元", text(pay, R.id.tips));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_card_pay).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.no_card).getVisibility());

        // A user without cards gets the no-card row, which opens the card shop.
        logIn("13800000002", "654321");
        pay = payScreenFor500();
        assertEquals(View.GONE, pay.findViewById(R.id.rl_card_pay).getVisibility());
        click(pay.findViewById(R.id.no_card));
        // The no-card row opens CardRechargeDelegate with the title extra 办卡充值.
        assertEquals("办卡充值", follow(pay, CardRechargeDelegate.class).getIntent().getStringExtra("title"));
    }

    @Test
    public void alipayAndWechatPayEndUnpaid() throws Exception {
        logIn("13800000001", "123456");
        final WXPayEntryActivity pay = payScreenFor500();
        // With cards, card payment is chosen: neither other way is checked .
        assertEquals(R.mipmap.ic_app_not_selected, shownImage(pay, R.id.ali_selected));
        assertEquals(R.mipmap.ic_app_not_selected, shownImage(pay, R.id.wx_selected));

        click(pay.findViewById(R.id.ali_select));
        // Selecting Alipay switches its image to selected; paying then ends in the 支付失败 toast.
        assertEquals(R.mipmap.ic_app_selected, shownImage(pay, R.id.ali_selected));
        click(pay.findViewById(R.id.pay_button));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        click(pay.findViewById(R.id.wx_select));
        // Choosing WeChat unchecks Alipay, so only one of the two is selected at a time.
        assertEquals(R.mipmap.ic_app_not_selected, shownImage(pay, R.id.ali_selected));
        assertEquals(R.mipmap.ic_app_selected, shownImage(pay, R.id.wx_selected));
        click(pay.findViewById(R.id.pay_button));
        // The WeChat SDK gets the payment and finds no WeChat app.
        waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed")));
        // The failed send leaves the pay screen open and starts no other screen.
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void cardPaymentOpensSuccessPage() throws Exception {
        logIn("13800000001", "123456");
        WXPayEntryActivity pay = payScreenFor500();
        click(pay.findViewById(R.id.ali_select));
        // Alipay is picked first and the card row last, so the card is what pays.
        click(pay.findViewById(R.id.rl_card_pay));
        click(pay.findViewById(R.id.pay_button));
        // peek leaves the intent in place for follow to take; money carries the amount as 500.00.
        Intent intent = shadowOf(pay).peekNextStartedActivity();
        assertEquals("500.00", intent.getStringExtra("money"));
        final MyCardsActivity cards = cardList(follow(pay, MyCardsActivity.class));

        // Card 0 pays with password 111111, and its balance reads 0.00 afterwards.
        cardRow(cards, 0).performClick();
        Dialog dialog = dialog(cards, "pay");
        assertEquals("成人储值卡500元:500.00元", text(dialog, R.id.text_title));
        type(dialog, R.id.edit_password, "111111");
        dialog.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> shadowOf(cards).peekNextStartedActivity() != null);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        ApplySucessActivity success = follow(cards, ApplySucessActivity.class);

        // "Mine" goes back to the main screen's mine tab, where the bought card is listed.
        success.findViewById(R.id.btn_success_mine).performClick();
        // The Mine button sends position 3, the same Mine tab index that MyListsTest.openMine
        // uses.
        assertEquals(3, shadowOf(success).getNextStartedActivity().getIntExtra("position", -1));
        MyCardsActivity mine = openMyCards();
        // Card 0 drops to 0.00 after paying 500.00, so it held exactly 500.00; the bought card is
        // the third row, holding its full 500.00.
        assertEquals("0.00", text(cardRow(mine, 0), R.id.balance));
        assertEquals("成人储值卡500元", text(cardRow(mine, 2), R.id.card_name));
        assertEquals("500.00", text(cardRow(mine, 2), R.id.balance));
    }

    @Test
    public void cardPaymentRefusesWrongPasswordAndLowBalance() throws Exception {
        logIn("13800000001", "123456");
        WXPayEntryActivity pay = payScreenFor500();
        click(pay.findViewById(R.id.pay_button));
        final MyCardsActivity cards = cardList(follow(pay, MyCardsActivity.class));

        cardRow(cards, 0).performClick();
        Dialog dialog = dialog(cards, "pay");
        type(dialog, R.id.edit_password, "000000");
        dialog.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "会员卡密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(dialog(cards, "pay"));
        // After a wrong password the dialog stays open for another try, so it is closed by hand
        // before the next card.
        dialog.dismiss();

        // Card 2 holds 20 yuan.
        cardRow(cards, 1).performClick();
        dialog = dialog(cards, "pay");
        type(dialog, R.id.edit_password, "222222");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // 20 yuan is less than the 500.00 due, so the low-balance toast shows and no success page
        // starts.
        waitFor(() -> "会员卡余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(cards).getNextStartedActivity());
    }
}
