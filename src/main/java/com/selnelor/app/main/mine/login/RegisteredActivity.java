/*
 * The screen opened when registration answers with code 2. It loads the avatar URL from the img
 * extra with Glide and offers buttons that open LoginDelegate, FindPasswordDelegate or
 * RegisterDelegate. Like the other login screens it adds itself to ActivityStack in init, but it
 * defines no onDestroy of its own.
 */
package com.selnelor.app.main.mine.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnelor.app.R;
import com.selnelor.app.core.config.ActivityStack;
import com.selnelor.app.core.activity.BaseActivity;

import java.lang.ref.WeakReference;

import qiu.niorgai.StatusBarCompat;

public class RegisteredActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mAvatar;

    @Override
    protected int getContentView() {
        return R.layout.activity_registered;
    }

    /*
    * 初始化 views
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.hello_color_code_keyword));
        setToolBarBackColor(Color.parseColor(getString(R.string.toolbar_color_red)));

        setTitle(getString(R.string.delegate_register));
        setTitleColorWhite();
        setTopLeftButton(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTopRightGone();

        WeakReference<RegisteredActivity> weakReference = new WeakReference<>(this);
        ActivityStack.getInstance().addActivity(weakReference);

        initView();
    }

    /**
     * Runs from init after the toolbar setup and the ActivityStack registration.
     */
    private void initView() {
        Intent intent = getIntent();
        String img = intent.getStringExtra("img");
        String nickname = intent.getStringExtra("nickname");

        View iv = findViewById(R.id.iv_back);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAvatar = findViewById(R.id.tv_avatar);

        // Glide is asked to load only when img is non-null and non-empty; otherwise the image view
        // keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(img)) {
            Glide.with(RegisteredActivity.this).load(img).into(mAvatar);
        }
        View btnLogin = findViewById(R.id.btn_go_login);
        btnLogin.setOnClickListener(this);
        View btnFindPassword = findViewById(R.id.btn_findpassword);
        btnFindPassword.setOnClickListener(this);
        View btnMobileRegister = findViewById(R.id.btn_mobileregister);
        btnMobileRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each button starts a new activity without finishing this one, so pressing back returns
        // here.
        switch (v.getId()) {
            case R.id.btn_go_login:
                Intent intentHomeDelegate = new Intent(RegisteredActivity.this, LoginDelegate.class);
                startActivity(intentHomeDelegate);
                break;

            case R.id.btn_findpassword:
                Intent intent = new Intent(RegisteredActivity.this, FindPasswordDelegate.class);
                startActivity(intent);
                break;

            case R.id.btn_mobileregister:
                // No phone extra is passed, so RegisterDelegate skips its prefill.
                Intent intentRegister = new Intent(RegisteredActivity.this, RegisterDelegate.class);
                startActivity(intentRegister);
                break;
             default:
                 break;
        }
    }
}
