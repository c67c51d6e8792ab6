package com.selnelor.app.main.index.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.selnelor.app.R;
import com.selnelor.app.core.activity.BaseActivity;

/**
 * Success page shown after a payment or a sign-up: close, back to home, or on to the mine tab.
 */
public class ApplySucessActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_apply_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new ApplySuccessFinishListener(this));
        setTopRightGone();
        // setTitle reaches BaseActivity.onTitleChanged, which puts the text in the toolbar title.
        setTitle(getString(R.string.apply_success_title));

        // Each button gets its own listener bound to this activity, and no extras are read here.
        findViewById(R.id.btn_success_home).setOnClickListener(new ApplySuccessHomeListener(this));
        findViewById(R.id.btn_success_mine).setOnClickListener(new ApplySuccessMineListener(this));
    }
}
