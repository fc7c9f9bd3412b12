/*
 * Gives one HomeNewsRecommendFragment per news category, passing the category id as a string, and
 * uses the category name as the tab title.
 */
package com.velnovel.ltandroid.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velnovel.ltandroid.model.Index;
import com.velnovel.ltandroid.ui.home.homenewsfragment.HomeNewsRecommendFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsViewPagerAdapter extends FragmentPagerAdapter {

    private List<Index.CategoriesBean> list = new ArrayList<>();

    public HomeNewsViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return HomeNewsRecommendFragment.newInstance(String.valueOf(list.get(position).getId()));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getName();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    public void addList(List<Index.CategoriesBean> list) {
        // Appends rather than replaces, so calling this twice with the same categories doubles the
        // tabs. FragmentPagerAdapter also keeps fragments already made for earlier positions.
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
