/*
 * Shows a paged list of products that match a search word passed in through the launching intent.
 * actionStart puts the word into the intent, and initExtraIntent reads it back. initAdapter ties a
 * SwipeRecyclerHelper to the adapter and to the same GET endpoint, request id and response type
 * that requestData uses. Requests with id NET_WORK_ONE get the search word and paging values in
 * setLoadParams. Their replies come back under that id to onDataLoaded, which feeds the adapter
 * and moves the load layout between loading, success, empty and error.
 */
package com.velnovel.ltandroid.ui.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.load_layout.RetryInterface;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivitySearchProductListBinding;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.helper.SwipeRecyclerHelper;
import com.velnovel.ltandroid.model.SearchProduct;
import com.velnovel.ltandroid.model.entity.Product;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.search.adapter.SearchProductListAdapter;
import com.velnovel.ltandroid.utils.LogUtils;

import java.util.List;

public class SearchProductListActivity extends BaseActivity<ActivitySearchProductListBinding> {

    /**
     * Intent extra key. It must be the same for the put in actionStart and the read in
     * initExtraIntent.
     */
    private static final String PARAM_SEARCH_WORD = "param_search_word";

    /**
     * Search term sent with each NET_WORK_ONE request. It is null when the launching intent lacks
     * the extra.
     */
    private String searchWord;

    @Override
    protected void initExtraIntent() {
        this.searchWord = getIntent().getStringExtra(PARAM_SEARCH_WORD);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_search_product_list;
    }

    @Override
    protected void initView() {
        new NavBarHelper.Builder().builderActivity(this).builderClickLister(this)
                .builderToolbar(binding.mTitle)
                .builderLeftIcon(R.drawable.select_back_btn)
                .builderCenterString("产品库搜索")
                .createNormal();
    }


    private SearchProductListAdapter<Product> adapter;
    /**
     * setLoadParams reads page and page size from this helper, so initAdapter must create it
     * before request parameters are built.
     */
    private SwipeRecyclerHelper helper;

    @Override
    protected void initAdapter() {
        adapter = new SearchProductListAdapter<>(this);
        helper = new SwipeRecyclerHelper(binding.mSwipeRefreshLayout, binding.mRecyclerView, adapter);
        helper.initLayoutManager(this);
        // Request id NET_WORK_ONE must be identical in requestData, setLoadParams and onDataLoaded, or
        // parameters are not set and the result is not handled.
        helper.builder(HttpHelper.Method.GET, this, API.URL_SEARCH_PRODUCT, HttpNumber.NET_WORK_ONE, SearchProduct.class);
    }

    @Override
    protected void initListener() {
        // The load layout's retry action reruns requestData, so the layout goes back to LOADING
        // and the helper's current page is requested again.
        binding.mLoadLayout.setRetryInterface(new RetryInterface() {
            @Override
            public void onRetryLoadListener() {
                requestData();
            }
        });

    }

    @Override
    protected void requestData() {
        // The layout remains in LOADING until onDataLoaded sets SUCCESS, NO_DATA or ERROR.
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
        GET(API.URL_SEARCH_PRODUCT, HttpNumber.NET_WORK_ONE, SearchProduct.class);
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        // Only NET_WORK_ONE gets parameters; other ids add nothing. Paging values are read when
        // the request is built. For example, page 1 with 10 per page is sent as page "1" and
        // perPage "10".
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
                // Placed before the branches, so it runs whether the request failed, the server
                // reported failure or the list was empty.
                helper.setPullComplete();
                if (!isSucceed) {
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    LogUtils.e("ProductList" + error.getMessage());
                } else {
                    // The cast holds because NET_WORK_ONE is paired with SearchProduct.class in
                    // both GET setups.
                    SearchProduct bean = (SearchProduct) response;
                    if (bean.isSuccess()) {
                        List<Product> list = bean.getProduct();
                        // A null or empty list sets NO_DATA and changes neither the adapter nor
                        // the paging state. Otherwise the total product count goes to
                        // setPullDownState before the page is given to the adapter.
                        if (list != null && list.size() > 0) {
                            helper.setPullDownState(bean.getProductCount());
                            adapter.addDatas(list);
                            binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                        } else {
                            binding.mLoadLayout.setLoadMode(LoadMode.NO_DATA);
                        }
                    } else {
                        // The response arrived but reports failure, so the layout shows ERROR just
                        // as for a transport failure.
                        binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    }
                }
                break;
        }
    }

    @Override
    protected void normalOnClick(View v) {
        // Only the navigation bar's left icon is handled, and it closes the activity. Other ids
        // are ignored.
        switch (v.getId()){
            case R.id.mImLeftIcon:
                finish();
                break;
        }
    }

    /**
     * Static entry point. The word put here is what initExtraIntent reads and setLoadParams sends
     * as searchWord.
     */
    public static void actionStart(Context context, String word) {
        Intent intent = new Intent(context, SearchProductListActivity.class);
        intent.putExtra(PARAM_SEARCH_WORD, word);
        context.startActivity(intent);
    }
}
