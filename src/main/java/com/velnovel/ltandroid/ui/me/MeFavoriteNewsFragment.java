package com.velnovel.ltandroid.ui.me;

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

/**
 * 个人中心的子页面
 * <p>
 * 主要作用收藏新闻
 */

public class MeFavoriteNewsFragment extends BaseFragment<FragmentHomeNewsRecommendBinding> {
    // 网络请求识别码
    private static final int REQUEST_FAVORITE_NEWS = HttpNumber.NET_WORK_ONE;
    // fragment 参数
    private static final String ARG_ID = "arg_id";
    // 页面参数
    private String id;
    private HomeNewsRecommendAdapter<New> adapter;
    private SwipeRecyclerHelper helper;

    /**
     * The arguments bundle is created empty, so initView finds no ARG_ID entry and id stays null.
     */
    public static MeFavoriteNewsFragment newInstance() {
        MeFavoriteNewsFragment fragment = new MeFavoriteNewsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_home_news_recommend;
    }

    @Override
    protected void initView() {
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
        if (getArguments() != null) {
            id = getArguments().getString(ARG_ID);
        }
    }

    @Override
    protected void initAdapter() {
        adapter = new HomeNewsRecommendAdapter<>(getContext());
        helper = new SwipeRecyclerHelper(binding.mSwipeRefreshLayout, binding.mRecyclerView, adapter);
        helper.initLayoutManager(getContext());
        // The helper gets the same URL, request code and response class as requestData, so paging
        // loads and the first load both arrive in the REQUEST_FAVORITE_NEWS branch of onDataLoaded.
        helper.builder(HttpHelper.Method.GET, this, API.URL_NEWS_FAVORITE_LIST, REQUEST_FAVORITE_NEWS, NewList.class);
    }

    @Override
    protected void initListener() {
        binding.mLoadLayout.setRetryInterface(new RetryInterface() {
            @Override
            public void onRetryLoadListener() {
                // The layout goes back to the mode set in initView before the request is sent
                // again.
                binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
                requestData();
            }
        });
    }

    @Override
    protected void requestData() {
        GET(API.URL_NEWS_FAVORITE_LIST, REQUEST_FAVORITE_NEWS, NewList.class);
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        switch (netWorkNum) {
            case REQUEST_FAVORITE_NEWS:
                // Page number and page size are read from the helper on every REQUEST_FAVORITE_NEWS request, so a
                // first load and a later page both carry the helper's current paging state.
                builder.setParam("page", String.valueOf(helper.getNowPage()));
                builder.setParam("perPage", String.valueOf(helper.getPerPageNum()));
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {
        switch (netWorkNum) {
            case REQUEST_FAVORITE_NEWS:
                // The pull indicator is stopped first, whether the request failed or not.
                helper.setPullComplete();
                if (!isSucceed) {
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                } else {
                    NewList newList = (NewList) response;
                    List<New> news = newList.getNews();
                    if (news != null && news.size() > 0) {
                        // Paging state is updated from the total record count only when this page
                        // has items. A null or empty list leaves it unchanged and switches to mode
                        // NO_DATA.
                        helper.setPullDownState(newList.getRecordCount());
                        binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                        // Items are appended, not replaced, so each page adds to the ones already
                        // shown.
                        adapter.addDatas(newList.getNews());
                    } else {
                        binding.mLoadLayout.setLoadMode(LoadMode.NO_DATA);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.e("MeFavoriteNewsFragment onDestroy");
        super.onDestroy();
    }
}
