/*
 * Activity for editing the user's profile. initViews builds a nine-row list from values stored in
 * AppPrefs and sends row clicks to PersonalMenuListener. An image path, set through
 * onPhotoSelected or taken from the gallery reply, lands in imagePath, and onActivityResult starts
 * a CompressAvatarTask thread on it; uploadAvatar, which AvatarUploadRunnable calls through a
 * task's delegate, posts the file. Gender changes go out through resetUserInfo. Both requests
 * reply to onResponse, which saves the new data and rebuilds the list, or clears the session on
 * codes 13 and 20.
 */
package com.selnelor.app.main.mine.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.bigkoo.pickerview.d_2;
import com.bigkoo.pickerview.e_2;
import com.selnelor.app.R;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.adapter.BottomSpaceDecoration;
import com.selnelor.app.main.mine.UserApi;
import com.selnelor.app.main.mine.login.UserInfoUtils;
import com.selnelor.app.main.mine.login.entity.UploadImageEntity;
import com.selnelor.app.main.mine.login.entity.UserEntity;
import com.selnelor.app.main.mine.menu.MenuItem;
import com.selnelor.app.main.mine.menu.MenuItemBuilder;
import com.selnelor.app.main.mine.menu.ProfileMenuAdapter;
import com.selnelor.app.main.mine.personal.dialog.GenderListener;
import com.selnelor.app.main.mine.personal.dialog.PhotoListener;
import com.selnelor.app.main.mine.personal.util.PhotoPicker;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PersonalDelegate extends BaseActivity implements ResponseCallback, GenderListener, PhotoListener {

    /**
     * Looked up again from the layout on each initViews run.
     */
    private RecyclerView recyclerView = null;
    /**
     * Path of the image to compress. It starts empty and is set by onPhotoSelected or by the
     * gallery query, then read when an activity result arrives.
     */
    private String imagePath = "";
    /**
     * Directory path built in init; it stays null until init has run.
     */
    private String cachePath;
    /**
     * Holds the d_2 made by the latest showTimePicker call.
     */
    d_2 timePicker;

    /**
     * Formats the date as year-month-day with zero padding, so 5 March 1990 gives 1990-03-05. Each
     * call makes a new formatter.
     */
    String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * Selection starts at today. The bounds passed to the e_2 chain run from 1 January 1970 to 31
     * December 2020, and only the first three of the six boolean flags are set. Calendar.set
     * leaves the current time of day in both bounds.
     */
    void showTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2020, Calendar.DECEMBER, 31);
        e_2 builder = new e_2(this, new DatePickListener(this)).a(new boolean[]{true, true, true, false, false, false})
                .a(Color.parseColor("#1E1E1E")).b(Color.parseColor("#BEBED2"))
                .a("年", "月", "日", "", "", "").a(false).d(-12303292).c(21).a(selectedDate)
                .a(startDate, endDate);
        builder.a = null;
        timePicker = new d_2(builder);
        timePicker.d();
    }

    /**
     * Posts the file through UserApi with this activity as the callback. The reply arrives in
     * onResponse under the upload endpoint code.
     */
    void uploadAvatar(File file) {
        UserApi.getInstance().uploadImage(this, file, "file");
    }

    @Override
    public boolean dispatchResult(String result) {
        return false;
    }

    public final String getCachePath() {
        return cachePath;
    }

    @Override
    public final void onPhotoSelected(String path) {
        imagePath = path;
    }

    @Override
    public final void onGenderSelected(String gender) {
        // Only gender is new. Name and area_id are read back from prefs and sent unchanged, and
        // the reply reaches onResponse under the resetUserInfo code.
        String area = AppPrefs.getString2("area_id");

        Map<String, Object> params = new HashMap<>();
        params.put("name", AppPrefs.getString2("name"));
        params.put("gender", gender);
        params.put("area_id", area);

        UserApi.getInstance().resetUserInfo(this, params, "reset");
        Log.i("tag",gender);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_personal;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.color.colorWhiteMain)));
        setTitleColorBlack();
        setTopLeftButton(R.drawable.ic_close_black,new PersonalDelegateCloseListener(this));
        setTopRightGone();
        setTitle("编辑个人资料");
        // The path joins the external storage root with the path of the app cache directory, and
        // the directory is created if it is absent before cachePath is set.
        String path = Environment.getExternalStorageDirectory().getPath() + File.separator + getCacheDir();
        File file = new File(path);

        if (!file.exists())
            file.mkdirs();

        cachePath = path;

        initViews();
    }

    /**
     * This runs on every onResume and after each successful profile update. The RecyclerView gets
     * its BottomSpaceDecoration on the first run only, so the spacing stays the same.
     */
    private void initViews() {
        findViewById(R.id.button_back).setOnClickListener(new PersonalDelegateBackListener(this));
        recyclerView = findViewById(R.id.recyclerview);

        // Only the avatar row uses type 21's sibling 22, with an image URL. The eight other rows
        // use type 21 with the stored pref value as subtitle, and indexes run 1 to 9 in display
        // order.
        MenuItem item1 = new MenuItemBuilder()
                .setType(22)
                .setIndex(1)
                .setTitle("头像")
                .setImageUrl(AppPrefs.getString2("img"))
                .build();

        MenuItem item2 = new MenuItemBuilder()
                .setType(21)
                .setIndex(2)
                .setTitle("昵称")
                .setSubtitle(AppPrefs.getString2("nickname"))
                .build();

        MenuItem item3 = new MenuItemBuilder()
                .setType(21)
                .setIndex(3)
                .setTitle("真实姓名")
                .setSubtitle(AppPrefs.getString2("name"))
                .build();

        MenuItem item4 = new MenuItemBuilder()
                .setType(21)
                .setIndex(4)
                .setTitle("手机号码")
                .setSubtitle(AppPrefs.getString2("mobile"))
                .build();

        MenuItem item5 = new MenuItemBuilder()
                .setType(21)
                .setIndex(5)
                .setTitle("身份证号码")
                .setSubtitle(AppPrefs.getString2("id_number"))
                .build();

        MenuItem item6 = new MenuItemBuilder()
                .setType(21)
                .setIndex(6)
                .setTitle("性别")
                .setSubtitle(AppPrefs.getString2("gender"))
                .build();

        MenuItem item7 = new MenuItemBuilder()
                .setType(21)
                .setIndex(7)
                .setTitle("出生日期")
                .setSubtitle(AppPrefs.getString2("date"))
                .build();

        MenuItem item8 = new MenuItemBuilder()
                .setType(21)
                .setIndex(8)
                .setTitle("联系地址")
                .setSubtitle(AppPrefs.getString2("address"))
                .build();

        MenuItem item9 = new MenuItemBuilder()
                .setType(21)
                .setIndex(9)
                .setTitle("邮箱")
                .setSubtitle(AppPrefs.getString2("EMAIL"))
                .build();

        List<MenuItem> list = new LinkedList<>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        list.add(item6);
        list.add(item7);
        list.add(item8);
        list.add(item9);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // A new adapter and a new layout manager replace the old ones on each run, so the rows
        // always show the current prefs.
        ProfileMenuAdapter adapter = new ProfileMenuAdapter(list);
        float density = ApiUtils.getDensity();

        // The gap is 2 dp in pixels: density 3.0 gives 6 px, and the int cast truncates, so 1.75
        // gives 3.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new BottomSpaceDecoration((int) (2.0f * density)));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        // The listener is set on this new adapter, so each rebuild has to attach it again.
        adapter.setOnItemClickListener(new PersonalMenuListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 compresses whatever imagePath already holds. Compression runs on a new
        // thread, so it stays off the main thread that delivers this result.
        if (resultCode == RESULT_OK && requestCode == 0) {
            Thread t = new Thread(new CompressAvatarTask(this, imagePath));
            t.start();
        } else if (resultCode == RESULT_OK && requestCode == PhotoPicker.MODE_GALLERY && data != null) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = { MediaStore.Images.Media.DATA };
            Cursor cursor = getContentResolver().query(selectedImage,filePathColumn, null, null, null);

            // If the cursor is null, imagePath keeps its old value and compression still starts on
            // that value. An empty cursor or a missing column gives no picked image: nothing is sent.
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (columnIndex < 0 || !cursor.moveToFirst()) {
                    cursor.close();
                    return;
                }
                imagePath = cursor.getString(columnIndex);
                cursor.close();
            }

            Thread t = new Thread(new CompressAvatarTask(this, imagePath));
            t.start();
        }
    }

    @Override
    public void onFail(Exception e) {
        // A failure of any request, upload or profile reset, shows the same toast and changes no
        // state.
        Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Only request code 1 is handled here. A grant posts ShowDialogTask on the main looper
        // after 300 ms; a denial or an empty result shows a toast.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new Handler(Looper.getMainLooper()).postDelayed(new ShowDialogTask(this), 300);

                } else {
                    Toast.makeText(this, "存储权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResponse(Parcelable parcelable, int code, boolean fromNetwork, Object tag) {
        // The endpoint code picks the branch, not the tag, and replies with any other code are
        // ignored.
        if (code == ApiEndpoint.upload.getCode()) {
            UploadImageEntity entity = (UploadImageEntity) parcelable;

            // Codes 13 and 20 clear the session and send the user to login. A message toast is
            // shown in every case. On success the list is rebuilt so the new avatar appears.
            if (entity.getCode() == 0) {
                AppPrefs.putString2("img", entity.getData().getUrl());
                initViews();
            } else if (entity.getCode() == 13 || entity.getCode() == 20) {
                UserInfoUtils.clear();
                ApiUtils.startLoginActivity(this);
                finish();
            }

            Toast.makeText(this, entity.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (code == ApiEndpoint.resetUserInfo.getCode()) {
            // In this branch the message toast comes before the code check.
            UserEntity entity = (UserEntity) parcelable;
            Toast.makeText(this, entity.getMessage(), Toast.LENGTH_SHORT).show();

            if (entity.getCode() == 0) {
                // The returned user is saved before initViews reads the prefs back.
                UserInfoUtils.saveUserInfo(entity.getData());
                initViews();
            } else if (entity.getCode() == 13 || entity.getCode() == 20) {
                UserInfoUtils.clear();
                ApiUtils.startLoginActivity(this);
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        // Rebuilding here picks up pref changes made while another screen was on top.
        super.onResume();
        initViews();
    }
}
