/*
 * First step of password reset: checks a phone number, asks UserApi.getVerifyCode to send an SMS
 * code, and opens FindPassroidDelegate2 with the phone and the typed code as extras. Once a
 * non-null response arrives, a 60-second TimeCount disables the send label and shows the seconds
 * left. The activity joins the shared ActivityStack in init, and onDestroy cancels the timer.
 */
package com.selnelor.app.main.mine.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selnelor.app.R;
import com.selnelor.app.util.PhoneValidator;
import com.selnelor.app.core.config.ActivityStack;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.main.mine.UserApi;
import com.selnelor.app.main.mine.login.entity.BaseEntity;
import com.selnelor.app.network2.ResponseCallback;

import java.lang.ref.WeakReference;

/**
 * 修改密码
 */

public class FindPasswordDelegate extends BaseActivity implements View.OnClickListener, ResponseCallback {

	private String phone ;
	private EditText mEtPhone, mEtMeessage;
	TextView mTvGetMessage;
	private Button  mBtnNext;
	private TimeCount timeCount;

	@Override
	protected int getContentView() {
		return R.layout.find_password;
	}

	@Override
	protected void init(Bundle bundle) {
		qiu.niorgai.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.goldenrod));
		if (null != getIntent().getExtras()) {
			Bundle extras = getIntent().getExtras();
			phone = extras.getString("phone");
		}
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
		// The timer runs 60000 ms with 1000 ms ticks, so the label updates about sixty times;
		// start is called from onResponse, not here.
		timeCount = new TimeCount(60000, 1000);

		mEtPhone = findViewById(R.id.et_findPswTel);
		// A missing or empty phone extra leaves the field blank. Whatever the field holds at click
		// time is what gets checked and sent.
		if (!TextUtils.isEmpty(phone)){
			mEtPhone.setText(phone);
		}
		mEtMeessage = findViewById(R.id.et_findPswCheck);
		mTvGetMessage = findViewById(R.id.tv_sendSms);
		mBtnNext = findViewById(R.id.btn_findPswNext);
		mTvGetMessage.setOnClickListener(this);
		mBtnNext.setOnClickListener(this);

		WeakReference<FindPasswordDelegate> weakReference = new WeakReference<>(this);
		ActivityStack.getInstance().addActivity(weakReference);

	}


	@Override
	public void onClick(View view) {
		// The phone is read once for both buttons. veryfy shows its own toast, so callers only
		// branch on its result.
		String inputPhone = mEtPhone.getText().toString().trim();
		switch (view.getId()) {
			case R.id.tv_sendSms:
				if (veryfy(inputPhone)) {
					UserApi.getInstance().getVerifyCode(FindPasswordDelegate.this, inputPhone, "smscode");
				}
				break;
			case R.id.btn_findPswNext:
				if (veryfy(inputPhone)) {
					String code = mEtMeessage.getText().toString().trim();
					// The SMS code is only checked for being non-empty here; the next screen sends
					// it to the server through forgetPassword.
					if (TextUtils.isEmpty(code)) {
						Toast.makeText(FindPasswordDelegate.this, "请输入短信验证码", Toast.LENGTH_SHORT).show();
					} else {

						Intent intent = new Intent(FindPasswordDelegate.this, FindPassroidDelegate2.class);
						intent.putExtra("phone", inputPhone);
						intent.putExtra("verifyCode",code);
						startActivity(intent);
					}
				}
				break;
		}
	}

	/**
	 * TimeCount is an inner class so its callbacks can reach mTvGetMessage of the enclosing
	 * activity.
	 */
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {

			mTvGetMessage.setText(getString(R.string.registerAgain));
			// Re-enables the label that onTick made unclickable.
			mTvGetMessage.setClickable(true);

		}

		@Override
		public void onTick(long millisUntilFinished) {
			mTvGetMessage.setClickable(false);
			// Integer division drops the fraction: 59990 ms shows 59s.
			mTvGetMessage.setText(millisUntilFinished / 1000 + "s");

		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops further onTick and onFinish calls, which would otherwise touch the views of a
		// destroyed activity.
		timeCount.cancel();
	}


	@Override
	public boolean dispatchResult(String result) {

		return false;
	}

	@Override
	public void onFail(Exception e) {

	}

	@Override
	public void onResponse(Parcelable parcelable, int requestCode, boolean fromNetwork, Object body) {

		BaseEntity baseEntity = (BaseEntity) parcelable;
		// A null entity shows nothing and leaves the countdown idle.
		if (baseEntity!=null){
			Toast.makeText(FindPasswordDelegate.this, baseEntity.getMessage(), Toast.LENGTH_SHORT).show();
			timeCount.start();
		}

	}

	/**
	 * Returns false with a toast for an empty number or one that PhoneValidator.isMobileNumber
	 * rejects, and true otherwise.
	 */
	private boolean veryfy(String phone) {
		boolean flag = true;
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(FindPasswordDelegate.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
			flag =false;
		} else if (!PhoneValidator.isMobileNumber(phone)) {
			Toast.makeText(FindPasswordDelegate.this, "手机格式不正确", Toast.LENGTH_SHORT).show();
			flag = false;
		}
		return flag;
	}

}
