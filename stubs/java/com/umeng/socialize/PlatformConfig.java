// Stand-in for the Umeng share and third-party login SDK, which is not served: a plain local
// share and sign-in service with only the members this app calls.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * The app key of each platform. A platform without a key can't be signed in to.
 */
public class PlatformConfig {

    private static final Map<SHARE_MEDIA, String> appKeys = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        appKeys.put(SHARE_MEDIA.WEIXIN, appId);
        appKeys.put(SHARE_MEDIA.WEIXIN_CIRCLE, appId);
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
        appKeys.put(SHARE_MEDIA.SINA, appKey);
    }

    /**
     * The key set for the platform, or null.
     */
    static String getAppKey(SHARE_MEDIA platform) {
        return appKeys.get(platform);
    }
}
