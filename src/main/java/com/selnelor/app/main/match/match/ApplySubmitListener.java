package com.selnelor.app.main.match.match;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selnelor.app.api.MapBuilder;
import com.selnelor.app.util.PhoneValidator;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.match.MatchApi;

/**
 * Checks the form fields in order and shows only the first failure; the apply request is sent only
 * when all pass.
 */
final class ApplySubmitListener implements View.OnClickListener {
    private AddContactActivity activity;

    ApplySubmitListener(AddContactActivity addContactActivity) {
        this.activity = addContactActivity;
    }

    @Override
    public final void onClick(View view) {
        String trim = activity.mEtName.getText().toString().trim();
        String trim2 = activity.mEtPhone.getText().toString().trim();
        String trim3 = activity.mEtId.getText().toString().trim();
        String trim4 = activity.mEtAdreess.getText().toString().trim();
        String trim5 = activity.mEtNum.getText().toString().trim();
        // Remark is the only field allowed to be empty.
        String trim6 = activity.mRemark.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            Toast.makeText(activity, "请输入姓名", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(trim2) || !PhoneValidator.isValidPhone(trim2)) {
            Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(trim3) || trim3.length() != 15 && trim3.length() != 18) {
            Toast.makeText(activity, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(trim4)) {
            Toast.makeText(activity, "请输入地址", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(trim5)) {
            Toast.makeText(activity, "请选择服装号码", Toast.LENGTH_SHORT).show();
        } else {
            // Area id comes from prefs rather than the form, so it matches the area chosen
            // elsewhere in the app.
            String area_id = AppPrefs.getString2("area_id");
            MapBuilder weakHashMap = new MapBuilder();
            weakHashMap.put("area_id", area_id);
            weakHashMap.put("article_id", activity.articleId);
            weakHashMap.put("activity_item_id", activity.activityItemId);
            weakHashMap.put("name", trim);
            weakHashMap.put("id_number", trim3);
            weakHashMap.put("mobile", trim2);
            weakHashMap.put("size", trim5);
            weakHashMap.put("remark", trim6);
            weakHashMap.put("address", trim4);
            MatchApi.getInstance();
            // The "apply" tag lets the shared response callback tell this reply apart from others.
            MatchApi.applyMatch(activity, weakHashMap.getMap(), "apply");
        }
    }
}
