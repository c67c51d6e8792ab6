/*
 * Second step of password reset: takes the phone and verifyCode extras, reads a new password typed
 * twice, and sends all three to UserApi.forgetPassword with this activity as the ResponseCallback.
 * onResponse shows the server message; on code 0 it also saves the returned user data and
 * finishes. In init the activity adds itself to the shared ActivityStack, the same stack
 * FindPasswordDelegate joins, and onDestroy calls finishAll on that stack.
 */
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

public class FindPassroidDelegate2 extends BaseActivity implements View.OnClickListener, ResponseCallback {

	private String phone, verifyCode;
	private EditText mEtPassword, mEtDoublePassword;
	private Button mBtnReset;

	@Override
	protected int getContentView() {
		return R.layout.find_password2;
	}

	@Override
	protected void init(Bundle bundle) {
		qiu.niorgai.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.goldenrod));
		setToolBarBackColor(Color.parseColor(getString(R.string.toolbar_color_red)));
		setTitle(getString(R.string.findPassword));
		setTitleColorWhite();
		setTopLeftButton(R.mipmap.backarrow, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setTopRightGone();

		// Without extras, phone and verifyCode stay null and are sent as null.
		if (null != getIntent().getExtras()) {
			Bundle extras = getIntent().getExtras();
			phone = extras.getString("phone");
			verifyCode  = extras.getString("verifyCode");
		}

		mEtPassword = findViewById(R.id.et_resetPsw);
		mEtDoublePassword= findViewById(R.id.et_resetPswDouble);
		mBtnReset = findViewById(R.id.btn_resetPsw);
		mBtnReset.setOnClickListener(this);

		WeakReference<FindPassroidDelegate2> weakReference = new WeakReference<>(this);
		ActivityStack.getInstance().addActivity(weakReference);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_resetPsw:
				String password = mEtPassword.getText().toString().trim();
				String doublePassword = mEtDoublePassword.getText().toString().trim();

				// Only the trimmed length is checked: "123456" passes, while "12345" or an empty
				// field shows a toast.
				if (TextUtils.isEmpty(password) || password.length()!=6) {
					Toast.makeText(FindPassroidDelegate2.this, "请输入6位数字密码", Toast.LENGTH_SHORT).show();
				} else if (password.equals(doublePassword)) {
					UserApi.getInstance().forgetPassword(this, phone, password, verifyCode, "forget");
				} else {
					Toast.makeText(FindPassroidDelegate2.this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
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
	public void onResponse(Parcelable parcelable, int requestCode, boolean fromNetwork, Object tag) {
		UserEntity forgetPswEntity = (UserEntity) parcelable;
		Toast.makeText(FindPassroidDelegate2.this, forgetPswEntity.getMessage(), Toast.LENGTH_SHORT).show();
		// On any non-zero code the message is still shown and the screen stays open for another
		// try.
		if (forgetPswEntity.getCode()==0){
			// 修改密码成功后保存用户信息
			UserInfoUtils.saveUserInfo(forgetPswEntity.getData());
			finish();
		}
	}
}
