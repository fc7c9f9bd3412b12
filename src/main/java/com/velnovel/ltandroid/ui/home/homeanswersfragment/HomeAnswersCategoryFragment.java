/*
 * Shows one question category as a pull-to-refresh, paged list of questions. newInstance stores
 * the category id in the arguments, and onCreate reads it back, so the id is known before any
 * request is built. initAdapter wires the adapter to a SwipeRecyclerHelper that sends the same GET
 * as requestData. setLoadParams adds the category, current page and page size to that request.
 * onDataLoaded moves the load layout between the error, no-data and success states and appends
 * each returned page to the adapter.
 */
package com.velnovel.ltandroid.ui.home.homeanswersfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.load_layout.RetryInterface;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseFragment;
import com.velnovel.ltandroid.databinding.FragmentHomeAnswersCategoryBinding;
import com.velnovel.ltandroid.helper.SwipeRecyclerHelper;
import com.velnovel.ltandroid.model.answers.QuestionList;
import com.velnovel.ltandroid.model.entity.Question;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.home.adapter.HomeAnswersCategoryAdapter;
import com.velnovel.ltandroid.utils.LogUtils;

import java.util.List;

public class HomeAnswersCategoryFragment extends BaseFragment<FragmentHomeAnswersCategoryBinding> {
    private final static String BUNDLE_CATEGORY_ID = "categoryId";
    HomeAnswersCategoryAdapter<Question> adapter;
    private int categoryId;
    private SwipeRecyclerHelper helper;


    /**
     * Use this factory instead of the constructor. onCreate calls getInt on getArguments() with no
     * null check, and a fragment built without setArguments has no argument bundle.
     */
    public static HomeAnswersCategoryFragment newInstance(int categoryId) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_CATEGORY_ID, categoryId);
        HomeAnswersCategoryFragment fragment = new HomeAnswersCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.categoryId = getArguments().getInt(BUNDLE_CATEGORY_ID);
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_home_answers_category;
    }

    @Override
    protected void initView() {
        // The layout starts in the loading state and stays there until onDataLoaded sets the
        // error, no-data or success state.
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
    }

    @Override
    protected void initAdapter() {
        this.adapter = new HomeAnswersCategoryAdapter<>(getContext());
        this.helper = new SwipeRecyclerHelper(binding.mSwipeRefreshLayout, binding.mRecyclerView, adapter);
        this.helper.initLayoutManager(getContext());
        // Uses the same URL, request number NET_WORK_ONE and response class as requestData. Keep them in
        // step, because setLoadParams and onDataLoaded both switch on that number.
        helper.builder(HttpHelper.Method.GET, this, API.URL_QUESTIOON_LIST, HttpNumber.NET_WORK_ONE, QuestionList.class);
    }

    @Override
    protected void initListener() {
        // After an error, retry shows the loading state again and repeats requestData. That
        // request asks for whatever page the helper currently holds.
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
        GET(API.URL_QUESTIOON_LIST, HttpNumber.NET_WORK_ONE, QuestionList.class);
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                // The page number and page size are read from the helper when the request is
                // built, so pull-down and load-more requests each carry the helper's current
                // paging.
                builder.setParam("categoryId", String.valueOf(categoryId));
                builder.setParam("page", String.valueOf(helper.getNowPage()));
                builder.setParam("perPage", String.valueOf(helper.getPerPageNum()));
                break;
        }


    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {

        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                // The refresh or load-more indicator is ended before any branch, so it also stops
                // on failure and on an empty result.
                helper.setPullComplete();
                if (!isSucceed) {
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    LogUtils.e("answer" + error.getMessage());
                    return;
                }
                QuestionList api = (QuestionList) response;
                List<Question> beanList = api.getQuestion();
                // A missing or empty list switches the whole layout to no-data and leaves the
                // adapter's existing rows untouched.
                if (beanList == null || beanList.size() <= 0) {
                    binding.mLoadLayout.setLoadMode(LoadMode.NO_DATA);
                    return;
                }
                // The total record count goes to the helper to set its pull state. The new page is
                // then appended with addDatas rather than replacing earlier pages.
                helper.setPullDownState(api.getRecordCount());
                binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                adapter.addDatas(beanList);
                break;

        }
    }

    @Override
    public void onDestroy() {
        LogUtils.e("HomeNewsRecommendFragment onDestroy");
        super.onDestroy();
    }
}
