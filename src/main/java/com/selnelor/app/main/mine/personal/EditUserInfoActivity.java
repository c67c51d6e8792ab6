/*
 * Screen for editing one profile field, chosen by the int "type" intent extra. init maps that type
 * to a request key and a title, and shows the tips view only for phone, ID number and email, whose
 * format SaveClickListener checks and reports there. SaveClickListener reads mEdit, userInfoType
 * and fieldKey directly and sends the request with this activity as its callback; onResponse and
 * onFail handle the outcome.
 */
package com.selnelor.app.main.mine.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnelor.app.R;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.main.mine.login.UserInfoUtils;
import com.selnelor.app.main.mine.login.entity.UserEntity;
import com.selnelor.app.network2.ResponseCallback;

public class EditUserInfoActivity extends BaseActivity implements ResponseCallback {

    @BindView(R.id.tips)
    TextView mTips;
    @BindView(R.id.edit)
    EditText mEdit;

    /**
     * Package-private so the click listeners in this package can read them; fieldKey is the
     * request parameter name for the edited value.
     */
    int userInfoType;
    String fieldKey;
    private String fieldTitle = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setToolBarBackColor(Color.parseColor(getString(R.color.colorPrimary)));
        setTitleColorWhite();
        setTopLeftButton(R.drawable.nav_button_close_icon, new CloseClickListener(this));
        setTopRightButton("保存", new SaveClickListener(this));

        // A missing extra gives 0, which matches no case below, so fieldKey and the title stay
        // null.
        userInfoType = getIntent().getIntExtra("type", 0);
        boolean needPhone = (userInfoType == 3);
        boolean needIdcard = (userInfoType == 4);
        boolean needMail = (userInfoType == 8);
        if (needPhone | needIdcard | needMail) {
            mTips.setVisibility(View.VISIBLE);
        } else {
            mTips.setVisibility(View.GONE);
        }
        switch (userInfoType) {
            case 1:
                fieldKey = "nickname";
                fieldTitle = "昵称";
                break;
            case 2:
                fieldKey = "name";
                fieldTitle = "真实姓名";
                break;
            case 3:
                fieldKey = "phone";
                fieldTitle = "手机号码";
                break;
            case 4:
                fieldKey = "id_number";
                fieldTitle = "身份证号码";
                break;
            case 7:
                fieldKey = "address";
                fieldTitle = "联系地址";
                break;
            case 8:
                fieldKey = "email";
                fieldTitle = "邮箱";
                break;
        }
        setTitle(fieldTitle);
    }


    @Override
    public boolean dispatchResult(String result) {
        return false;
    }

    @Override
    public void onResponse(Parcelable result, int requestType, boolean fromNetwork, Object body) {
        // A zero code counts as success: the returned profile overwrites the stored fields and the
        // screen closes. Any other code shows the server's message and leaves the screen open for
        // another try.
        UserEntity entity = (UserEntity) result;
        if (entity.getCode() == 0) {
            UserInfoUtils.saveUserInfo(entity.getData());
            finish();
        } else Toast.makeText(this, entity.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFail(Exception error) {
        // Every request failure gives the same generic toast; the typed input stays in place.
        Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
    }
}
