/*
 * Gives a product's two tabs, the detail page and the price quotes. Both fragments are built from
 * the one Product passed to the constructor, and TITLES sets the count and the labels.
 */
package com.velnovel.ltandroid.ui.products.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velnovel.ltandroid.model.entity.Product;
import com.velnovel.ltandroid.ui.products.fragment.ProductInfoFragment;
import com.velnovel.ltandroid.ui.products.fragment.ProductPriceFragment;

/**
 * The two tabs of a product: its info page and its price quotes.
 */
public class ProductInfoFragmentAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"详情", "报价"};

    /**
     * Shared by both tabs and kept as given, with no copy made.
     */
    private Product product;

    public ProductInfoFragmentAdapter(FragmentManager fm, Product product) {
        super(fm);
        this.product = product;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the detail tab. Every other position, here only 1, is the price tab.
        if (position == 0) {
            return ProductInfoFragment.newInstance(product);
        }
        return ProductPriceFragment.newInstance(product);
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
