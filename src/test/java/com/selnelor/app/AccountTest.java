/*
 * Drives the account screens under Robolectric. Each test starts MainActivity at tab position 3,
 * clicks through to the login screen and types into its fields. Every next screen is built from
 * the intent the previous one recorded. Replies come from the server that AppTestSupport starts,
 * so each networked step is awaited with waitFor on a toast, a finishing flag or a fragment.
 * Outcomes are read from toasts, AppPrefs keys and views, and the SMS codes are read back from the
 * server by phone number.
 */
package com.selnelor.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.mine.login.FindPassroidDelegate2;
import com.selnelor.app.main.mine.login.FindPasswordDelegate;
import com.selnelor.app.main.mine.login.LoginDelegate;
import com.selnelor.app.main.mine.login.RegisterDelegate;
import com.selnelor.app.main.mine.login.RegisterDelegate2;
import com.selnelor.app.main.mine.login.RegisteredActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C1-C4: log in, register, find password and WeChat login, reached from the Mine tab. */
public class AccountTest extends AppTestSupport {
    /**
     * Kept so a test can pause and resume MainActivity to refresh it, and so teardown can destroy
     * it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void openMineTab() {
        // The "position" extra of 3 picks the tab that MainActivity opens on, where the login row
        // and the user header are looked up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 3);
        // setup() runs create, start, resume and makes the window visible, so views exist and
        // accept clicks at once.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
    }

    @After
    public void closeMineTab() {
        // Destroys the activity after each test, so the next test's openMineTab works on a fresh
        // instance.
        controller.pause().stop().destroy();
    }

    /** Builds the activity that `from` started last, checking its class. */
    private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so one start can be followed only
        // once; a second call finds null and fails on getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with both class names when a click opened a screen other than the expected one.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent keeps its extras, such as the phone number the
        // register screen is expected to show.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private LoginDelegate openLogin() {
        // This click is expected to start LoginDelegate; follow asserts that before building it.
        main.findViewById(R.id.loginmain_layout).performClick();
        return follow(main, LoginDelegate.class).get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void waitForToast(String text) throws Exception {
        // Each poll compares only the most recent toast, so an earlier toast with the same text is
        // not matched once a newer one replaces it.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logInShowsUserInMineHeader() throws Exception {
        LoginDelegate login = openLogin();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "123456");
        // The login screen finishes only after the server's reply is handled, so the test polls
        // isFinishing rather than asserting at once.
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // AppTestSupport blanks the token before each test, so a non-empty value here can only
        // come from this login.
        assertFalse(AppPrefs.getString2("token").isEmpty());

