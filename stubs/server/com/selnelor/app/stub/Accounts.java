/*
 * Part of the stand-in for the venue's server (the real one is not available): the accounts.
 *
 * Keeps the users (seeded from accounts.json), their login tokens and the SMS codes it has "sent"
 * in memory, and answers getVeryCode, login, register, forget, resetUserInfo and upload. Other
 * modules find the logged-in user of a request through requireUser (code 13 when the token is
 * missing or unknown).
 */
package com.selnelor.app.stub;

import com.selnelor.app.stub.StubServer.ApiException;
import com.selnelor.app.stub.StubServer.Reply;
import com.selnelor.app.stub.StubServer.Request;
import com.selnelor.app.stub.StubServer.UploadedFile;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static com.selnelor.app.stub.StubServer.CODE_FAIL;
import static com.selnelor.app.stub.StubServer.CODE_TOKEN_INVALID;
import static com.selnelor.app.stub.StubServer.obj;

final class Accounts {
    /** register's code for a mobile that already has an account. */
    static final int CODE_REGISTERED = 2;
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    /** Profile fields resetUserInfo may change (the app sends one of them besides name); the
     *  profile screen names the mobile "phone". */
    private static final String[] PROFILE_FIELDS = {"nickname", "name", "phone", "gender", "date",
            "id_number", "address", "email", "img"};

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> byMobile = new LinkedHashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    /** mobile -> the last code sent to it. */
    final Map<String, String> codes = new HashMap<>();
    /** Uploaded images by file name, served under /upload/. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId;

    static final class Seed {
        List<User> users;
    }

    /** One account; the field names are the reply's keys. */
    static final class User {
        String id;
        String mobile;
        String password;
        String nickname;
        String name;
        String gender;
        String date;
        String id_number;
        String address;
        String email;
        String img;
    }

    Accounts(StubServer server) {
        this.server = server;
        for (User user : StubServer.nonNull(server.readSeed("accounts.json", Seed.class).users)) {
            byMobile.put(user.mobile, user);
            nextId = Math.max(nextId, Integer.parseInt(user.id));
        }
        server.on("getVeryCode", this::getVeryCode);
        server.on("login", this::login);
        server.on("register", this::register);
        server.on("forget", this::forget);
        server.on("resetUserInfo", this::resetUserInfo);
        server.on("upload", this::upload);
    }

    /** The user whose token the request carries, or a refusal with code 13. */
    User requireUser(Request req) {
        User user = req.token == null ? null : byToken.get(req.token);
        if (user == null) {
            throw new ApiException(CODE_TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return user;
    }

    /** Sends a six-digit code to the mobile (kept here as the last code sent to it). */
    private Reply getVeryCode(Request req) {
        String mobile = requireMobile(req);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        return Reply.ok("验证码已发送", null);
    }

    private Reply login(Request req) {
        User user = byMobile.get(requireMobile(req));
        if (user == null) {
            throw new ApiException(CODE_FAIL, "该手机号尚未注册");
        }
        if (!user.password.equals(req.require("password"))) {
            throw new ApiException(CODE_FAIL, "密码错误");
        }
        return Reply.ok("登录成功", view(user, newToken(user)));
    }

    private Reply register(Request req) {
        String mobile = requireMobile(req);
        checkCode(mobile, req.require("code"));
        String password = requirePassword(req);
        User known = byMobile.get(mobile);
        if (known != null) {
            return new Reply(CODE_REGISTERED, "该手机号已注册", obj("img", server.absolute(known.img),
                    "nickname", known.nickname));
        }
        User user = new User();
        user.id = String.valueOf(++nextId);
        user.mobile = mobile;
        user.password = password;
        user.nickname = "用户" + mobile.substring(7);
        byMobile.put(mobile, user);
        codes.remove(mobile);
        return Reply.ok("注册成功", view(user, newToken(user)));
    }

    private Reply forget(Request req) {
        String mobile = requireMobile(req);
        checkCode(mobile, req.require("code"));
        User user = byMobile.get(mobile);
        if (user == null) {
            throw new ApiException(CODE_FAIL, "该手机号尚未注册");
        }
        user.password = requirePassword(req);
        codes.remove(mobile);
        // The app saves this reply as a login (and closes the login screens), so it carries a token.
        return Reply.ok("密码已重置", view(user, newToken(user)));
    }

    /** Changes the profile fields the request names (any of PROFILE_FIELDS). */
    private Reply resetUserInfo(Request req) {
        User user = requireUser(req);
        for (String field : PROFILE_FIELDS) {
            String value = req.param(field);
            if (value == null || "null".equals(value)) {
                continue;
            }
            if ("phone".equals(field) && !value.equals(user.mobile)) {
                if (!MOBILE.matcher(value).matches() || byMobile.containsKey(value)) {
                    throw new ApiException(CODE_FAIL, "手机号不可用");
                }
                byMobile.remove(user.mobile);
                byMobile.put(value, user);
            }
            set(user, field, value);
        }
        return Reply.ok("修改成功", view(user, req.token));
    }

    /** Keeps the uploaded image as the user's avatar (the app never sends its URL back) and
     *  answers its URL. */
    private Reply upload(Request req) {
        User user = requireUser(req);
        UploadedFile file = req.files.get("file");
        if (file == null || file.bytes.length == 0) {
            throw new ApiException(CODE_FAIL, "没有上传文件");
        }
        String name = "u" + (uploads.size() + 1) + ".png";
        uploads.put(name, file.bytes);
        user.img = "/upload/" + name;
        return Reply.ok("上传成功", obj("url", server.baseUrl() + "/upload/" + name));
    }

    private String newToken(User user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        byToken.put(token, user);
        return token;
    }

    private void checkCode(String mobile, String code) {
        if (!code.equals(codes.get(mobile))) {
            throw new ApiException(CODE_FAIL, "验证码错误");
        }
    }

    private static String requireMobile(Request req) {
        String mobile = req.require("mobile");
        if (!MOBILE.matcher(mobile).matches()) {
            throw new ApiException(CODE_FAIL, "手机号格式不正确");
        }
        return mobile;
    }

    private static String requirePassword(Request req) {
        String password = req.require("password");
        if (password.length() != 6) {
            throw new ApiException(CODE_FAIL, "密码须为6位");
        }
        return password;
    }

    private Map<String, Object> view(User u, String token) {
        return obj("token", token, "id", u.id, "nickname", u.nickname, "name", u.name,
                "mobile", u.mobile, "date", u.date, "gender", u.gender, "id_number", u.id_number,
                "address", u.address, "email", u.email, "img", server.absolute(u.img));
    }

    private static void set(User u, String field, String value) {
        switch (field) {
            case "nickname": u.nickname = value; break;
            case "name": u.name = value; break;
            case "phone": u.mobile = value; break;
            case "gender": u.gender = value; break;
            case "date": u.date = value; break;
            case "id_number": u.id_number = value; break;
            case "address": u.address = value; break;
            case "email": u.email = value; break;
            default: u.img = value; break;
        }
    }
}
