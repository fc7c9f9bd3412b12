/*
 * Shows a paged list of promotions that match a search word passed in through the launching
 * intent. actionStart puts the word into the intent, and initExtraIntent reads it back.
 * initAdapter ties a SwipeRecyclerHelper to the adapter and to the same GET endpoint, request id
 * and response type that requestData uses. Requests with id NET_WORK_ONE get the search word and
 * paging values in setLoadParams. Their replies come back under that id to onDataLoaded, which
 * feeds the adapter and moves the load layout between loading, success, empty and error.
 */
package com.velnovel.ltandroid.ui.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.load_layout.RetryInterface;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivitySearchEventListBinding;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.helper.SwipeRecyclerHelper;
import com.velnovel.ltandroid.model.SearchPromote;
import com.velnovel.ltandroid.model.entity.Promote;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.search.adapter.SearchEventListAdapter;
import com.velnovel.ltandroid.utils.LogUtils;

import java.util.List;

public class SearchEventListActivity extends BaseActivity<ActivitySearchEventListBinding>{

    /**
     * Intent extra key. actionStart writes it and initExtraIntent reads it, so both must use this
     * constant.
     */
    private static final String PARAM_SEARCH_WORD = "param_search_word";

    /**
     * Search term sent with each NET_WORK_ONE request. It is null when the activity starts without
     * the extra, because getStringExtra returns null for a missing key.
     */
    private String searchWord;

    @Override
    protected void initExtraIntent() {
        this.searchWord = getIntent().getStringExtra(PARAM_SEARCH_WORD);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_search_event_list;
    }

    @Override
    protected void initView() {
        new NavBarHelper.Builder().builderActivity(this).builderClickLister(this)
                .builderToolbar(binding.mTitle)
                .builderLeftIcon(R.drawable.select_back_btn)
                .builderCenterString("活动搜索")
                .createNormal();
    }


    private SearchEventListAdapter<Promote> adapter;
    /**
     * setLoadParams reads this helper's current page and page size, so it must be created in
     * initAdapter before any request parameters are built.
     */
    private SwipeRecyclerHelper helper;

    @Override
    protected void initAdapter() {
        adapter=new SearchEventListAdapter<>(this);
        helper = new SwipeRecyclerHelper(binding.mSwipeRefreshLayout,binding.mRecyclerView,adapter);
        helper.initLayoutManager(this);
        // Request id NET_WORK_ONE must match the id used in requestData, setLoadParams and onDataLoaded. A
        // mismatch means no search parameters are sent and the response is dropped.
        helper.builder(HttpHelper.Method.GET, this, API.URL_SEARCH_PROMOTE,HttpNumber.NET_WORK_ONE,SearchPromote.class);
    }

    @Override
    protected void initListener() {
        // The load layout's retry action repeats requestData. That resets the layout to LOADING
        // and asks again for the helper's current page.
        binding.mLoadLayout.setRetryInterface(new RetryInterface() {
            @Override
            public void onRetryLoadListener() {
                requestData();
            }
        });

    }

    @Override
    protected void requestData() {
        // The layout stays in LOADING until onDataLoaded replaces it with SUCCESS, NO_DATA or
        // ERROR.
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
        GET(API.URL_SEARCH_PROMOTE, HttpNumber.NET_WORK_ONE,SearchPromote.class);
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        // Only NET_WORK_ONE gets parameters; any other id adds none. Paging values are read at
        // request time. For example, if the helper reports page 2 with 10 per page, the request
        // carries page "2" and perPage "10".
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                builder.setParam("searchWord", searchWord);
                builder.setParam("page", String.valueOf(helper.getNowPage()));
                builder.setParam("perPage", String.valueOf(helper.getPerPageNum()));
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                // This runs before any branch, so it is reached on failure, on a server-side error
                // and on empty results alike.
                helper.setPullComplete();
                if (!isSucceed) {
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    LogUtils.e("ProductList" + error.getMessage());
                } else {
                    // The cast holds because NET_WORK_ONE is always paired with
                    // SearchPromote.class in both GET setups.
                    SearchPromote bean = (SearchPromote) response;
                    if (bean.isSuccess()) {
                        List<Promote> list = bean.getPromote();
                        // A null or empty list switches to NO_DATA and leaves the adapter and
                        // paging state unchanged. Otherwise the total promotion count goes to
                        // setPullDownState before the page is handed to the adapter.
                        if (list != null && list.size() > 0) {
                            helper.setPullDownState(bean.getPromoteCount());
                            adapter.addDatas(list);
                            binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                        } else {
                            binding.mLoadLayout.setLoadMode(LoadMode.NO_DATA);
                        }
                    } else {
                        // The request arrived, but the response itself reports failure, so this is
                        // shown the same as a transport error.
                        binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    }
                }
                break;
        }
    }

    @Override
    protected void normalOnClick(View v) {
        // Only the navigation bar's left icon is handled, and it closes the screen. Other view ids
        // do nothing.
        switch (v.getId()){
            case R.id.mImLeftIcon:
                finish();
                break;
        }
    }

    /**
     * Static entry point. The word given here is what initExtraIntent later reads and
     * setLoadParams sends.
     */
    public static void actionStart(Context context, String word) {
        Intent intent = new Intent(context, SearchEventListActivity.class);
        intent.putExtra(PARAM_SEARCH_WORD, word);
        context.startActivity(intent);
    }
}
