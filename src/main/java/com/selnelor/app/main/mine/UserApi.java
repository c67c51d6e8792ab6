/*
 * Builds parameter maps for account requests: sign-up, login, verification codes, password reset,
 * phone binding, profile edits and image upload. Each map goes to ApiUtils.request along with the
 * entity class to parse the reply into. Unlike MineApi, nothing here reads preferences; every
 * value, area_id included, comes from the caller. Exceptions while building or dispatching are
 * printed and swallowed, so callers never get an exception back.
 */
package com.selnelor.app.main.mine;

import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.api.MapBuilder;
import com.selnelor.app.main.mine.login.entity.BaseEntity;
import com.selnelor.app.main.mine.login.entity.UploadImageEntity;
import com.selnelor.app.main.mine.login.entity.UserEntity;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.network2.ResponseCallback;

import java.io.File;
import java.util.Map;

public final class UserApi {

    /**
     * Created lazily by getInstance; the static request methods below do not use it.
     */
    private static UserApi instance = null;

    private UserApi() {
    }

    public static UserApi getInstance() {
        if (instance == null) {
            instance = new UserApi();
        }

        return instance;
    }

    /**
     * 上传图片
     */
    public static void uploadImage(
            ResponseCallback callback,
            File imageFile,
            String msg
    ) {
        try {
            MapBuilder<String, Object> builder = new MapBuilder<>();
            // The map holds Object values, so the File object itself goes in rather than a path;
            // how it is sent is up to ApiUtils.request.
            builder.put("file", imageFile);

            ApiUtils.request(
                    ApiEndpoint.upload,
                    builder.getMap(),
                    callback,
                    UploadImageEntity.class,
                    msg
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取手机验证码
     */
    public static void getVerifyCode(
            ResponseCallback callback,
            String mobile,
            String msg
    ) {
        try {
            MapBuilder<String, Object> builder = new MapBuilder<>();
            builder.put("mobile", mobile);

            // Parsed as BaseEntity, the same reply type MineApi uses for bindCard and
            // changePassword.
            ApiUtils.request(
                    ApiEndpoint.getVeryCode,
                    builder.getMap(),
                    callback,
                    BaseEntity.class,
                    msg
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定手机
     */
    public static void bindMobile(
            ResponseCallback callback,
            String mobile,
            String nickname,
            String msg
    ) {
        try {
            MapBuilder<String, Object> builder = new MapBuilder<>();
            // Sends the nickname along with the mobile, and parses the reply as UserEntity, as
            // login and register do.
            builder.put("mobile", mobile);
            builder.put("nickname", nickname);

            ApiUtils.request(
                    ApiEndpoint.bindmobile,
                    builder.getMap(),
                    callback,
                    UserEntity.class,
                    msg
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录
     */
    public static void login(
            ResponseCallback callback,
            String mobile,
            String password,
            String areaId,
            String msg
    ) {
        try {
            MapBuilder<String, Object> builder = new MapBuilder<>();
            builder.put("mobile", mobile);
            builder.put("password", password);
            // Login takes the area from the caller, whereas MineApi's list calls read it from
            // preferences, so the caller must supply it.
            builder.put("area_id", areaId);

            ApiUtils.request(
                    ApiEndpoint.login,
                    builder.getMap(),
                    callback,
                    UserEntity.class,
                    msg
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册
     */
    public static void register(
            ResponseCallback callback,
            String mobile,
            String code,
            String password,
            String areaId,
            String msg
    ) {
        try {
            MapBuilder<String, Object> builder = new MapBuilder<>();
            builder.put("mobile", mobile);
            // register and forgetPassword both send the verification code under the key "code".
            builder.put("code", code);
            builder.put("password", password);
            builder.put("area_id", areaId);

            ApiUtils.request(
                    ApiEndpoint.register,
                    builder.getMap(),
                    callback,
                    UserEntity.class,
                    msg
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改用户信息
     */
    public static void resetUserInfo(
            ResponseCallback callback,
            Map<String, Object> params,
            String msg
    ) {
        try {
            // The caller's map is sent as is, with no keys added here, so it must already hold
            // every field the update needs.
            ApiUtils.request(
                    ApiEndpoint.resetUserInfo,
                    params,
                    callback,
                    UserEntity.class,
                    msg
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 忘记密码
     */
    public static void forgetPassword(
            ResponseCallback callback,
            String mobile,
            String password,
            String verifyCode,
            String msg
    ) {
        try {
            MapBuilder<String, Object> builder = new MapBuilder<>();
            builder.put("mobile", mobile);
            builder.put("password", password);
            // The parameter is named verifyCode but goes under "code", matching register.
            builder.put("code", verifyCode);

            ApiUtils.request(
                    ApiEndpoint.forget,
                    builder.getMap(),
                    callback,
                    UserEntity.class,
                    msg
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
