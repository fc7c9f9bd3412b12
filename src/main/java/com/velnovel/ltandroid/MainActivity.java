/*
 * Splash screen that counts down three seconds, showing the seconds left on the skip label, then
 * opens WelcomeActivity and closes itself; tapping the label does the same sooner. The timer is
 * built in initView and started in requestData, which BaseActivity.onCreate calls in that order.
 * onDestroy cancels it so it cannot fire after the screen is gone.
 */
package com.velnovel.ltandroid;

import android.os.CountDownTimer;
import android.view.View;

import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityMainBinding;
import com.velnovel.ltandroid.ui.welcome.WelcomeActivity;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    private CountDownTimer countDownTimer;

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Ticks every 1000 ms over 3000 ms; integer division floors the time left, so 2999 ms
        // shows as 2.
        countDownTimer = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
                binding.mTvSkipSecond.setText("跳过 " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                binding.mTvSkipSecond.setText("跳过 0");
                // Both the finish and the skip tap lead here. goNextPage opens the next page only
                // while this one is not yet finishing, so it is left only once.
                goNextPage();
            }
        };
    }

    @Override
    protected void initListener() {
        binding.mTvSkipSecond.setOnClickListener(this);
    }

    @Override
    protected void normalOnClick(View v) {
        switch (v.getId()) {
            // Arrives through BaseActivity.onClick, which calls normalOnClick before any network
            // check, so skipping works offline too.
            case R.id.mTvSkipSecond:
                goNextPage();
                break;
        }
    }

    @Override
    protected void requestData() {
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    private void goNextPage() {
        if (isFinishing()) {
            return;
        }
        WelcomeActivity.actionStart(this);
        finish();
    }

}
