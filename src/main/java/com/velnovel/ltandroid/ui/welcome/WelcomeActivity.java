/*
 * Shows the guide pages in a ViewPager with a circle indicator and moves on to login when the
 * enter text is tapped. The layout id, pager setup and listener hookup are given as overrides of
 * BaseActivity. The activity itself is registered as the click listener, and normalOnClick handles
 * the tap.
 */
package com.velnovel.ltandroid.ui.welcome;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityWelcomeBinding;
import com.velnovel.ltandroid.ui.login.LoginActivity;

/**
 * The guide: three picture pages with their indicator, and a way on to the login screen.
 */
public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding> {

    @Override
    protected int initContentView() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initAdapter() {
        binding.mVpContent.setAdapter(new WelcomePager(getSupportFragmentManager()));
        // Runs after the adapter is set, so the indicator has pages to track.
        binding.mCircleIndicator.setViewPager(binding.mVpContent);
    }

    @Override
    protected void initListener() {
        binding.mTvEnter.setOnClickListener(this);
    }

    @Override
    protected void normalOnClick(View v) {
        switch (v.getId()) {
            case R.id.mTvEnter:
                LoginActivity.actionStart(this);
                // finish drops the guide from the back stack, so Back from the login screen does
                // not return here.
                finish();
                break;
        }
    }

    /**
     * Entry point for other screens; it adds no extras to the intent.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        context.startActivity(intent);
    }
}
