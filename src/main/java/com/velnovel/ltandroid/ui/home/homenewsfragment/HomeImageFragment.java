/*
 * Shows one image whose URL comes from the argument bundle built by newInstance. initView reads
 * the URL and passes it, with this fragment and the image view, to ImageHelper. initListener makes
 * this fragment the image's click listener.
 */
package com.velnovel.ltandroid.ui.home.homenewsfragment;

import android.os.Bundle;
import android.view.View;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseFragment;
import com.velnovel.ltandroid.databinding.FragmentHomeImageBinding;
import com.velnovel.ltandroid.helper.ImageHelper;

public class HomeImageFragment extends BaseFragment<FragmentHomeImageBinding> {
    private static final String ARG_IMAGE_URL = "arg_image_url";

    private String imageUrl;

    public HomeImageFragment() {
    }

    /**
     * Use this factory rather than the bare constructor. Without arguments, initView skips loading
     * and imageUrl stays null.
     */
    public static HomeImageFragment newInstance(String url) {
        HomeImageFragment fragment = new HomeImageFragment();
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
        // No arguments means no load call at all, so the view stays empty.
        if (getArguments() != null) {
            imageUrl = getArguments().getString(ARG_IMAGE_URL);
            ImageHelper.loadImageToView(this, imageUrl, binding.mIvImage);
        }
    }
    @Override
    protected void initListener() {
        // Clicks on the image go to this fragment as the listener.
        binding.mIvImage.setOnClickListener(this);
    }

    @Override
    protected void normalOnClick(View v) {
        switch (v.getId()){
            case R.id.m_iv_image:
                break;
        }
    }
}
