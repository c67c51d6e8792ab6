/*
 * The first registration step. It collects a phone number and an SMS code, asks UserApi to send
 * the code, and opens RegisterDelegate2 with both values once the agreement box is ticked. When a
 * non-null reply to the code request arrives, a TimeCount countdown of 60 seconds in 1-second
 * ticks starts and disables the get-code text until it finishes. The agreement box can also be set
 * through transferValue, the ChoiceCallback method. A phone extra from the launching intent
 * prefills the phone field.
 */
package com.selnelor.app.main.mine.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.selnelor.app.R;
import com.selnelor.app.util.PhoneValidator;
import com.selnelor.app.core.config.ActivityStack;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.main.match.ChoiceCallback;
import com.selnelor.app.main.match.NoticeDialogFragment;
import com.selnelor.app.main.mine.UserApi;
import com.selnelor.app.main.mine.login.entity.BaseEntity;
import com.selnelor.app.network2.ResponseCallback;

import java.lang.ref.WeakReference;

public class RegisterDelegate extends BaseActivity implements View.OnClickListener,ResponseCallback,ChoiceCallback {

    private EditText mEtPhone;
    private EditText mEtMeessage;
    private Button mBtnNext;
    private TextView mTvTips;
    private CheckBox mCbAgreement;
    /**
     * Package-private; TimeCount disables it and rewrites its text on every tick.
     */
    TextView mTvGetMessage;
    /**
     * The phone extra from the launching intent, used only for the prefill. onClick reads a fresh
     * local phone from the field instead.
     */
    private String phone;
    /**
     * Boxed Boolean written only by transferValue.
     */
    private Boolean agreed;
    /**
     * Created in init and cancelled in onDestroy, so init must have run before destruction.
     */
    private TimeCount timeCount;

    /**
     * Same rules as the other copies: an empty or badly formed phone shows its own toast and
     * returns false.
     */
    private boolean veryfy(String phone) {
        boolean veryfyResult = false;
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this,"请输入手机号码",Toast.LENGTH_SHORT).show();
        } else if (!PhoneValidator.isValidPhone(phone)) {
            Toast.makeText(this,"手机格式不正确",Toast.LENGTH_SHORT).show();
        } else {
            veryfyResult = true;
        }
        return veryfyResult;
    }

    @Override
    public boolean dispatchResult(String json) {
        return false;
    }

    /*
     * 返回当前视图布局
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_register;
    }

    /*
    * 初始化 views
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        qiu.niorgai.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.hello_color_code_keyword));
        ButterKnife.bind(this);
        // 60000 ms in total with 1000 ms ticks. On a tick where 59500 ms remain, onTick shows
        // 59500 / 1000 = "59s" (integer division).
        timeCount = new TimeCount(this,60000,1000);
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

        // May be null; TextUtils.isEmpty treats null and "" alike, so neither one prefills the
        // field.
        phone = getIntent().getStringExtra("phone");

        // A second back control in the layout; like the toolbar button, it just finishes.
        View iv = findViewById(R.id.iv_back);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mEtPhone = findViewById(R.id.et_phone);
        if (!TextUtils.isEmpty(phone)) {
            mEtPhone.setText(phone);
        }

        mEtMeessage = findViewById(R.id.et_messagenumber);
        // This layout reuses the help_password id for the agreement box.
        mCbAgreement = findViewById(R.id.help_password);//选择框
        mTvGetMessage = findViewById(R.id.tv_getmessage);
        mTvGetMessage.setOnClickListener(this);

        mBtnNext = findViewById(R.id.btn_next);

        mTvTips = findViewById(R.id.tv_tips);
        mTvTips.setOnClickListener(this);

        mBtnNext.setOnClickListener(this);

        WeakReference<RegisterDelegate> weakReference = new WeakReference<>(this);
        ActivityStack.getInstance().addActivity(weakReference);
    }




    /*
     * 具体点击
     */
    @Override
    public void onClick(View view) {
        // Read again on every click so that edits made after the prefill are used.
        String phone = mEtPhone.getText().toString().trim();

        switch (view.getId()) {
            case R.id.btn_next:

                //判断是否为手机号码格式
                if (veryfy(phone)) {
                    String code = mEtMeessage.getText().toString().trim();
                    //判断短信验证码是否为空
                    if (TextUtils.isEmpty(code)) {
                        Toast.makeText(this, "请输入短信验证码", Toast.LENGTH_SHORT).show();
                    }
                    //判断是否选择会员注册须知框
                    else if (mCbAgreement.isChecked() == false) {
                        Toast.makeText(this, "请同意会员注册须知", Toast.LENGTH_SHORT).show();
                    } else {
                        //跳转
                        Intent intent = new Intent(RegisterDelegate.this, RegisterDelegate2.class);
                        intent.putExtra("phone", phone);
                        intent.putExtra("verifyCode", code);
                        startActivity(intent);
                    }
                    break;
                }
                // veryfy has already said what is wrong with the phone number.
                break;

            case R.id.tv_getmessage:
                if (veryfy(phone)) {
                    // The reply arrives in onResponse, which shows the message and starts the
                    // countdown.
                    UserApi.getInstance().getVerifyCode(this,phone,"smscode");
                }
                break;

            case R.id.tv_tips:
                FragmentManager fm = getSupportFragmentManager();
                NoticeDialogFragment dialogFragment = new NoticeDialogFragment();
                Bundle args = new Bundle();
                // Type 8 is passed in the dialog's arguments. transferValue, from ChoiceCallback,
                // is the hook that sets the agreement box from a yes/no choice.
                args.putInt("type",8);
                dialogFragment.setArguments(args);
                dialogFragment.show(fm,"fragment_dialog");
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any pending ticks, because TimeCount holds a strong reference to this activity and
        // would otherwise keep touching its views.
        timeCount.cancel();
    }

    @Override
    public void onResponse(Parcelable parcelable, int actionCode, boolean fromNetwork, Object body) {
        // Any non-null reply shows its message and starts the countdown, whatever its result code.
        BaseEntity result = (BaseEntity) parcelable;
        if (result != null) {
            Toast.makeText(this,result.getMessage(),Toast.LENGTH_SHORT).show();
            timeCount.start();
        }
    }

    @Override
    public void onFail(Exception e) {

    }

    @Override
    public void transferValue(boolean isAgreed) {
        agreed = isAgreed;
        if (agreed) {
            mCbAgreement.setChecked(true);
        } else {
            mCbAgreement.setChecked(false);
        }
    }

    /**
     * A static nested class with an explicit activity reference. onTick keeps the get-code text
     * unclickable and shows the remaining whole seconds; onFinish restores the label from
     * resources and makes it clickable again.
     */
    static class TimeCount extends CountDownTimer {

        final RegisterDelegate activity;

        public TimeCount(RegisterDelegate activity,long millisInFuture,long countDownInterval) {
            super(millisInFuture,countDownInterval);
            this.activity = activity;
        }

        @Override
        public void onFinish() {
            activity.mTvGetMessage.setText(activity.getString(R.string.login_get_verify_code));
            activity.mTvGetMessage.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            activity.mTvGetMessage.setClickable(false);
            activity.mTvGetMessage.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
