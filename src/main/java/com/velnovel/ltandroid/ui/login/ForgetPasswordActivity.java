/*
 * Runs the reset-password screen: a captcha button sends an SMS-code request and starts a
 * 60-second countdown, and the submit button checks the form and posts the reset. Both requests go
 * through the GET/POST helpers with an HttpNumber constant. That constant picks which fields
 * setLoadParams adds and how onDataLoaded reads the reply. The countdown timer is shared state.
 * The click handler starts it, a failed send cancels it and resets the button, and onDestroy
 * cancels it.
 */
package com.velnovel.ltandroid.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityForgetPasswordBinding;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.model.Register;
import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.home.HomeActivity;
import com.velnovel.ltandroid.utils.LogUtils;
import com.velnovel.ltandroid.utils.UserSPUtils;

public class ForgetPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding> {


    private NavBarHelper navBarHelper;
    /**
     * Created once in initView, so initView must run before any click or response handler touches
     * it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int initContentView() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        navBarHelper = new NavBarHelper.Builder()
                .builderActivity(ForgetPasswordActivity.this)
                .builderClickLister(this)
                .builderToolbar(binding.mTitle)
                .builderLeftIcon(R.drawable.select_back_btn)
                .builderCenterString("忘记密码")
                .createNormal();
        // Runs for 60000 ms and ticks every 1000 ms, so the button label counts down about once
        // per second.
        countDownTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is whole seconds by integer division, so 42500 ms left shows
                // as "42S".
                binding.mTvObtainCaptcha.setText(millisUntilFinished/1000+"S 后重新获取 ");
            }

            @Override
            public void onFinish() {
                // The button is re-enabled only when the countdown ends, so only one code request
                // can run per minute.
                binding.mTvObtainCaptcha.setEnabled(true);
                binding.mTvObtainCaptcha.setText(getResources().getString(R.string.text_obtain_CAPTCHA));
            }
        };

    }

    @Override
    protected void initListener() {
        binding.mBtRegister.setOnClickListener(this);
        binding.mTvObtainCaptcha.setOnClickListener(this);
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        // The number passed to GET/POST tells the two requests apart, so each case must match the
        // constant used at the call site.
        switch (netWorkNum){
            case HttpNumber.NET_WORK_ONE: // send SMS code
                builder.setParam("mobile",binding.mEtPhoneNum.getText().toString().trim());
                break;
            case HttpNumber.NET_WORK_TWO: // reset password
                // The phone number field is sent as the account name.
                builder.setParam("name",binding.mEtPhoneNum.getText().toString().trim());
                builder.setParam("code",binding.mEtCaptchaNum.getText().toString().trim());
                builder.setParam("pwd",binding.mEtPasswordNum.getText().toString().trim());
                builder.setParam("rePwd",binding.mEtAgainPasswordNum.getText().toString().trim());
                builder.setParam("osType","1");
                // The device hash from UserSPUtils goes with the reset, just as in the login
                // requests.
                builder.setParam("deviceUnique", UserSPUtils.getDeviceMD5(this));
                break;
        }

    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {
        // Only a failed send-code request rolls back the countdown; a failed reset shows just the
        // toast.
        if (!isSucceed){
            showToast("网络异常");
            if (netWorkNum ==  HttpNumber.NET_WORK_ONE) {
                binding.mEtCaptchaNum.setError("获取验证码失败,请重试");
                // CountDownTimer.cancel does not call onFinish, so the button is re-enabled and
                // relabelled by hand on the next lines.
                countDownTimer.cancel();
                binding.mTvObtainCaptcha.setEnabled(true);
                binding.mTvObtainCaptcha.setText(getResources().getString(R.string.text_obtain_CAPTCHA));
            }
        }else {
            switch (netWorkNum){
                case HttpNumber.NET_WORK_ONE:
                    BaseEntity entity = (BaseEntity) response;
                    // A server refusal is handled like a network failure, so the user can ask for
                    // a new code at once.
                    if (!entity.isSuccess()){
                        binding.mEtCaptchaNum.setError("获取验证码失败,请重试");
                        LogUtils.e("验证码错误为:"+entity.getMsg());
                        countDownTimer.cancel();
                        binding.mTvObtainCaptcha.setEnabled(true);
                        binding.mTvObtainCaptcha.setText(getResources().getString(R.string.text_obtain_CAPTCHA));
                    }
                    break;
                case HttpNumber.NET_WORK_TWO:
                    Register register = (Register) response;
                    // On success the user id is saved and home is opened, but this activity is not
                    // finished.
                    if (register.isSuccess()) {
                        UserSPUtils.saveUserId(this,String.valueOf(register.getUserId()));
                        HomeActivity.actionStart(this);
                    }
                    else {
                        showToast(register.getMsg());
                    }
                    break;
            }
        }
    }

    @Override
    protected void normalOnClick(View v) {
        switch (v.getId()){
            case R.id.mImLeftIcon:
                finish();
                break;
            case R.id.mTvObtainCaptcha:
                // The button is disabled before the timer starts, so repeated taps can't send more
                // codes until onFinish or a failure re-enables it.
                binding.mTvObtainCaptcha.setEnabled(false);
                countDownTimer.start();
                // The request is sent after the countdown starts; its mobile parameter comes from
                // the NET_WORK_ONE case in setLoadParams.
                GET(API.URL_SEND_SMS,HttpNumber.NET_WORK_ONE, BaseEntity.class);
                break;
        }
    }

    @Override
    protected void checkNetWorkOnClick(View v) {
        switch (v.getId()){
            case R.id.mBtRegister:
                LogUtils.e(binding.mEtPhoneNum.getText().toString().trim());
                // Fields are checked in screen order, and the first empty one gets a toast and an
                // error mark; the reset is posted only when every check passes.
                if (TextUtils.isEmpty(binding.mEtPhoneNum.getText().toString().trim())){
                    showToast("手机号为空");
                    binding.mEtPhoneNum.setError("手机号不能为空");
                }else if (TextUtils.isEmpty(binding.mEtCaptchaNum.getText().toString().trim())){
                    showToast("验证码为空");
                    binding.mEtCaptchaNum.setError("验证码不能为空");
                }else if (TextUtils.isEmpty(binding.mEtPasswordNum.getText().toString().trim())){
                    showToast("密码为空");
                    binding.mEtPasswordNum.setError("密码不能为空");
                }else if (TextUtils.isEmpty(binding.mEtAgainPasswordNum.getText().toString().trim())){
                    showToast("在一次密码为空");
                    binding.mEtAgainPasswordNum.setError("在一次密码不能为空");
                }else if (!binding.mEtAgainPasswordNum.getText().toString().equals(binding.mEtPasswordNum.getText().toString())){
                    showToast("两次输入的密码不同");
                    binding.mEtAgainPasswordNum.setError("两次输入的密码不同");
                }
                else {
                    POST(API.URL_FORGET,HttpNumber.NET_WORK_TWO,Register.class);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops later ticks from writing to the views of a destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Starts the screen with a plain intent and no extras.
     */
    public static void actionStart(Context context){
        Intent intent = new Intent(context,ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

}
