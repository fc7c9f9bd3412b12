/*
 * Shows a paged list of news items that match a search word passed in through the launching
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
import com.velnovel.ltandroid.databinding.ActivitySearchNewsListBinding;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.helper.SwipeRecyclerHelper;
import com.velnovel.ltandroid.model.SearchNews;
import com.velnovel.ltandroid.model.entity.New;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.search.adapter.SearchNewsListAdapter;
import com.velnovel.ltandroid.utils.LogUtils;

import java.util.List;

public class SearchNewsListActivity extends BaseActivity<ActivitySearchNewsListBinding>{

    /**
     * Intent extra key shared by actionStart, which writes it, and initExtraIntent, which reads
     * it.
     */
    private static final String PARAM_SEARCH_WORD = "param_search_word";

    /**
     * Search term sent with each NET_WORK_ONE request. It is null if the activity is started
     * without the extra.
     */
    private String searchWord;

    @Override
    protected void initExtraIntent() {
        this.searchWord = getIntent().getStringExtra(PARAM_SEARCH_WORD);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_search_news_list;
    }

    @Override
    protected void initView() {
        new NavBarHelper.Builder().builderActivity(this).builderClickLister(this)
                .builderToolbar(binding.mTitle)
                .builderLeftIcon(R.drawable.select_back_btn)
                .builderCenterString("咨询搜索")
                .createNormal();
    }


    private SearchNewsListAdapter<New> adapter;
    /**
     * setLoadParams takes page and page size from this helper, so it has to exist before any
     * request parameters are built.
     */
    private SwipeRecyclerHelper helper;

    @Override
    protected void initAdapter() {
        adapter=new SearchNewsListAdapter<>(this);
        helper = new SwipeRecyclerHelper(binding.mSwipeRefreshLayout,binding.mRecyclerView,adapter);
        helper.initLayoutManager(this);
        // Request id NET_WORK_ONE must match requestData, setLoadParams and onDataLoaded. Otherwise no
        // parameters are sent and the reply is ignored.
        helper.builder(HttpHelper.Method.GET, this, API.URL_SEARCH_NEWS,HttpNumber.NET_WORK_ONE,SearchNews.class);
    }

    @Override
    protected void initListener() {
        // Retrying from the load layout calls requestData again, which returns the layout to
        // LOADING and requests the helper's current page.
        binding.mLoadLayout.setRetryInterface(new RetryInterface() {
            @Override
            public void onRetryLoadListener() {
                requestData();
            }
        });

    }

    @Override
    protected void requestData() {
        // LOADING lasts until onDataLoaded sets SUCCESS, NO_DATA or ERROR.
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
        GET(API.URL_SEARCH_NEWS, HttpNumber.NET_WORK_ONE,SearchNews.class);
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        // Only NET_WORK_ONE gets parameters. Paging values are read at request time. For example,
        // page 3 with 20 per page is sent as page "3" and perPage "20".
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
                // Called before the branches, so it runs for failures, server-side errors and
                // empty results as well as for data.
                helper.setPullComplete();
                if (!isSucceed) {
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    LogUtils.e("SearchNewsListActivity" + error.getMessage());
                } else {
                    // The cast is valid because NET_WORK_ONE is registered with SearchNews.class
                    // in both GET setups.
                    SearchNews bean = (SearchNews) response;
                    if (bean.isSuccess()) {
                        List<New> list = bean.getNews();
                        // A null or empty list gives NO_DATA and leaves the adapter and paging
                        // state alone. Otherwise the total news count goes to setPullDownState
                        // before the page reaches the adapter.
                        if (list != null && list.size() > 0) {
                            helper.setPullDownState(bean.getNewsCount());
                            adapter.addDatas(list);
                            binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                        } else {
                            binding.mLoadLayout.setLoadMode(LoadMode.NO_DATA);
                        }
                    } else {
                        // The transport worked, but the response reports failure, so the layout
                        // shows ERROR.
                        binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    }
                }
                break;
        }
    }

    @Override
    protected void normalOnClick(View v) {
        // Only the left icon of the navigation bar is handled, and it finishes the activity.
        switch (v.getId() ){
            case R.id.mImLeftIcon:
                finish();
                break;
        }
    }

    /**
     * Static entry point. The word stored here is read by initExtraIntent and sent by
     * setLoadParams.
     */
    public static void actionStart(Context context, String word) {
        Intent intent = new Intent(context, SearchNewsListActivity.class);
        intent.putExtra(PARAM_SEARCH_WORD, word);
        context.startActivity(intent);
    }
}