        // Pause then resume makes MainActivity run onResume again, which is where the header is
        // expected to pick up the stored user.
        controller.pause().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.userinfo_layout).getVisibility());
        assertEquals("小明", ((TextView) main.findViewById(R.id.userinfo_nickname)).getText().toString());
        assertEquals("13800000001", ((TextView) main.findViewById(R.id.userinfo_phonenum)).getText().toString());
    }

    @Test
    public void registerWithSmsCodeLogsIn() throws Exception {
        LoginDelegate login = openLogin();
        type(login, R.id.et_phone, "13900000009");
        // The toolbar's right button opens registration; the phone typed on the login screen
        // should arrive as an extra.
        login.findViewById(R.id.toolbar_right).performClick();
        RegisterDelegate register = follow(login, RegisterDelegate.class).get();
        assertEquals("13900000009", ((EditText) register.findViewById(R.id.et_phone)).getText().toString());

        // The agreement link shows notice type 8; its agree button ticks the checkbox.
        register.findViewById(R.id.tv_tips).performClick();
        // The notice dialog fragment is added after the click is handled, so the test waits for
        // its tag before reading its dialog.
        waitFor(() -> register.getSupportFragmentManager().findFragmentByTag("fragment_dialog") != null);
        Dialog dialog = ((DialogFragment) register.getSupportFragmentManager().findFragmentByTag("fragment_dialog")).getDialog();
        TextView content = dialog.findViewById(R.id.dialog_content_text);
        // The content text is filled in only when the notice reply arrives, so the wait is on its
        // heading.
        waitFor(() -> content.getText().toString().startsWith("会员注册协议"));
        assertEquals("会员注册协议", ((TextView) dialog.findViewById(R.id.feedback_title)).getText().toString());
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.disagree)).getText().toString());
        // The view with id disagree carries the agree label, and clicking it is what ticks
        // help_password.
        dialog.findViewById(R.id.disagree).performClick();
        assertTrue(((CheckBox) register.findViewById(R.id.help_password)).isChecked());

        register.findViewById(R.id.tv_getmessage).performClick();
        waitForToast("验证码已发送");
        // The code is fetched from the server for this phone, so the test matches whatever code
        // the server generated on send.
        type(register, R.id.et_messagenumber, server.smsCode("13900000009"));
        register.findViewById(R.id.btn_next).performClick();
        // No wait is needed: btn_next starts step two directly, and the code is only checked when
        // step two submits.
        ActivityController<RegisterDelegate2> step2 = follow(register, RegisterDelegate2.class);
        type(step2.get(), R.id.et_set_password, "112233");
        step2.get().findViewById(R.id.large).performClick();
        waitFor(step2.get()::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Registration stores the new phone in AppPrefs, as well as a token.
        assertEquals("13900000009", AppPrefs.getString2("mobile"));
        assertFalse(AppPrefs.getString2("token").isEmpty());

        // Closing the last step closes the whole flow, back to the Mine tab.
        step2.pause().stop().destroy();
        // Destroying step two is expected to finish both earlier screens as well.
        assertTrue(register.isFinishing() && login.isFinishing());
    }

    @Test
    public void findPasswordSetsNewPassword() throws Exception {
        LoginDelegate login = openLogin();
        type(login, R.id.et_phone, "13800000002");
        // Nothing is typed on the find-password screen, so the phone must carry over from the
        // login screen for tv_sendSms to work.
        login.findViewById(R.id.tv_getpassword).performClick();
        FindPasswordDelegate find = follow(login, FindPasswordDelegate.class).get();
        find.findViewById(R.id.tv_sendSms).performClick();
        waitForToast("验证码已发送");
        type(find, R.id.et_findPswCheck, server.smsCode("13800000002"));
        find.findViewById(R.id.btn_findPswNext).performClick();
        ActivityController<FindPassroidDelegate2> step2 = follow(find, FindPassroidDelegate2.class);
        type(step2.get(), R.id.et_resetPsw, "222333");
        // Both password fields get the same six digits so the match check passes.
        type(step2.get(), R.id.et_resetPswDouble, "222333");
        step2.get().findViewById(R.id.btn_resetPsw).performClick();
        waitFor(step2.get()::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        // A successful reset also stores a token, as a login does.
        assertFalse(AppPrefs.getString2("token").isEmpty());
        step2.pause().stop().destroy();
        assertTrue(find.isFinishing() && login.isFinishing());

        // The new password logs in.
        LoginDelegate again = Robolectric.buildActivity(LoginDelegate.class).setup().get();
        type(again, R.id.et_phone, "13800000002");
        type(again, R.id.et_password, "222333");
        again.findViewById(R.id.btn_login).performClick();
        waitFor(again::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatLoginFindsNoWeChatApp() {
        LoginDelegate login = openLogin();
        login.findViewById(R.id.btn_wechat_login).performClick();
        // No such client is installed in the Robolectric environment, so the click only shows a
        // toast and starts nothing.
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginRefusesWrongPasswordAndBadInput() throws Exception {
        LoginDelegate login = openLogin();
        // Ten digits fail the phone format check before any request is sent, so the toast is
        // already there without waiting.
        type(login, R.id.et_phone, "1380000000");
        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_phone, "13800000001");
        // With a valid phone, a five-digit password fails the six-digit rule, again without a
        // request.
        type(login, R.id.et_password, "12345");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入六位数字密码", ShadowToast.getTextOfLatestToast());

        // Now both checks pass and the request reaches the server, so the refusal toast has to be
        // awaited.
        type(login, R.id.et_password, "654321");
        login.findViewById(R.id.btn_login).performClick();
        waitForToast("密码错误");
        assertFalse(login.isFinishing());
        assertTrue(AppPrefs.getString2("token").isEmpty());
    }

    @Test
    public void registerRefusesWrongCodeAndSendsKnownPhoneToRegistered() throws Exception {
        // Built directly with no extras, so the phone is typed here.
        RegisterDelegate register = Robolectric.buildActivity(RegisterDelegate.class).setup().get();
        type(register, R.id.et_phone, "13800000001");
        register.findViewById(R.id.tv_getmessage).performClick();
        waitForToast("验证码已发送");
        // Read after the send toast, since the server generates the code when asked to send it.
        String code = server.smsCode("13800000001");

        // A wrong code is refused and nobody is logged in.
        type(register, R.id.et_messagenumber, code.equals("000000") ? "111111" : "000000");
        ((CheckBox) register.findViewById(R.id.help_password)).setChecked(true);
        // The checkbox is ticked directly, which skips the agreement dialog; step two still opens
        // because the code is checked only at submit.
        register.findViewById(R.id.btn_next).performClick();
        RegisterDelegate2 step2 = follow(register, RegisterDelegate2.class).get();
        type(step2, R.id.et_set_password, "112233");
        step2.findViewById(R.id.large).performClick();
        // The server rejects the code at step two's submit, and step two stays open.
        waitForToast("验证码错误");
        assertFalse(step2.isFinishing());
        assertTrue(AppPrefs.getString2("token").isEmpty());

        // The right code for a known phone opens RegisteredActivity with that account's avatar.
        type(register, R.id.et_messagenumber, code);
        // The first screen is still alive, so the right code is typed there and a second step two
        // is started.
        register.findViewById(R.id.btn_next).performClick();
        RegisterDelegate2 known = follow(register, RegisterDelegate2.class).get();
        type(known, R.id.et_set_password, "112233");
        known.findViewById(R.id.large).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
        // take it afterwards.
        waitFor(() -> shadowOf(known).peekNextStartedActivity() != null);
        Intent intent = shadowOf(known).getNextStartedActivity();
        assertEquals(RegisteredActivity.class.getName(), intent.getComponent().getClassName());
        // The avatar extra is expected to be the server's base URL plus the account's image path.
        assertEquals(server.baseUrl() + "/img/avatar.png", intent.getStringExtra("img"));
        RegisteredActivity registered = Robolectric.buildActivity(RegisteredActivity.class, intent).setup().get();
        registered.findViewById(R.id.btn_go_login).performClick();
        // Its button must start LoginDelegate, and the token stays empty: registering a known
        // phone logs nobody in.
        follow(registered, LoginDelegate.class);
        assertTrue(AppPrefs.getString2("token").isEmpty());
    }
}
