/*
 * Robolectric checks of the Mine tab and the profile screen, driven through real clicks against
 * the support class's server. openMineTab builds MainActivity and keeps its controller, so the
 * @After hook can tear it down and a test can pause/resume it to make the header re-read login
 * state. openProfile, row and dialog chain from that activity into PersonalDelegate, its
 * RecyclerView rows and its "fragment_dialog" sheet. assertStarted pops Robolectric's queue of
 * started intents, so each call checks the next launch in click order. The nested Gallery provider
 * stands in for the media store when a picked image's path is resolved.
 */
package com.selnelor.app;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.mine.activity.MyCardsActivity;
import com.selnelor.app.main.mine.activity.MyClassListActivity;
import com.selnelor.app.main.mine.activity.MyGoodsListActivity;
import com.selnelor.app.main.mine.activity.MyMatchListActivity;
import com.selnelor.app.main.mine.activity.MyPaymentListActivity;
import com.selnelor.app.main.mine.activity.MyReservationActivity;
import com.selnelor.app.main.mine.activity.MySettingActivity;
import com.selnelor.app.main.mine.activity.MyTeachersActivity;
import com.selnelor.app.main.mine.activity.MyTicketsActivity;
import com.selnelor.app.main.mine.activity.PersonalDelegate;
import com.selnelor.app.main.mine.login.LoginDelegate;
import com.selnelor.app.main.mine.login.UserInfoUtils;
import com.selnelor.app.main.mine.personal.EditUserInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D1 the Mine header, shortcuts and menu; D2 the profile screen and its edits. */
@Config(qualifiers = "w360dp-h800dp")
public class ProfileTest extends AppTestSupport {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void closeMain() {
        if (controller != null) {
            // Runs the rest of the lifecycle so the activity is not left resumed when the next
            // test builds a new one.
            controller.pause().stop().destroy();
        }
    }

