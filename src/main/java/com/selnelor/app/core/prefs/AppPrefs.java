package com.selnelor.app.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selnelor.app.App;
import com.selnelor.app.core.config.ActivityStack;

/**
 * SharedPreferences<br>
 */
public final class AppPrefs {
    /**
     * Resolved once when the class loads, so ActivityStack.getContext() must already return a
     * context by the first use of AppPrefs.
     */
    private final static SharedPreferences defaultPrefs =
            PreferenceManager.getDefaultSharedPreferences(ActivityStack.getContext());


    /**
     * Returns an empty string, not null, when the key is absent.
     */
    public static String getString2(String key) {
        return defaultPrefs.getString(key, "");
    }

    public static void putString2(String key, String value) {
        defaultPrefs.edit().putString(key, value).apply();
    }
    public static void putAgree(String key, Boolean value) {
        // The file name "agree" is shared with isAgreed, so both must keep the same name.
        // commit() writes synchronously, unlike apply() above.
        SharedPreferences sp = App.getInstance().getSharedPreferences("agree", Context.MODE_PRIVATE);//私有数据
        SharedPreferences.Editor editor = sp.edit();//获取编辑器
        editor.putBoolean(key, value);
        editor.commit();//提交修改
    }

    public static void putStringToFile(String value, String key, String fileName) {
        SharedPreferences sp = App.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);//私有数据
        SharedPreferences.Editor editor = sp.edit();//获取编辑器
        editor.putString(key, value);
        editor.commit();//提交修改
    }

    /**
     * Reads from the preferences file of the given name; a missing key gives an empty string.
     */
    public static String getStringFrom(String key, String fileName) {
        SharedPreferences sp = App.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);//私有数据
        return sp.getString(key, "");
    }

    /**
     * Defaults to false, so a key never stored counts as not agreed.
     */
    public static boolean isAgreed(String key) {
        SharedPreferences sp = App.getInstance().getSharedPreferences("agree", Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }
}
