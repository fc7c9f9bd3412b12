package com.velnovel.ltandroid.ui.home.homenewsfragment;

import android.os.Bundle;

import com.velnovel.load_layout.RetryInterface;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseFragment;
import com.velnovel.ltandroid.databinding.FragmentHomeNewsRecommendBinding;
import com.velnovel.ltandroid.helper.SwipeRecyclerHelper;
import com.velnovel.ltandroid.model.NewList;
import com.velnovel.ltandroid.model.entity.New;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.home.adapter.HomeNewsRecommendAdapter;
import com.velnovel.ltandroid.utils.LogUtils;

import java.util.List;

/**
 * Paged news list for one category. The category id comes from the arguments set in newInstance.
 */
public class HomeNewsRecommendFragment extends BaseFragment<FragmentHomeNewsRecommendBinding> {
    private static final String ARG_ID = "arg_id";

    private HomeNewsRecommendAdapter<New> adapter;
    private SwipeRecyclerHelper helper;
    private String id;

    public HomeNewsRecommendFragment() {
    }

    public static HomeNewsRecommendFragment newInstance(String param1) {
        HomeNewsRecommendFragment fragment = new HomeNewsRecommendFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int initContentView() {
        return R.layout.fragment_home_news_recommend;
    }

    @Override
    protected void initView() {
        // Mode 32 is set here for the first load because requestData does not set it. The retry
        // handler sets it again itself before requesting.
        binding.mLoadLayout.setLoadMode(32);
        if (getArguments() != null) {
            id = getArguments().getString(ARG_ID);
        }
    }

    @Override
    protected void initAdapter() {
        adapter = new HomeNewsRecommendAdapter<>(getContext());
        helper = new SwipeRecyclerHelper(binding.mSwipeRefreshLayout, binding.mRecyclerView, adapter);
        helper.initLayoutManager(getContext());
        // The helper gets the same URL, code 4097 and NewList type that requestData uses, so keep
        // them in step.
        helper.builder(32, this, API.URL_INDEX_LIST, 4097, NewList.class);
    }

    @Override
    protected void initListener() {
        binding.mLoadLayout.setRetryInterface(new RetryInterface() {
            @Override
            public void onRetryLoadListener() {
                binding.mLoadLayout.setLoadMode(32);
                requestData();
            }
        });
    }

    @Override
    protected void requestData() {
        GET(API.URL_INDEX_LIST, 4097, NewList.class);
    }

    @Override
    public void setLoadParams(HttpBuilder httpBuilder, int diffCode) {
        switch (diffCode) {
            case 4097:
                // id is null if no arguments were supplied. page and perPage are read from the
                // helper each time a request is built, so they follow its current paging state.
                httpBuilder.setParam("categoryId", id);
                httpBuilder.setParam("page", String.valueOf(helper.getNowPage()));
                httpBuilder.setParam("perPage", String.valueOf(helper.getPerPageNum()));
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSuccess, T bean, int diffCode, Exception e) {
        switch (diffCode) {
            case 4097:
                // Called before the failure check so that it runs for every 4097 response, whether
                // it succeeded or failed.
                helper.setPullComplete();
                if (!isSuccess) {
                    binding.mLoadLayout.setLoadMode(21);
                    return;
                }
                NewList newList = (NewList) bean;
                List<New> list = newList.getNews();
                if (list == null || list.size() <= 0) {
                    // An empty or null page gets mode 16 and does not change the helper's state or
                    // the adapter.
                    binding.mLoadLayout.setLoadMode(16);
                } else {
                    helper.setPullDownState(newList.getRecordCount());
                    binding.mLoadLayout.setLoadMode(37);
                    // Items are added to the adapter's existing data, and only when the page is
                    // non-empty.
                    adapter.addDatas(newList.getNews());
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.e("HomeNewsRecommendFragment onDestroy");
        super.onDestroy();
    }
}
