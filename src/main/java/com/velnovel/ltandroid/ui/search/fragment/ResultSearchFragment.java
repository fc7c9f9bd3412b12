/*
 * Runs searches and shows the grouped results. Search text arrives through RxBus as a
 * SearchMessage. A message that is not a refresh stores the text in searchString, shows the
 * loading state and issues a GET under NET_WORK_ONE. setLoadParams attaches searchString as the
 * searchWord parameter, and onDataLoaded hands a non-empty result, together with the text, to
 * ResultSearchAdapter. The retry action repeats the request with the last stored text.
 */
package com.velnovel.ltandroid.ui.search.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.load_layout.RetryInterface;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseFragment;
import com.velnovel.ltandroid.databinding.FragmentResultSearchBinding;
import com.velnovel.ltandroid.model.SearchResult;
import com.velnovel.ltandroid.model.message.SearchMessage;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.search.adapter.ResultSearchAdapter;
import com.velnovel.ltandroid.utils.LogUtils;
import com.velnovel.ltandroid.utils.RxBus;

import rx.Subscription;
import rx.functions.Action1;

public class ResultSearchFragment extends BaseFragment<FragmentResultSearchBinding> {

    /**
     * Written only by SearchMessage handling. Retry reuses whatever value it last held, which is
     * null before the first message.
     */
    private String searchString;
    private ResultSearchAdapter searchAdapter;

    private Subscription subscription;

    public ResultSearchFragment() {
    }

    public static ResultSearchFragment newInstance() {
        ResultSearchFragment fragment = new ResultSearchFragment();
        return fragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_result_search;
    }

    @Override
    protected void initView() {
        // The screen starts in the loading state and stays there until a message triggers the
        // first search.
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
    }

    @Override
    protected void initAdapter() {
        searchAdapter = new ResultSearchAdapter();
        binding.mRecyclerView.setAdapter(searchAdapter);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initListener() {
        subscription = RxBus.handleMessage(new Action1() {
            @Override
            public void call(Object o) {
                if(o instanceof SearchMessage){
                    SearchMessage message = (SearchMessage) o;
                    // Messages with isRefresh set are ignored by this fragment.
                    if(!message.isRefresh){
                        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
                        // Stored before GET, so the request parameters built through setLoadParams
                        // carry the new text.
                        searchString = message.content;
                        GET(API.URL_SEARCH_HOME,HttpNumber.NET_WORK_ONE,SearchResult.class);
                    }
                }
            }
        });
        binding.mLoadLayout.setRetryInterface(new RetryInterface() {
            @Override
            public void onRetryLoadListener() {
                binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
                GET(API.URL_SEARCH_HOME,HttpNumber.NET_WORK_ONE,SearchResult.class);
            }
        });
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        switch (netWorkNum){
            case HttpNumber.NET_WORK_ONE:
                // Only the NET_WORK_ONE request gets the searchWord parameter; other request
                // numbers are sent without it.
                builder.setParam("searchWord",searchString);
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {
        switch (netWorkNum){
            case HttpNumber.NET_WORK_ONE:
                if(isSucceed){
                    SearchResult bean = (SearchResult) response;
                    if(bean.isSuccess()){
                        // NO_DATA is shown only when all four category counts are zero or less.
                        // Counts of 0, 0, 1, 0, for example, go on to show results.
                        if(bean.getNewsCount() <= 0 && bean.getProductCount() <=0 && bean.getQuestionCount() <=0 && bean.getPromoteCount() <=0){
                            binding.mLoadLayout.setLoadMode(LoadMode.NO_DATA);
                        }else{
                            searchAdapter.setBean(bean);
                            // The adapter receives the searchString held when the reply arrives,
                            // which it receives alongside the result.
                            searchAdapter.setSearchString(searchString);
                            binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                        }
                    }else {
                        binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    }
                }else {
                    // A failed request shows ERROR and logs the exception message.
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    LogUtils.e(error.getMessage());
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribing here stops search messages from starting requests once the fragment is
        // destroyed.
        subscription.unsubscribe();
        super.onDestroy();
    }
}
