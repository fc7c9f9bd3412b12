// Stand-in for the Umeng share and third-party login SDK, which is not served: a plain local
// share and sign-in service with only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Third-party sign-in. There is no platform app to hand over to: the account is made here, the
 * same for the same platform, app key and device every time, so one device always signs in as
 * the same account. The data map carries the account id under the platform's key: "openid"
 * for WEIXIN and WEIXIN_CIRCLE, "id" for SINA (as the platforms name it), plus "name".
 */
public class UMShareAPI {

    /** Action code of a sign-in. */
    public static final int ACTION_AUTHORIZE = 0;
    /** Action code of removing a sign-in. */
    public static final int ACTION_DELETE = 1;

    private static UMShareAPI instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String appKey = PlatformConfig.getAppKey(platform);
        if (appKey == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(platform, ACTION_AUTHORIZE, new IllegalStateException("未配置" + platform.getShowWord() + "的 appkey"));
                }
            });
            return;
        }
        String digest = md5(platform.name() + ":" + appKey + ":" + deviceKey());
        final Map<String, String> data = new HashMap<>();
        if (platform == SHARE_MEDIA.SINA) {
            // Sina account ids are numeric.
            long number = Long.parseLong(digest.substring(0, 15), 16) % 9000000000L + 1000000000L;
            data.put("id", String.valueOf(number));
            data.put("name", "微博用户" + digest.substring(0, 6));
        } else {
            data.put("openid", "o" + digest.substring(0, 27));
            data.put("name", "微信用户" + digest.substring(0, 6));
        }
        Log.d("sign-in " + platform + " as " + data);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_AUTHORIZE, data);
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    /**
     * Results come back without another app, so nothing arrives here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * The device's ANDROID_ID, or its build fingerprint when there is none.
     */
    private String deviceKey() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null || androidId.length() == 0) {
            androidId = Build.FINGERPRINT + "/" + Build.MODEL;
        }
        return context.getPackageName() + "/" + androidId;
    }

    private static String md5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
