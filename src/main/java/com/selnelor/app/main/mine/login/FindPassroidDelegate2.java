package com.selnelor.app.main.mine.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.selnelor.app.R;
import com.selnelor.app.core.config.ActivityStack;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.main.mine.UserApi;
import com.selnelor.app.main.mine.login.entity.UserEntity;
import com.selnelor.app.network2.ResponseCallback;

import java.lang.ref.WeakReference;

/**
 * Second reset step, where the new password is sent with the phone and SMS code from the first
 * step.
 */
public class FindPassroidDelegate2 extends BaseActivity implements View.OnClickListener, ResponseCallback {

	private String phone, verifyCode;
	private EditText mEtPassword, mEtDoublePassword;
	private Button mBtn;

	@Override
	protected int getContentView() {
		return R.layout.find_password2;
	}

	@Override
	protected void init(Bundle bundle) {
		qiu.niorgai.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.goldenrod));
		setToolBarBackColor(Color.parseColor(getString(2131230767)));
		setTitle(getString(R.string.findPassword));
		setTitleColorWhite();
		setTopLeftButton(R.mipmap.backarrow, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setTopRightGone();

		// With no extras, phone and verifyCode stay null and are sent that way.
		if (null != getIntent().getExtras()) {
			Bundle bundle1 = getIntent().getExtras();
			phone = bundle1.getString("phone");
			verifyCode  = bundle1.getString("verifyCode");
		}

		mEtPassword = (EditText) findViewById(R.id.et_resetPsw);
		mEtDoublePassword= (EditText) findViewById(R.id.et_resetPswDouble);
		mBtn = (Button) findViewById(R.id.btn_resetPsw);
		mBtn.setOnClickListener(this);

		// Registered weakly so the stack can finish the reset screens together without keeping
		// them alive.
		WeakReference<FindPassroidDelegate2> weakRegisterActivity = new WeakReference<>(this);
		ActivityStack.getInstance().addActivity(weakRegisterActivity);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_resetPsw:
				String mEtPassword1 = mEtPassword.getText().toString().trim();
				String mEtDoublePassword1 = mEtDoublePassword.getText().toString().trim();

				// Only the length is checked, so any six characters pass, not just digits.
				if (TextUtils.isEmpty(mEtPassword1) || mEtPassword1.length()!=6) {
					Toast.makeText(FindPassroidDelegate2.this, "请输入6位数字密码", Toast.LENGTH_SHORT).show();
				} else if (mEtPassword1.equals(mEtDoublePassword1)) {
					// The "forget" tag tells the reset request apart from other password flows.
					UserApi.getInstance().forgetPassword(this, phone, mEtPassword1, verifyCode, "forget");
				} else {
					Toast.makeText(FindPassroidDelegate2.this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closing this screen also finishes every activity in the stack, including the first step.
		ActivityStack.getInstance().finishAll();
	}

	@Override
	public boolean dispatchResult(String result) {

		return false;
	}

	@Override
	public void onFail(Exception e) {

	}

	@Override
	public void onResponse(Parcelable parcelable, int i, boolean b, Object o) {
		UserEntity forgetPswEntity = (UserEntity) parcelable;
		Toast.makeText(FindPassroidDelegate2.this, forgetPswEntity.getMessage(), Toast.LENGTH_SHORT).show();
		// A code of 0 means success. Only then is the returned user saved and the screen closed.
		if (forgetPswEntity.getCode()==0){
			// 修改密码成功后保存用户信息
			UserInfoUtils.saveUserInfo(forgetPswEntity.getData());
			finish();
		}
	}
}
