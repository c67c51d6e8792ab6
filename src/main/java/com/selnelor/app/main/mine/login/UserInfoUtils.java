/*
 * Copies a logged-in user's profile fields from a response entity into AppPrefs under fixed string
 * keys, and blanks the same keys again on clear. Both methods write the same eleven keys, so a key
 * added to one needs adding to the other.
 */
package com.selnelor.app.main.mine.login;

import android.text.TextUtils;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.mine.login.entity.UserEntity;

public class UserInfoUtils {

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(UserEntity.DataEntity data) {
        // Each value is read once up front; the birthday comes from getDate() and is stored under
        // "date", not "birthday".
        String token = data.getToken();
        String id = data.getId();
        String nickname = data.getNickname();
        String name = data.getName();
        String mobile = data.getMobile();
        String birthday = data.getDate();
        String gender = data.getGender();
        String id_number = data.getId_number();
        String address = data.getAddress();
        String email = data.getEmail();
        // Empty or null fields are skipped rather than written, so a partial response keeps
        // earlier values; e.g. a reply carrying only a new nickname leaves the stored mobile
        // untouched.
        if (!TextUtils.isEmpty(token)) {
            AppPrefs.putString2("token", token);
        }
        if (!TextUtils.isEmpty(id)) {
            AppPrefs.putString2("id", id);
        }
        if (!TextUtils.isEmpty(nickname)) {
            AppPrefs.putString2("nickname", nickname);
        }
        if (!TextUtils.isEmpty(name)) {
            AppPrefs.putString2("name", name);
        }
        if (!TextUtils.isEmpty(mobile)) {
            AppPrefs.putString2("mobile", mobile);
        }
        if (!TextUtils.isEmpty(gender)) {
            AppPrefs.putString2("gender", gender);
        }
        if (!TextUtils.isEmpty(birthday)) {
            AppPrefs.putString2("date", birthday);
        }
        if (!TextUtils.isEmpty(id_number)) {
            AppPrefs.putString2("id_number", id_number);
        }
        if (!TextUtils.isEmpty(address)) {
            AppPrefs.putString2("address", address);
        }
        if (!TextUtils.isEmpty(email)) {
            // Email is the one key stored in upper case, so reads must use "EMAIL".
            AppPrefs.putString2("EMAIL", email);
        }
        // Unlike the fields above, the image is always written: a null image becomes an empty
        // string and replaces any older one.
        AppPrefs.putString2("img", data.getImg() == null ? "" : data.getImg());
    }

    /**
     * 清除用户信息
     */
    public static void clear() {
        // Writes empty strings instead of removing keys, so later reads of these eleven keys find
        // "" rather than a missing entry.
        AppPrefs.putString2("token", "");
        AppPrefs.putString2("id", "");
        AppPrefs.putString2("nickname", "");
        AppPrefs.putString2("name", "");
        AppPrefs.putString2("mobile", "");
        AppPrefs.putString2("gender", "");
        AppPrefs.putString2("date", "");
        AppPrefs.putString2("id_number", "");
        AppPrefs.putString2("address", "");
        AppPrefs.putString2("EMAIL", "");
        AppPrefs.putString2("img", "");
    }
}
