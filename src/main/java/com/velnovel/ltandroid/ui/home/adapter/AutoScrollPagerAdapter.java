/*
 * Shows a list of slides as pages, each page a HomeImageFragment built from that slide's file
 * path. addList swaps in a new list and notifies the pager. getItemPosition then makes the pager
 * rebuild every page from the new list.
 */
package com.velnovel.ltandroid.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velnovel.ltandroid.model.entity.SlidesBean;
import com.velnovel.ltandroid.ui.home.homenewsfragment.HomeImageFragment;

import java.util.ArrayList;
import java.util.List;

public class AutoScrollPagerAdapter extends FragmentStatePagerAdapter {

    private List<SlidesBean> list = new ArrayList<SlidesBean>();

    public AutoScrollPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return HomeImageFragment.newInstance(list.get(position).getFilePath());
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Every page is made again after addList, so a new list's images replace the old ones.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void addList(List<SlidesBean> beanList) {
        // The caller's list is kept by reference, not copied, so changes made to it later reach
        // the pager only on the next notify.
        list = beanList;
        notifyDataSetChanged();
    }
}
