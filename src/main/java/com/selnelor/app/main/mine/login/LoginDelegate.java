/*
 * The login screen. It checks a phone number and a six-character password, sends them through
 * UserApi together with the stored area_id, and on a reply with code 0 saves the returned user
 * data through UserInfoUtils and closes. It also offers WeChat sign-in through the Tencent open
 * SDK and a checkbox that shows or hides the password. Its links to registration and password
 * recovery carry over the phone number typed so far. init adds the activity to ActivityStack
 * through a WeakReference, onDestroy calls finishAll on that stack, and request results come back
 * through onResponse and onFail.
 */
package com.selnelor.app.main.mine.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.selnelor.app.R;
import com.selnelor.app.core.config.ActivityStack;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.util.PhoneValidator;
import com.selnelor.app.main.mine.UserApi;
import com.selnelor.app.main.mine.login.entity.UserEntity;
import com.selnelor.app.network2.ResponseCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class LoginDelegate extends BaseActivity implements View.OnClickListener,ResponseCallback{

    private Button mBtnLogin;
    private EditText mEtPassword;
    private CheckBox mCbPassword;
    private AppCompatTextView mTvGetpassword;
    private LinearLayout mBtnWeChatLogin;
    /**
     * Package-private; the register and find-password handlers read it at click time to pass the
     * typed number on.
     */
    EditText mEtPhone;

    /**
     * veryfy reports its own errors, so nothing more is shown when the phone fails. The trimmed
     * password must be non-empty and exactly 6 characters long: "123456" is sent, while "12345" or
     * "1234567" gets the six-digit toast.
     */
    private void login() {
        String phone = mEtPhone.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();

        if (veryfy(phone)) {
            if (!TextUtils.isEmpty(password) && password.length() == 6) {
                // This activity is passed as the ResponseCallback, so the reply lands in
                // onResponse; "Tag1" travels as the request tag.
                UserApi.getInstance().login(this,phone,password,AppPrefs.getString2("area_id"),"Tag1");
            } else {
                Toast.makeText(this, "请输入六位数字密码", Toast.LENGTH_SHORT).show();
            }
        }
    }




    /**
     * Runs from the checkbox listener set in init on every check or uncheck. It reads
     * mCbPassword.isChecked() itself rather than taking the listener's isChecked argument.
     */
    final void onCheckedChaged() {
        // 若选择框被选中，显示密码
        if (mCbPassword.isChecked()) {
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
        // 否则密码被隐藏
            mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // 强制更新密码输入框
        mEtPassword.postInvalidate();
        // 获取mEtPassword中的Editable对象
        CharSequence charSequence = mEtPassword.getText();
        // An EditText's text is normally an Editable, which is Spannable; for any other
        // CharSequence the cursor step is skipped.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            // 将光标设置到最后
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    /**
     * Returns true only for a non-empty phone that PhoneValidator accepts. An empty value and a
     * badly formed value each get their own toast, so callers show nothing further.
     * RegisterDelegate and RegisterDelegate2 hold identical copies of this check.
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

    /**
     * Returns false without reading json.
     */
    @Override
    public boolean dispatchResult(String json) {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.delegate_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        qiu.niorgai.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.hello_color_code_keyword));
        // Color.parseColor throws IllegalArgumentException unless the string resource holds a
        // colour it can parse, such as "#RRGGBB".
        setToolBarBackColor(Color.parseColor(getString(R.string.toolbar_color_red)));

        setTitle(getString(R.string.delegate_login));
        setTitleColorWhite();
        setTopLeftButton(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTopRightButton(getString(R.string.delegate_register), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed phone is passed even when it is empty; RegisterDelegate prefills its
                // field only for a non-empty value.
                Intent intent = new Intent(LoginDelegate.this, RegisterDelegate.class);
                intent.putExtra("phone", mEtPhone.getText().toString().trim());
                startActivity(intent);//跳转
            }
        });

        // The register listener above reads mEtPhone only when clicked, which is after these
        // lookups have run.
        mEtPhone = findViewById(R.id.et_phone);
        mEtPassword = findViewById(R.id.et_password);
        mCbPassword = findViewById(R.id.help_password);
        mTvGetpassword = findViewById(R.id.tv_getpassword);
        mBtnLogin = findViewById(R.id.btn_login);
        mBtnWeChatLogin = findViewById(R.id.btn_wechat_login);

        // The app is registered with the same id it was created with, before any sendReq. iwxapi
        // is final so the click listener below can capture it.
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(LoginDelegate.this, "YOUR_WECHAT_APP_ID", false);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        //微信登录点击
        mBtnWeChatLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当手机内未安装微信时
                if (!iwxapi.isWXAppInstalled()) {
                    Toast.makeText(LoginDelegate.this, "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
                } else {
                    // An authorization request for scope snsapi_userinfo. WeChat returns the state
                    // value with its reply, so the receiver can match the reply to this request.
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "app_wechat";
                    iwxapi.sendReq(req);
                }
            }
        });

        mCbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onCheckedChaged();
            }
        });

        // Only the login button and the forgot-password text are routed to onClick below.
        mBtnLogin.setOnClickListener(this);
        mTvGetpassword.setOnClickListener(this);

        // A WeakReference, so holding the entry in ActivityStack does not by itself keep this
        // activity from being garbage-collected.
        WeakReference<LoginDelegate> weakReference = new WeakReference<>(this);
        ActivityStack.getInstance().addActivity(weakReference);
    }




    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;

            case R.id.tv_getpassword:
                Intent intent = new Intent(LoginDelegate.this, FindPasswordDelegate.class);
                // The trimmed phone goes along, possibly empty.
                intent.putExtra("phone", mEtPhone.getText().toString().trim());
                startActivity(intent);//跳转
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the framework teardown and calls finishAll on the ActivityStack that this
        // screen and the other login screens register with in init.
        ActivityStack.getInstance().finishAll();
    }

    @Override
    public void onResponse(Parcelable parcelable, int actionCode, boolean fromNetwork, Object tag) {
        // The reply is cast straight to UserEntity and its message is always shown. Only code 0
        // saves the user and closes the screen; any other code leaves the form open for another
        // try.
        UserEntity result = (UserEntity) parcelable;
        Toast.makeText(this,result.getMessage(),Toast.LENGTH_SHORT).show();
        if (result.getCode() == 0) {
            //请求成功
            UserInfoUtils.saveUserInfo(result.getData());
            finish();
        }
    }

    @Override
    public void onFail(Exception e) {
        // A generic network-failure toast; nothing is retried.
        Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
    }
}
