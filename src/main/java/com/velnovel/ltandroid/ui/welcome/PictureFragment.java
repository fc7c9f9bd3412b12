/*
 * Shows one welcome picture whose drawable id arrives through the fragment arguments.
 */
package com.velnovel.ltandroid.ui.welcome;

import android.os.Bundle;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseFragment;
import com.velnovel.ltandroid.databinding.FragmentPictureBinding;

public class PictureFragment extends BaseFragment<FragmentPictureBinding> {

    private static final String PARAM_PIC = "param_pic";

    private int picResId;

    /**
     * The id goes into the arguments Bundle, which Android keeps when it recreates the fragment,
     * rather than into a constructor field.
     */
    public static PictureFragment newInstance(int pic) {
        PictureFragment fragment = new PictureFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_PIC, pic);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_picture;
    }

    @Override
    protected void initView() {
        picResId = getArguments().getInt(PARAM_PIC);

        // The drawable is set as the view's background, so it stretches to the view's bounds.
        binding.mIvPic.setBackgroundResource(picResId);
    }

}
