/*
 * Shows one category's news list in a swipe-refresh RecyclerView, paged through
 * SwipeRecyclerHelper. The category id comes from the bundle built by newInstance. setLoadParams
 * adds it to every NET_WORK_ONE request, together with the helper's current page and page size.
 * requestData and the helper both request the index list URL. Every response passes through
 * onDataLoaded, which ends the pull and sets the load layout to ERROR, NO_DATA or SUCCESS. For a
 * non-empty page it also updates the helper's state and the adapter.
 */
package com.velnovel.ltandroid.ui.home.homenewsfragment;

import android.os.Bundle;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.load_layout.RetryInterface;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseFragment;
import com.velnovel.ltandroid.databinding.FragmentHomeNewsRecommendBinding;
import com.velnovel.ltandroid.helper.SwipeRecyclerHelper;
import com.velnovel.ltandroid.model.NewList;
import com.velnovel.ltandroid.model.entity.New;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.home.adapter.HomeNewsRecommendAdapter;
import com.velnovel.ltandroid.utils.LogUtils;

import java.util.List;

public class HomeNewsRecommendFragment extends BaseFragment<FragmentHomeNewsRecommendBinding> {
    /**
     * Bundle key shared by newInstance and initView, so both must use the same value.
     */
    private static final String ARG_ID = "arg_id";

    private HomeNewsRecommendAdapter<New> adapter;
    private SwipeRecyclerHelper helper;
    /**
     * Category id read in initView. It stays null when the fragment was built without arguments,
     * and setLoadParams then passes null as categoryId.
     */
    private String id;

    public HomeNewsRecommendFragment() {
    }

    public static HomeNewsRecommendFragment newInstance(String categoryId) {
        HomeNewsRecommendFragment fragment = new HomeNewsRecommendFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int initContentView() {
        return R.layout.fragment_home_news_recommend;
    }

    @Override
    protected void initView() {
        // Mode LOADING is set here for the first load because requestData does not set it. The retry
        // handler sets it again itself before requesting.
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
        if (getArguments() != null) {
            id = getArguments().getString(ARG_ID);
        }
    }

    @Override
    protected void initAdapter() {
        adapter = new HomeNewsRecommendAdapter<>(getContext());
        // The helper wraps the refresh layout, the list and the adapter. setLoadParams reads its
        // page values, so the helper must exist before any request builds its parameters.
        helper = new SwipeRecyclerHelper(binding.mSwipeRefreshLayout, binding.mRecyclerView, adapter);
        helper.initLayoutManager(getContext());
        // The helper gets the same URL, code NET_WORK_ONE and NewList type that requestData uses, so keep
        // them in step.
        helper.builder(HttpHelper.Method.GET, this, API.URL_INDEX_LIST, HttpNumber.NET_WORK_ONE, NewList.class);
    }

    @Override
    protected void initListener() {
        binding.mLoadLayout.setRetryInterface(new RetryInterface() {
            @Override
            public void onRetryLoadListener() {
                binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
                requestData();
            }
        });
    }

    @Override
    protected void requestData() {
        // Carries no parameters itself; they are added later in setLoadParams under the same
        // NET_WORK_ONE code.
        GET(API.URL_INDEX_LIST, HttpNumber.NET_WORK_ONE, NewList.class);
    }

    @Override
    public void setLoadParams(HttpBuilder httpBuilder, int netWorkNum) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                // For example, category id "3" on page 2 with 20 per page sends categoryId=3,
                // page=2 and perPage=20, with the numbers turned into strings by String.valueOf.
                httpBuilder.setParam("categoryId", id);
                httpBuilder.setParam("page", String.valueOf(helper.getNowPage()));
                httpBuilder.setParam("perPage", String.valueOf(helper.getPerPageNum()));
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSuccess, T bean, int netWorkNum, Exception e) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                // Called before the failure check so that it runs for every NET_WORK_ONE response, whether
                // it succeeded or failed.
                helper.setPullComplete();
                if (!isSuccess) {
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    return;
                }
                NewList newList = (NewList) bean;
                List<New> list = newList.getNews();
                if (list == null || list.size() <= 0) {
                    // An empty or null page gets mode NO_DATA and does not change the helper's state or
                    // the adapter.
                    binding.mLoadLayout.setLoadMode(LoadMode.NO_DATA);
                } else {
                    // Only non-empty pages reach here. The helper receives the response's record
                    // count before the new items go to the adapter.
                    helper.setPullDownState(newList.getRecordCount());
                    binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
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
