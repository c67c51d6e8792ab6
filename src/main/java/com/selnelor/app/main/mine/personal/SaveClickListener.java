/*
 * Checks the edited text and, if it passes, sends it with the stored area id through UserApi,
 * passing the activity as callback. Format errors for phone, ID and email go to the tips view
 * instead of a toast.
 */
package com.selnelor.app.main.mine.personal;

import android.widget.Toast;

import com.selnelor.app.util.PhoneValidator;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.mine.UserApi;

import android.view.View;

import java.util.HashMap;
import java.util.Map;
import android.text.TextUtils;

final class SaveClickListener implements View.OnClickListener {
    private EditUserInfoActivity activity;

    SaveClickListener(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Trimmed first, so input made only of spaces counts as empty and is refused with a toast.
        String input = activity.mEdit.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            Toast.makeText(activity, "请输入要修改的内容", Toast.LENGTH_SHORT).show();
            return;
        }

        if (activity.userInfoType == 3 && !PhoneValidator.isPhoneNumber(input)) {
            activity.mTips.setText("手机号码格式不正确");
            return;
        }
        if (activity.userInfoType == 4) {
            int length = input.length();
            // Only the length is checked: after trimming, 15 or 18 characters pass, so 17 fails
            // and any 18 characters pass.
            if (length != 15 && length != 18) {
                activity.mTips.setText("身份证号码格式不正确");
                return;
            }

        }
        if (activity.userInfoType == 8 && !PhoneValidator.isEmail(input)) {
            activity.mTips.setText("邮箱格式不正确");
            return;
        }
        // The area id is read from AppPrefs at tap time and sent with every field.
        String areaId = AppPrefs.getString2("area_id");
        Map<String, Object> params = new HashMap<>();
        // The stored real name goes with every field but these four; a new name is put at the
        // next line.
        if (!activity.fieldKey.equals("name") && !activity.fieldKey.equals("id_number")
                && !activity.fieldKey.equals("gender") && !activity.fieldKey.equals("date")) {
            String realName = AppPrefs.getString2("name");
            params.put("name", realName);
        }
        params.put(activity.fieldKey, input);
        params.put("area_id", areaId);
        UserApi.getInstance().resetUserInfo(activity, params, "reset");
    }
}
