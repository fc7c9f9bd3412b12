/*
 * Pages through three welcome pictures, one PictureFragment per guide drawable, in the order they
 * are added.
 */
package com.velnovel.ltandroid.ui.welcome;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velnovel.ltandroid.R;

import java.util.ArrayList;
import java.util.List;

public class WelcomePager extends FragmentPagerAdapter {

    /**
     * All fragments are built up front in the constructor, and getItem just returns them by
     * position.
     */
    List<Fragment> fragments = new ArrayList<>();

    public WelcomePager(FragmentManager fm) {
        super(fm);
        fragments.add(PictureFragment.newInstance(R.drawable.icon_guide_1));
        fragments.add(PictureFragment.newInstance(R.drawable.icon_guide_2));
        fragments.add(PictureFragment.newInstance(R.drawable.icon_guide_3));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The fixed count equals the three fragments added, which keeps positions 0 to 2 within
        // the list.
        return 3;
    }
}
