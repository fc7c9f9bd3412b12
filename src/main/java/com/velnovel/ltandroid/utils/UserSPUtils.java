package com.velnovel.ltandroid.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.network.cookie.CookiesManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * 用户信息本地存储：设备唯一标识（md5）、登录用户 id。
 * A user counts as logged in while a user id is stored; logging out removes it.
 */
public class UserSPUtils {
    private static final String SP_NAME = "user_info";
    private static final String KEY_DEVICE_MD5 = "device_md5";
    private static final String KEY_USER_ID = "user_id";

    private static SharedPreferences getSP(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存设备唯一标识码：the md5 of the device's id, worked out once and then kept.
     */
    public static void saveDeviceMD5(Context context) {
        SharedPreferences sp = getSP(context);
        if (sp.getString(KEY_DEVICE_MD5, null) != null) {
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null || androidId.isEmpty()) {
            // No device id to hand: a random one, kept from now on like the real one.
            androidId = UUID.randomUUID().toString();
        }
        sp.edit().putString(KEY_DEVICE_MD5, md5(androidId + Build.MANUFACTURER + Build.MODEL)).apply();
    }

    /**
     * 获取设备唯一标识码（未保存过时先生成）
     */
    public static String getDeviceMD5(Context context) {
        String md5 = getSP(context).getString(KEY_DEVICE_MD5, null);
        if (md5 == null) {
            saveDeviceMD5(context);
            md5 = getSP(context).getString(KEY_DEVICE_MD5, "");
        }
        return md5;
    }

    /**
     * 登录成功后保存用户 id
     */
    public static void saveUserId(Context context, String userId) {
        getSP(context).edit().putString(KEY_USER_ID, userId).apply();
    }

    /**
     * 当前登录用户 id，未登录时为空串
     */
    public static String getUserId(Context context) {
        return getSP(context).getString(KEY_USER_ID, "");
    }

    public static boolean isLogin(Context context) {
        return !getUserId(context).isEmpty();
    }

    /**
     * 退出登录：清除用户 id（设备标识保留）, and the saved cookies with the account's session: a new
     * client gets an empty cookie jar, so the server no longer knows this user either.
     */
    public static void Logout(Activity activity) {
        getSP(activity).edit().remove(KEY_USER_ID).apply();
        activity.getSharedPreferences(CookiesManager.PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply();
        HttpHelper.getInstance().init(activity.getApplicationContext());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
