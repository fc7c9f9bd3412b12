/*
 * Runs the login screen, which offers account login, drop-by login with only the device hash, and
 * WEIXIN or SINA login through the Umeng social API. Each path calls POST or GET with its own
 * HttpNumber constant. setLoadParams fills that request's fields, and onDataLoaded routes on the
 * same constant. Third-party login works in two steps: the auth listener stores thirdPartyId and
 * thirdPartyType, and then it sends the NET_WORK_THREE request that reads them. onActivityResult
 * must forward results to UMShareAPI for that listener to be called.
 */
package com.velnovel.ltandroid.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityLoginBinding;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.helper.UmengHelper;
import com.velnovel.ltandroid.model.Login;
import com.velnovel.ltandroid.model.ThirdParty;
import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.home.HomeActivity;
import com.velnovel.ltandroid.utils.LogUtils;
import com.velnovel.ltandroid.utils.UserSPUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    private NavBarHelper navBarHelper;
    /**
     * Both Umeng objects are created in initListener, so they exist before any click can start
     * authorization.
     */
    private UMAuthListener umAuthListener;
    private UMShareAPI umShareAPI;
    /**
     * Written by LoginUMAuthListener.onComplete and read only in the NET_WORK_THREE case of
     * setLoadParams.
     */
    private String thirdPartyId;
    private String thirdPartyType;
    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        navBarHelper = new NavBarHelper.Builder()
                .builderActivity(LoginActivity.this)
                .builderClickLister(this)
                .builderToolbar(binding.mTitle)
                .builderCenterString("登录")
                .builderRightString("注册")
                .createNormal();

    }

    @Override
    protected void initListener() {
        binding.mIvWeChat.setOnClickListener(this);
        binding.mIvWeiBo.setOnClickListener(this);
        binding.mBtLogin.setOnClickListener(this);
        binding.mTvDropBy.setOnClickListener(this);
        binding.mTvForget.setOnClickListener(this);
        umAuthListener = new LoginUMAuthListener();
        umShareAPI = UmengHelper.initOauthVerify(this);
    }

    @Override
    protected void checkNetWorkOnClick(View v) {
      switch (v.getId()){
          case R.id.mBtLogin:
              // The account is checked before the password, and only the first empty field gets an
              // error; the login is posted when both are filled.
              if (TextUtils.isEmpty(binding.mEtPhoneNum.getText().toString().trim())){
                  binding.mEtPhoneNum.setError("账号为空");
              }else if (TextUtils.isEmpty(binding.mEtPasswordNum.getText().toString().trim())){
                  binding.mEtPasswordNum.setError("密码为空");
              }
              else POST(API.URL_LOGIN,HttpNumber.NET_WORK_ONE, Login.class);
              break;
          case R.id.mTvForget:
              ForgetPasswordActivity.actionStart(this);
              break;
          case R.id.mIvWeChat:
              UmengHelper.doOauthVerify(umShareAPI,this,SHARE_MEDIA.WEIXIN,umAuthListener);
              break;
          case R.id.mIvWeiBo:
              UmengHelper.doOauthVerify(umShareAPI,this,SHARE_MEDIA.SINA,umAuthListener);
              break;
          case R.id.mTvDropBy:
              // Drop-by login posts to the same URL as account login but sends only the OS type
              // and device hash.
              POST(API.URL_LOGIN,HttpNumber.NET_WORK_TWO, BaseEntity.class);
              break;
          case R.id.mTvRight:
              RegisterActivity.actionStart(this);
              break;
              default:
                  break;
      }
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
       // The dialog opens each time request fields are built, and onDataLoaded closes it first, on
       // success or failure alike.
       showProgreessDialog("登录中，请稍后");
        switch (netWorkNum){
            case HttpNumber.NET_WORK_ONE: // account login
                builder.setParam("name",binding.mEtPhoneNum.getText().toString().trim());
                builder.setParam("pwd",binding.mEtPasswordNum.getText().toString().trim());
                builder.setParam("osType","1");
                builder.setParam("deviceUnique",UserSPUtils.getDeviceMD5(this));
                LogUtils.i("设备的md5为:"+UserSPUtils.getDeviceMD5(this));
                break;
            case HttpNumber.NET_WORK_TWO: // drop-by login without account
                builder.setParam("osType","1");
                builder.setParam("deviceUnique",UserSPUtils.getDeviceMD5(this));
                LogUtils.i("设备的md5为:"+UserSPUtils.getDeviceMD5(this));
                break;
            case HttpNumber.NET_WORK_THREE: // third-party login
                builder.setParam("thirdPartyId",thirdPartyId);
                builder.setParam("thirdPartyType",thirdPartyType);
                builder.setParam("osType","1");
                builder.setParam("deviceUnique",UserSPUtils.getDeviceMD5(this));
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {
        dismissProgressDialog();
        if (!isSucceed){
            // A failed drop-by request still opens the home screen after the test-mode toast; the
            // other failures only show a network error.
            if (netWorkNum == HttpNumber.NET_WORK_TWO){
                showToast("测试模式登录");
                HomeActivity.actionStart(this);

            }
            else  showToast("网络异常");
        }else {
            switch (netWorkNum){
                case HttpNumber.NET_WORK_ONE:
                    Login login = (Login) response;
                    // After a successful account login the user id is saved before home opens, and
                    // this activity finishes so back does not return here.
                    if (login.isSuccess()){
                        UserSPUtils.saveUserId(this,String.valueOf(login.getUserId()));
                        HomeActivity.actionStart(this);
                        finish();
                    }else {
                        showToast(login.getMsg());
                    }
                    break;
                case HttpNumber.NET_WORK_TWO:
                    BaseEntity baseEntity = (BaseEntity) response;
                    if (baseEntity.isSuccess()){
                        HomeActivity.actionStart(this);
                        finish();
                    }else {
                        showToast(baseEntity.getMsg());
                    }
                    break;

                case HttpNumber.NET_WORK_THREE:
                    ThirdParty thirdParty = (ThirdParty) response;
                    if (thirdParty.isSuccess()){
                        // When isNew is 1, the user id is saved and RegisterUserActivity opens
                        // with this screen kept on the stack; otherwise home opens and this screen
                        // finishes.
                        if (thirdParty.getIsNew() == 1){
                            UserSPUtils.saveUserId(this,thirdParty.getUserId()+"");
                            RegisterUserActivity.actionStart(this);
                        }else {
                            UserSPUtils.saveUserId(this,thirdParty.getUserId()+"");
                            HomeActivity.actionStart(this);
                            finish();
                        }
                    }else {
                        showToast(thirdParty.getMsg());
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//接受登录返回值
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets UMShareAPI complete the authorization and call
        // umAuthListener.
        umShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 启动自己
     */
    public static void actionStart(Context context){
        Intent intent = new Intent(context,LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 第三方登录, 成功之后在走登录方法
     */
    private class LoginUMAuthListener implements UMAuthListener {

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            // Each platform returns its user id under its own key: "openid" for WEIXIN and "id"
            // for SINA.
            if (share_media == SHARE_MEDIA.WEIXIN){
                thirdPartyId = map.get("openid");
                thirdPartyType = "weixin";
            }else if (share_media == SHARE_MEDIA.SINA){
                thirdPartyId = map.get("id");
                thirdPartyType = "weibo";
            }
            // An id that is missing or empty counts as failed authorization, and no login request
            // is sent.
            if (TextUtils.isEmpty(thirdPartyId)){
                // only the keys are logged, the values may hold access tokens
                for (Map.Entry<String,String> entry : map.entrySet()){
                    LogUtils.e(entry.getKey());
                }
                showToast("授权失败");
            }else {
                LogUtils.e("第三方登录成功");
                // The id and type stored above become the NET_WORK_THREE parameters in
                // setLoadParams.
                GET(API.URL_THIRDPARTY_INDEX,HttpNumber.NET_WORK_THREE, ThirdParty.class);
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
           // Errors and cancellations are only logged, and the user sees no message.
           LogUtils.e("第三方登录失败"+throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            LogUtils.e("第三方登录取消");
        }
    }
}