    private void openMineTab() {
        // Position extra 3 makes MainActivity open on the tab under test here rather than on its
        // default tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 3);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertStarted(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so two calls in a row check two
        // different launches; if nothing was started it returns null and the call fails.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private PersonalDelegate openProfile() {
        // The click only queues an intent under Robolectric, so the profile activity is built here
        // from that same intent to get the extras the Mine tab put in it.
        main.findViewById(R.id.personal_info).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalDelegate.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PersonalDelegate.class, intent).setup().get();
    }

    private static View row(PersonalDelegate personal, int position) {
        // Children are indexed by on-screen position, so this relies on all rows fitting the
        // w360dp-h800dp screen from @Config; row 0 is the avatar row.
        return ((RecyclerView) personal.findViewById(R.id.recyclerview)).getChildAt(position);
    }

    private static DialogFragment dialog(PersonalDelegate personal) {
        // Showing a DialogFragment commits its transaction asynchronously, so the main looper is
        // drained first; without that the tag lookup returns null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (DialogFragment) personal.getSupportFragmentManager().findFragmentByTag("fragment_dialog");
    }

    @Test
    public void mineHeaderShortcutsAndMenuAreLoginGated() throws Exception {
        openMineTab();
        int[] shortcuts = {R.id.topaid_order, R.id.paid_order, R.id.drop_order, R.id.finish_order};
        RecyclerView menu = main.findViewById(R.id.menu_recycler);

        // Logged out: the prompt, and every entry asks for a login first.
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginmain_layout).getVisibility());
        main.findViewById(R.id.loginmain_layout).performClick();
        assertStarted(main, LoginDelegate.class);
        main.findViewById(R.id.personal_info).performClick();
        assertStarted(main, LoginDelegate.class);
        // The first shortcut both shows the please-log-in toast and opens login; assertStarted
        // then consumes that login intent.
        main.findViewById(shortcuts[0]).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertStarted(main, LoginDelegate.class);
        // Index 7 is the last menu row, checked here to show even the final entry is gated.
        menu.getChildAt(7).performClick();
        assertStarted(main, LoginDelegate.class);

        // Logged in: the header shows the user; the shortcuts open the order list by status.
        logIn("13800000001", "123456");
        // Pausing and resuming makes onResume run again, which is when the header picks up the
        // login done in the background.
        controller.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.loginmain_layout).getVisibility());
        assertEquals("小明", text(main, R.id.userinfo_nickname));
        assertEquals("13800000001", text(main, R.id.userinfo_phonenum));
        ImageView head = main.findViewById(R.id.userinfo_head);
        // The avatar is loaded asynchronously, so the drawable is polled rather than checked once.
        waitFor(() -> head.getDrawable() != null);
        String[] titles = {"待付款订单列表", "已付款订单列表", "已取消订单列表", "已完成订单列表"};
        for (int i = 0; i < 4; i++) {
            main.findViewById(shortcuts[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(MyPaymentListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("title"));
            // The status extra is the shortcut's index as a string, 0 to 3, paired with the title
            // at the same index.
            assertEquals(String.valueOf(i), intent.getStringExtra("status"));
        }

        // The eight menu rows, in order.
        Class<?>[] screens = {MyCardsActivity.class, MyReservationActivity.class, MyTicketsActivity.class,
                MyClassListActivity.class, MyGoodsListActivity.class, MyTeachersActivity.class,
                MyMatchListActivity.class, MySettingActivity.class};
        // Exactly eight rows, one per entry in screens, so the loop below maps index i to
        // screens[i].
        assertEquals(8, menu.getChildCount());
        for (int i = 0; i < 8; i++) {
            menu.getChildAt(i).performClick();
            assertStarted(main, screens[i]);
        }
        main.findViewById(R.id.personal_info).performClick();
        assertStarted(main, PersonalDelegate.class);

        // Logged out, then in as a user with no avatar: the previous avatar is gone.
        UserInfoUtils.clear();
        logIn("13800000002", "654321");
        controller.pause().resume();
        assertEquals("小红", text(main, R.id.userinfo_nickname));
        // The same ImageView is reused after a user with no avatar logs in; a null drawable shows
        // the earlier image was cleared rather than left in place.
        assertNull(head.getDrawable());
    }

    @Test
    public void profileShowsAndEditsFieldsGenderAndBirthday() throws Exception {
        logIn("13800000001", "123456");
        openMineTab();
        PersonalDelegate personal = openProfile();

        // Nine rows from the saved profile.
        String[][] rows = {{"昵称", "小明"}, {"真实姓名", "王明"}, {"手机号码", "13800000001"},
                {"身份证号码", "330106199005010011"}, {"性别", "男"}, {"出生日期", "1990-05-01"},
                {"联系地址", "杭州市滨江区江南大道1号"}, {"邮箱", "xiaoming@example.com"}};
        // One avatar row plus the eight field rows listed above.
        assertEquals(9, ((RecyclerView) personal.findViewById(R.id.recyclerview)).getChildCount());
        assertEquals("头像", text(row(personal, 0), R.id.profile_title));
        for (int i = 0; i < rows.length; i++) {
            // Offset by one because row 0 is the avatar row, whose subtitle is not checked.
            assertEquals(rows[i][0], text(row(personal, i + 1), R.id.profile_title));
            assertEquals(rows[i][1], text(row(personal, i + 1), R.id.profile_subtitle));
        }

        // Nickname row -> editor of type 1 -> saved on the server and in the profile.
        row(personal, 1).performClick();
        Intent intent = shadowOf(personal).getNextStartedActivity();
        // getIntExtra defaults to 0, so a missing extra fails this check instead of matching.
        assertEquals(1, intent.getIntExtra("type", 0));
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class, intent).setup().get();
        assertEquals("昵称", text(edit, R.id.toolbar_title));
        ((EditText) edit.findViewById(R.id.edit)).setText("大明");
        edit.findViewById(R.id.toolbar_right).performClick();
        // The save goes to the server first; the editor finishes only after it answers, which is
        // when the pref is read.
        waitFor(edit::isFinishing);
        assertEquals("大明", AppPrefs.getString2("nickname"));

        // Gender sheet.
        row(personal, 5).performClick();
        dialog(personal).getDialog().findViewById(R.id.btnFan).performClick();
        // Choosing the second button of the sheet stores the other gender; the pref is polled
        // because the update is asynchronous.
        waitFor(() -> "女".equals(AppPrefs.getString2("gender")));
        assertEquals("女", text(row(personal, 5), R.id.profile_subtitle));
        // The nickname row still shows the value saved earlier, so the gender update did not
        // rebuild rows from stale data.
        assertEquals("大明", text(row(personal, 1), R.id.profile_subtitle));

        // Birthday picker: the range ends on 2020-12-31; one day back, then confirm.
        row(personal, 6).performClick();
        View decor = personal.getWindow().getDecorView();
        // The picker opens on the last day of its range, the 31st; tapping the "30" label moves
        // one day back, giving 2020-12-30 once confirmed.
        findText(decor, "30日").performClick();
        findText(decor, "确定").performClick();
        waitFor(() -> "2020-12-30".equals(AppPrefs.getString2("date")));
        assertEquals("2020-12-30", text(row(personal, 6), R.id.profile_subtitle));
        // After the resume and the updates, rows are still 2dp apart.
        assertEquals((int) (2 * personal.getResources().getDisplayMetrics().density),
                row(personal, 2).getTop() - row(personal, 1).getBottom());
    }

    @Test
    public void editorChecksPhoneIdNumberAndEmail() throws Exception {
        logIn("13800000001", "123456");
        openMineTab();
        PersonalDelegate personal = openProfile();
        // Each case is row index, typed value and expected tip: row 3 is the phone, row 4 the ID
        // number, row 8 the email.
        String[][] cases = {{"3", "12345", "手机号码格式不正确"}, {"4", "3301061990", "身份证号码格式不正确"},
                {"8", "xiaoming@", "邮箱格式不正确"}};
        for (String[] c : cases) {
            row(personal, Integer.parseInt(c[0])).performClick();
            EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class,
                    shadowOf(personal).getNextStartedActivity()).setup().get();
            ((EditText) edit.findViewById(R.id.edit)).setText(c[1]);
            edit.findViewById(R.id.toolbar_right).performClick();
            assertEquals(c[2], text(edit, R.id.tips));
            // A value rejected locally keeps the editor open and shows the tip, with no request
            // sent.
            assertFalse(edit.isFinishing());
        }

        // A phone that another account holds is refused by the server; a free one is taken.
        row(personal, 3).performClick();
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class,
                shadowOf(personal).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.edit)).setText("13800000002");
        edit.findViewById(R.id.toolbar_right).performClick();
        // The number held by the second account passes the format check but is refused by the
        // server, shown as a toast while the editor stays open.
        waitFor(() -> "手机号不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        ((EditText) edit.findViewById(R.id.edit)).setText("13900000009");
        edit.findViewById(R.id.toolbar_right).performClick();
        waitFor(edit::isFinishing);
        assertEquals("13900000009", AppPrefs.getString2("mobile"));
    }

    @Test
    public void avatarFromGalleryAndCameraIsUploaded() throws Exception {
        logIn("13800000001", "123456");
        openMineTab();
        PersonalDelegate personal = openProfile();
        ShadowActivity shadow = shadowOf(personal);

        // Storage declined once before: the photo row asks for it again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        row(personal, 0).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // Both permissions are granted up front so the later gallery and camera taps reach their
        // pickers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        // Gallery: the picked image's path comes from the media provider.
        File picked = image(new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png"));
        Robolectric.buildContentProvider(Gallery.class).create("media");
        Gallery.path = picked.getAbsolutePath();
        row(personal, 0).performClick();
        dialog(personal).getDialog().findViewById(R.id.btnLocal).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult delivers the answer to the activity's onActivityResult as if the picker
        // had returned this URI.
        shadow.receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The server names uploads in order, so u1 is the gallery image; the camera's later upload
        // being u2 shows the empty gallery answer uploaded nothing.
        String first = server.baseUrl() + "/upload/u1.png";
        waitFor(() -> first.equals(AppPrefs.getString2("img")));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // A gallery answer with no row: nothing is read or sent (the camera's upload is u2).
        Gallery.path = null;
        row(personal, 0).performClick();
        dialog(personal).getDialog().findViewById(R.id.btnLocal).performClick();
        // With path null, Gallery returns a cursor with no rows, so no file path is found for this
        // URI.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/8")));

        // Camera: the photo is written where the camera was asked to put it.
        row(personal, 0).performClick();
        dialog(personal).getDialog().findViewById(R.id.btnCamera).performClick();
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The file is written at the EXTRA_OUTPUT location before the result arrives; the result
        // intent is null because the camera hands back the photo through that file.
        image(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        String second = server.baseUrl() + "/upload/u2.png";
        waitFor(() -> second.equals(AppPrefs.getString2("img")));

        // The Mine header shows the new avatar.
        controller.pause().resume();
        ImageView head = main.findViewById(R.id.userinfo_head);
        waitFor(() -> head.getDrawable() != null);
    }

    @Test
    public void expiredLoginOnProfileSendsToLogin() throws Exception {
        logIn("13800000001", "123456");
        openMineTab();
        PersonalDelegate personal = openProfile();
        // Replaces the stored token with one the server does not accept, so the next profile
        // update is rejected.
        AppPrefs.putString2("token", "expired");
        row(personal, 5).performClick();
        // Any gender change sends an update; the button choice only has to trigger a request.
        dialog(personal).getDialog().findViewById(R.id.btnMan).performClick();
        waitFor(personal::isFinishing);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertStarted(personal, LoginDelegate.class);
        // Both the token and the profile fields are cleared on expiry, not just the token.
        assertTrue(AppPrefs.getString2("token").isEmpty());
        assertTrue(AppPrefs.getString2("nickname").isEmpty());
    }

    /** A small blue PNG written to this file. */
    private static File image(File file) throws Exception {
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new java.awt.Color(40, 120, 200));
        graphics.fillRect(0, 0, 640, 400);
        graphics.dispose();
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The media provider of the gallery: answers the picked image's file path. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so the test can change the answer after Robolectric has created the provider
         * instance.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's only column is DATA and it ignores the query's arguments, so any URI
            // gets the same one-row answer, or an empty cursor when path is null.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            if (path != null) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
