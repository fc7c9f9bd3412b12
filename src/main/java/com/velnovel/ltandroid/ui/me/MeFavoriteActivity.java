/*
 * Shows the user's favorites as tabbed pages: a view pager fed by MeFavoriteViewPagerAdapter, a
 * tab strip built from that adapter, and a title bar whose back icon closes the screen.
 */
package com.velnovel.ltandroid.ui.me;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityMeFavoriteBinding;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.ui.me.adapter.MeFavoriteViewPagerAdapter;

public class MeFavoriteActivity extends BaseActivity<ActivityMeFavoriteBinding> {

    private MeFavoriteViewPagerAdapter mViewPagerAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_me_favorite;
    }

    @Override
    protected void initView() {
        new NavBarHelper.Builder()
                .builderActivity(this)
                .builderClickLister(this)
                .builderToolbar(binding.mTitle)
                .builderCenterString("我的收藏")
                .builderLeftIcon(R.drawable.select_back_btn)
                .createNormal();
    }

    @Override
    protected void initAdapter() {
        // Pages are managed through this activity's support fragment manager.
        mViewPagerAdapter = new MeFavoriteViewPagerAdapter(getSupportFragmentManager());
        binding.mVpContent.setAdapter(mViewPagerAdapter);
        // Builds the tabs from the adapter's pages, so it must run after setAdapter. In the fixed
        // mode set next, the tabs share the width and do not scroll.
        binding.mTabLayout.setupWithViewPager(binding.mVpContent);
        //固定模式的标签
        binding.mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void normalOnClick(View v) {
        switch (v.getId()) {
            // Only the back icon is handled; other clicks fall through without effect.
            case R.id.mImLeftIcon://返回
                finish();
                break;
        }
    }

    /**
     * 启动这个Activity的Intent
     *
     * @param context
     */
    public static void actionStart(Context context) {
        // Plain start; no result is expected back.
        Intent intent = new Intent(context, MeFavoriteActivity.class);
        context.startActivity(intent);
    }
}
