/*
 * Supplies the three tabs of the favourites screen. TITLES fixes both the tab count and the
 * labels. getItem maps position 0 to news, position 1 to products, and any other position to
 * events.
 */
package com.velnovel.ltandroid.ui.me.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velnovel.ltandroid.ui.me.MeFavoriteEventFragment;
import com.velnovel.ltandroid.ui.me.MeFavoriteNewsFragment;
import com.velnovel.ltandroid.ui.me.MeFavoriteProductFragment;

/**
 * The three tabs of my favourites: news, products and events.
 */
public class MeFavoriteViewPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"资讯", "产品", "活动"};

    public MeFavoriteViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return MeFavoriteNewsFragment.newInstance();
            case 1:
                return MeFavoriteProductFragment.newInstance();
            // Position 2 lands here, and so would any further position. A fourth title would
            // therefore show events again unless a case is added for it.
            default:
                return MeFavoriteEventFragment.newInstance();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }
}
