/*
 * The second registration step, with two modes chosen by the launching intent. With a token extra
 * it binds a typed phone number; without one it registers the phone and SMS code passed from
 * RegisterDelegate together with a six-character password. Both paths go through UserApi with this
 * activity as the callback, and onResponse tells them apart by comparing actionCode with the
 * ApiEndpoint codes. On code 0 the user data is saved through UserInfoUtils and the screen closes.
 * A register reply with code 2 opens RegisteredActivity with the returned avatar and nickname.
 */
package com.selnelor.app.main.mine.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.selnelor.app.R;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.util.PhoneValidator;
import com.selnelor.app.core.config.ActivityStack;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.mine.UserApi;
import com.selnelor.app.main.mine.login.entity.UserEntity;
import com.selnelor.app.network2.ResponseCallback;

import java.lang.ref.WeakReference;

public class RegisterDelegate2 extends BaseActivity implements ResponseCallback {

    private EditText mEtPhone;
    private EditText mEtPassword;
    private CheckBox checkBox;
    private String phone;
    private String verifyCode;
    /**
     * A non-null value selects bind mode in init and in the submit handler.
     */
    String token;

    /**
     * Reads the phone from the field, because bind mode does not prefill it. It then requires
     * exactly 6 trimmed password characters and sends no SMS code or area_id.
     */
    final void bindmobile() {
        String phone = mEtPhone.getText().toString().trim();

        if (veryfy(phone)) {
            String password = mEtPassword.getText().toString().trim();
            if (!TextUtils.isEmpty(password) && password.length() == 6) {
                UserApi.getInstance().bindMobile(this, phone, password, "bindmobile");
            } else {
                Toast.makeText(this, "请输入六位数字密码", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The same visibility toggle as in LoginDelegate: it swaps the transformation method, then
     * puts the cursor back at the end.
     */
    final void onCheckedChaged() {
        if (checkBox.isChecked()) {
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mEtPassword.postInvalidate();
        CharSequence charSequence = mEtPassword.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    /**
     * Sends the phone and verifyCode taken from the intent in init, not the text in mEtPhone;
     * RegisterDelegate checked that phone before launching this screen.
     */
    final void register() {
        String password = mEtPassword.getText().toString().trim();
        if (!TextUtils.isEmpty(password) && password.length() == 6) {
            String area_id = AppPrefs.getString2("area_id");
            UserApi.getInstance().register(this, phone, verifyCode, password, area_id, "register");
        } else {
            Toast.makeText(this, "请输入六位数字密码", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean veryfy(String phone) {
        boolean veryfyResult = false;
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (!PhoneValidator.isValidPhone(phone)) {
            Toast.makeText(this, "手机格式不正确", Toast.LENGTH_SHORT).show();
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
        return R.layout.delegate_register2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        qiu.niorgai.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.hello_color_code_keyword));
        setToolBarBackColor(Color.parseColor(getString(R.string.toolbar_color_red)));
        setTitleColorWhite();
        setTopLeftButton(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTopRightGone();

        mEtPhone = findViewById(R.id.et_phone);
        mEtPassword = findViewById(R.id.et_set_password);

        // getExtras returns null when the intent has no extras. phone, verifyCode and token then
        // all stay null, and the screen runs in register mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            verifyCode = bundle.getString("verifyCode");
            token = bundle.getString("token");
        }

        // The token decides the title and whether the phone field is prefilled; in bind mode the
        // user types the number.
        if (token != null) {
            setTitle("绑定手机号");
        } else {
            setTitle(getString(R.string.delegate_register));
            mEtPhone.setText(phone);
        }

        View submitButton = findViewById(R.id.large);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //有 token 时绑定手机号，否则注册
                if (token != null) {
                    //绑定手机号
                    bindmobile();
                } else {
                    register();
                }
            }
        });

        checkBox = findViewById(R.id.help_password);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onCheckedChaged();
            }
        });

        WeakReference<RegisterDelegate2> weakReference = new WeakReference<>(this);
        ActivityStack.getInstance().addActivity(weakReference);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().finishAll();
    }

    @Override
    public void onResponse(Parcelable parcelable, int actionCode, boolean fromNetwork, Object body) {
        // actionCode is matched against the ApiEndpoint codes, and replies to any other action are
        // ignored.
        if (actionCode == ApiEndpoint.register.getCode()) {
            UserEntity result = (UserEntity) parcelable;
            Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
            if (result.getCode() == 0) {
                //注册成功
                UserInfoUtils.saveUserInfo(result.getData());
                finish();
            } else if (result.getCode() == 2) {
                Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(this, RegisteredActivity.class);
                intent.putExtra("img", result.getData().getImg());
                intent.putExtra("nickname", result.getData().getNickname());
                startActivity(intent);
            }
        } else if (actionCode == ApiEndpoint.bindmobile.getCode()) {
            // In bind mode the message is shown only on failure; on success the screen just saves
            // the user and closes.
            UserEntity result = (UserEntity) parcelable;
            if (result.getCode() == 0) {
                //绑定成功
                UserInfoUtils.saveUserInfo(result.getData());
                finish();
            } else {
                Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFail(Exception e) {

    }
}
