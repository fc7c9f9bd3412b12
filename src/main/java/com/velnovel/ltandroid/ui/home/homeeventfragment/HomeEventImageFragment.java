/*
 * Displays a single image whose URL is passed through the argument bundle by newInstance. initView
 * loads the image with ImageHelper only when arguments are present.
 */
package com.velnovel.ltandroid.ui.home.homeeventfragment;

import android.os.Bundle;
import android.view.View;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseFragment;
import com.velnovel.ltandroid.databinding.FragmentHomeImageBinding;
import com.velnovel.ltandroid.helper.ImageHelper;

public class HomeEventImageFragment extends BaseFragment<FragmentHomeImageBinding> {
    private static final String ARG_IMAGE_URL = "arg_image_url";
    private String imageUrl;



    public static HomeEventImageFragment newInstance(String url) {
        HomeEventImageFragment fragment = new HomeEventImageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_URL, url);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int initContentView() {
        return R.layout.fragment_home_image;
    }

    @Override
    protected void initView() {
        // Without arguments, imageUrl stays null and no image is loaded.
        if (getArguments() != null) {
            imageUrl = getArguments().getString(ARG_IMAGE_URL);
            ImageHelper.loadImageToView(this, imageUrl, binding.mIvImage);
        }
    }

    @Override
    protected void initListener() {
        // The fragment itself is the click listener, so taps on the image arrive in normalOnClick.
        binding.mIvImage.setOnClickListener(this);
    }

    @Override
    protected void normalOnClick(View v) {
        switch (v.getId()) {

        }
    }
}
