/*
 * Shows the paged question list for a search word passed in through actionStart's intent extra.
 * initExtraIntent reads the word, initView builds the title bar, and initAdapter connects
 * SearchAnswerListAdapter to SwipeRecyclerHelper, which supplies the page number and page size.
 * requestData sets the loading state and sends the request. setLoadParams fills in the word with
 * the helper's current page and size, and onDataLoaded passes each successful page to the adapter
 * and updates the load layout. A retry from the load layout runs requestData again.
 */
package com.velnovel.ltandroid.ui.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.load_layout.RetryInterface;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivitySearchAnswerListBinding;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.helper.SwipeRecyclerHelper;
import com.velnovel.ltandroid.model.SearchQuestion;
import com.velnovel.ltandroid.model.entity.Question;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.search.adapter.SearchAnswerListAdapter;
import com.velnovel.ltandroid.utils.LogUtils;

import java.util.List;

public class SearchAnswerListActivity extends BaseActivity<ActivitySearchAnswerListBinding> {

    private SwipeRecyclerHelper helper;
    private SearchAnswerListAdapter<Question> adapter;

    /**
     * Read from the intent once in initExtraIntent and sent unchanged with every page request.
     */
    private String searchWord;
    private static final String PARAM_SEARCH_WORD = "param_search_word";

    @Override
    protected void initExtraIntent() {
        searchWord = getIntent().getStringExtra(PARAM_SEARCH_WORD);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_search_answer_list;
    }

    @Override
    protected void initView() {
        // The title bar's click listener is this activity, so its clicks reach normalOnClick.
        new NavBarHelper.Builder()
                .builderActivity(this)
                .builderClickLister(this)
                .builderToolbar(binding.mTitle)
                .builderLeftIcon(R.drawable.select_back_btn)
                .builderCenterString("问答搜索")
                .createNormal();
    }

    @Override
    protected void initAdapter() {
        adapter = new SearchAnswerListAdapter<>(this);
        helper = new SwipeRecyclerHelper(binding.mSwipeRefreshLayout, binding.mRecyclerView, adapter);
        helper.initLayoutManager(this);
        // Paging requests reuse request id NET_WORK_ONE and URL_SEARCH_QUESTION, so they come back through
        // onDataLoaded below.
        helper.builder(HttpHelper.Method.GET, this, API.URL_SEARCH_QUESTION, HttpNumber.NET_WORK_ONE, SearchQuestion.class);
    }

    @Override
    protected void initListener() {
        // A retry calls requestData, which puts the load layout back into loading before sending
        // the same request again.
        binding.mLoadLayout.setRetryInterface(new RetryInterface() {
            @Override
            public void onRetryLoadListener() {
                requestData();
            }
        });
    }

    @Override
    protected void requestData() {
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);

        GET(API.URL_SEARCH_QUESTION, HttpNumber.NET_WORK_ONE, SearchQuestion.class);
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                builder.setParam("searchWord", searchWord);
                // Page and size are read from the helper each time a request is built; with the
                // helper on page 2 and 10 per page, the request sends page "2" and perPage "10".
                builder.setParam("page", String.valueOf(helper.getNowPage()));
                builder.setParam("perPage", String.valueOf(helper.getPerPageNum()));
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                // The pull indicator is ended for every reply before the result is checked.
                helper.setPullComplete();
                if (!isSucceed) {
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    // On failure the exception message is logged next to the error state.
                    LogUtils.e("ProductList" + error.getMessage());
                } else {
                    SearchQuestion bean = (SearchQuestion) response;
                    if (bean.isSuccess()) {
                        List<Question> list = bean.getQuestion();
                        // A null list and an empty list both show the empty state (NO_DATA).
                        if (list != null && list.size() > 0) {
                            // The total question count from the reply goes to the helper before
                            // the page is added to the adapter.
                            helper.setPullDownState(bean.getQuestionCount());
                            adapter.addDatas(list);
                            binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                        } else {
                            binding.mLoadLayout.setLoadMode(LoadMode.NO_DATA);
                        }
                    } else {
                        binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    }
                }
                break;
        }
    }

    @Override
    protected void normalOnClick(View v) {
        switch (v.getId()) {
            case R.id.mImLeftIcon:
                finish();
                break;
        }
    }

    /**
     * Stores the word under PARAM_SEARCH_WORD, the key initExtraIntent reads it back from.
     */
    public static void actionStart(Context context, String searchWord) {
        Intent intent = new Intent(context, SearchAnswerListActivity.class);
        intent.putExtra(PARAM_SEARCH_WORD, searchWord);
        context.startActivity(intent);
    }

}
