/*
 * Reads the contact form of AddContactActivity and checks its fields in a fixed order, showing one
 * toast for the first field that fails. Only when every check passes does it build the request
 * map. That map adds the stored area id and the activity's article and item ids, and goes to
 * MatchApi.applyMatch with the tag "apply".
 */
package com.selnelor.app.main.match.match;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selnelor.app.api.MapBuilder;
import com.selnelor.app.util.PhoneValidator;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.match.MatchApi;

final class ApplySubmitListener implements View.OnClickListener {
    private AddContactActivity activity;

    ApplySubmitListener(AddContactActivity addContactActivity) {
        this.activity = addContactActivity;
    }

    @Override
    public final void onClick(View view) {
        String name = activity.mEtName.getText().toString().trim();
        String phone = activity.mEtPhone.getText().toString().trim();
        String idNumber = activity.mEtId.getText().toString().trim();
        String address = activity.mEtAdreess.getText().toString().trim();
        String size = activity.mEtNum.getText().toString().trim();
        // Remark is the only field left unchecked, so an empty remark is still sent.
        String remark = activity.mRemark.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(activity, "请输入姓名", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(phone) || !PhoneValidator.isValidPhone(phone)) {
            Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(idNumber) || idNumber.length() != 15 && idNumber.length() != 18) {
            Toast.makeText(activity, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(address)) {
            Toast.makeText(activity, "请输入地址", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(size)) {
            Toast.makeText(activity, "请选择服装号码", Toast.LENGTH_SHORT).show();
        } else {
            // The area id comes from preferences, not from the form, so it is whatever value was
            // last stored there.
            String areaId = AppPrefs.getString2("area_id");
            MapBuilder params = new MapBuilder();
            params.put("area_id", areaId);
            params.put("article_id", activity.articleId);
            params.put("activity_item_id", activity.activityItemId);
            params.put("name", name);
            params.put("id_number", idNumber);
            params.put("mobile", phone);
            params.put("size", size);
            params.put("remark", remark);
            params.put("address", address);
            MatchApi.getInstance();
            MatchApi.applyMatch(activity, params.getMap(), "apply");
        }
    }
}
