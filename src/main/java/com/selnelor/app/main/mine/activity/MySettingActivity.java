/*
 * Sets up a settings screen: the toolbar gets a fixed title and a back button, and five views are
 * looked up by id. Three layouts and the logout text view each get a click listener constructed
 * with this activity; what each listener does is decided by its own class.
 */
package com.selnelor.app.main.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import com.selnelor.app.R;
import com.selnelor.app.core.activity.BaseActivity;

public class MySettingActivity extends BaseActivity {
    private LinearLayout accountLayout, passwordLayout, cacheLayout;
    AppCompatTextView cacheSizeText;
    private AppCompatTextView logoutButton;

    /**
     * Starts true on every creation; it is not restored from savedInstanceState.
     */
    boolean pushEnabled = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new MySettingCloseListener(this));
        setTopRightGone();
        setTitle("设置");

        accountLayout = findViewById(R.id.layout_account_management);
        passwordLayout = findViewById(R.id.layout_change_password);
        cacheSizeText = findViewById(R.id.text_cache_size);
        cacheLayout = findViewById(R.id.layout_cache);
        logoutButton = findViewById(R.id.button_logout);

        // Each listener receives this activity, so any of them can reach its views and
        // package-visible fields.
        accountLayout.setOnClickListener(new MySettingFindPasswordListener(this));
        passwordLayout.setOnClickListener(new MySettingNotifyToggleListener(this));
        cacheLayout.setOnClickListener(new MySettingNewsListener(this));
        logoutButton.setOnClickListener(new MySettingLogoutListener(this));


    }
}
