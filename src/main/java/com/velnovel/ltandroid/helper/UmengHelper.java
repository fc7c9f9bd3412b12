/*
 * Wraps the Umeng SDK for runtime permissions, share and analytics setup, sharing, and third-party
 * login. initUMShare registers platform credentials and logging flags and is expected to run
 * before shared. UmengParameter gathers the share content, and most of its setters store a field
 * only when their input passes a check. shared then copies whichever fields are set onto a
 * ShareAction limited to the displaylist platforms. The OAuth methods obtain a UMShareAPI through
 * UMShareAPI.get and pass the activity, platform and listener to it.
 */
package com.velnovel.ltandroid.helper;

import android.Manifest;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.utils.Log;

/**
 * 友盟相关工具类
 */
public class UmengHelper {


    /**
     * 需要android6.0权限授权，Umeng部分的代码
     */
    private static String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_LOGS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.SET_DEBUG_APP,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.WRITE_APN_SETTINGS};

    public static void requestPermissions(AppCompatActivity activity) {
        // Runtime permission prompts exist only from Android 6.0 (API 23); on older versions
        // nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The results come back to the activity's onRequestPermissionsResult with request code
            // 123, which any handler there must match.
            ActivityCompat.requestPermissions(activity, mPermissionList, 123);
        }
    }

    /**
     * 在Application
     * 注册友盟应用的key和secret
     */
    public static void initUMShare(Context context, boolean isDebug) {
        //注册友盟应用的key和secret
        UMShareAPI.get(context);
        // Registers the WeChat and Sina Weibo credentials used by the share and login calls below.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET");
        Config.REDIRECT_URL = "http://sns.whalecloud.com/sina2/callback";

        // Both SDK logging and the SDK's toast tips follow isDebug, so builds with isDebug false
        // show neither.
        Log.LOG = isDebug;
        Config.IsToastTip = isDebug;
    }

    /**
     * 注册友盟统计
     *
     * @param context
     * @param isDebug true or false,调试模式
     */
    public static void initUMStatistics(Context context, boolean isDebug) {
        //友盟统计启动Log开关
        MobclickAgent.setDebugMode(isDebug);
        //设置普通场景类型
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        //加密传输
        MobclickAgent.enableEncrypt(true);

    }


    /**
     * Umeng 分享的类目
     */
    private static final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.SINA};


    /**
     * UMeng 分享参数Bean,统一传入参数
     */
    public static class UmengParameter{

        UMImage mUrlImage;
        UMImage mLocalImage;
        UMusic mMusic;
        UMVideo mVideo;
        String mContent;
        String mTitle;
        String mUrl;

        /**
         * An empty url leaves any earlier image in place rather than clearing it.
         */
        public void setUrlImage(Context context,String url){
            if (!TextUtils.isEmpty(url))
            mUrlImage = new UMImage(context,url);
        }

        public void setLocalImage(Context context,int localResourceID){
            // The resource id is decoded into a Bitmap at once, unlike the path variant, which
            // skips empty paths.
            mLocalImage = new UMImage(context, BitmapFactory.decodeResource(context.getResources(),localResourceID));
        }

        public void setLocalImage(Context context,String filePath){
            if (!TextUtils.isEmpty(filePath))
            mLocalImage = new UMImage(context, BitmapFactory.decodeFile(filePath));
        }

        /**
         * 分享音乐
         *
         * 最好分享一个和分享歌曲相关的信息
         * @param mp3
         * @param albumName
         */
        public void setMusic(Context context,String mp3 ,String albumName,String thumbUrl) {

            // Music is set only when a thumbnail url is given; the mp3 url itself is not checked.
            if (!TextUtils.isEmpty(thumbUrl)) {

                mMusic = new UMusic(mp3);
                mMusic.setTitle(albumName);
                mMusic.setThumb(new UMImage(context, thumbUrl));
            }
        }

        public void setVideo(String videoUrl){
            if (!TextUtils.isEmpty(videoUrl))
            mVideo = new UMVideo(videoUrl);
        }

        public void setContent(String content){
            mContent = content;
        }
        public void setTitle(String title){
            mTitle = title;
        }
        public void setUrl(String url){
            mUrl = url;
        }
    }

    /**
     * run after initUMShare()
     */
    public static void shared(AppCompatActivity activity, UMShareListener umShareListener, UmengParameter parameter) {

        // Only the three platforms in displaylist appear in the share panel.
        ShareAction sharedAction = new ShareAction(activity).setDisplayList(displaylist).setListenerList(umShareListener);

        // Each text field is attached only when it is non-empty, so unset fields are not sent.
        if (parameter.mContent != null && !TextUtils.isEmpty(parameter.mContent))
        sharedAction.withText(parameter.mContent);

        if (parameter.mTitle != null && !TextUtils.isEmpty(parameter.mTitle))
        sharedAction.withTitle(parameter.mTitle);

        if (parameter.mUrl != null && !TextUtils.isEmpty(parameter.mUrl))
        sharedAction.withTargetUrl(parameter.mUrl);

        // Media are attached in a fixed order of url image, local image, music and video; each one
        // that is set is passed to withMedia.
        if (parameter.mUrlImage != null)
            sharedAction.withMedia(parameter.mUrlImage);

        if (parameter.mLocalImage != null){
            sharedAction.withMedia(parameter.mLocalImage);
        }
        if (parameter.mMusic != null ){
            sharedAction.withMedia(parameter.mMusic);
        }
        if (parameter.mVideo != null){
            sharedAction.withMedia(parameter.mVideo);
        }

        // Opens the share panel; results arrive on umShareListener.
        sharedAction.open();
    }

    /**
     * Umeng 第三方登陆authorization
     */
    public static UMShareAPI initOauthVerify(AppCompatActivity activity) {

        // Callers keep this instance and hand it to doOauthVerify.
        return UMShareAPI.get(activity);
    }

    public static void doOauthVerify(UMShareAPI umShareAPI, AppCompatActivity activity, SHARE_MEDIA platform, UMAuthListener umAuthListener) {
        umShareAPI.doOauthVerify(
                activity,//传入Activity或者Activity的上下文
                platform,//传入要授权的平台
                umAuthListener);//传入使用同一个回调监听
    }

    public static void deleteOauth(AppCompatActivity activity, SHARE_MEDIA platform, UMAuthListener umdelAuthListener) {
        // Unlike doOauthVerify, this method fetches the API object itself from the activity.
        UMShareAPI shareAPI = UMShareAPI.get(activity);
        shareAPI.deleteOauth(activity, platform, umdelAuthListener);
    }
}
