/*
 * Pages through question categories with one tab each, built from whatever addList has been given.
 * getItem makes a new category fragment from the id at that position, getPageTitle returns the
 * category's name, and getCount is the list size.
 */
package com.velnovel.ltandroid.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velnovel.ltandroid.model.answers.QuestionCategoryList;
import com.velnovel.ltandroid.ui.home.homeanswersfragment.HomeAnswersCategoryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one question list fragment per question category. Its tab title is the category name.
 */
public class HomeAnswersViewPagerAapter extends FragmentPagerAdapter {

    private List<QuestionCategoryList.CategoriesEntity> list = new ArrayList<>();

    public HomeAnswersViewPagerAapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return HomeAnswersCategoryFragment.newInstance(list.get(position).getId());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getName();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Appends rather than replaces, so passing the same categories twice shows each tab twice.
     * notifyDataSetChanged makes the pager read the count and titles again.
     */
    public void addList(List<QuestionCategoryList.CategoriesEntity> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
