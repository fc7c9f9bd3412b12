package com.velnovel.ltandroid.ui.me;

import android.os.Bundle;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.load_layout.RetryInterface;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseFragment;
import com.velnovel.ltandroid.databinding.FragmentHomeNewsRecommendBinding;
import com.velnovel.ltandroid.helper.SwipeRecyclerHelper;
import com.velnovel.ltandroid.model.ProductList;
import com.velnovel.ltandroid.model.entity.Product;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.products.adapter.ProductListAdapter;
import com.velnovel.ltandroid.utils.LogUtils;

import java.util.List;

/**
 * 个人中心的子页面
 * <p>
 * 主要作用收藏商品
 */

public class MeFavoriteProductFragment extends BaseFragment<FragmentHomeNewsRecommendBinding> {
    // 网络请求识别码
    private static final int REQUEST_FAVORITE_PRODUCTS = HttpNumber.NET_WORK_ONE;

    private ProductListAdapter<Product> adapter;
    private SwipeRecyclerHelper helper;

    public static MeFavoriteProductFragment newInstance() {
        MeFavoriteProductFragment fragment = new MeFavoriteProductFragment();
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
    }

    @Override
    protected void initAdapter() {
        adapter = new ProductListAdapter<>(getContext());
        helper = new SwipeRecyclerHelper(binding.mSwipeRefreshLayout, binding.mRecyclerView, adapter);
        helper.initLayoutManager(getContext());
        // The helper gets the same URL, request code and response class as requestData, so paging
        // loads and the first load both arrive in the REQUEST_FAVORITE_PRODUCTS branch of onDataLoaded.
        helper.builder(HttpHelper.Method.GET, this, API.URL_PRODUCT_FAVORITE_LIST, REQUEST_FAVORITE_PRODUCTS, ProductList.class);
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
        GET(API.URL_PRODUCT_FAVORITE_LIST, REQUEST_FAVORITE_PRODUCTS, ProductList.class);
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        switch (netWorkNum) {
            case REQUEST_FAVORITE_PRODUCTS:
                // Page number and page size come from the helper, so each REQUEST_FAVORITE_PRODUCTS request carries its
                // current paging state.
                builder.setParam("page", String.valueOf(helper.getNowPage()));
                builder.setParam("perPage", String.valueOf(helper.getPerPageNum()));
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {
        switch (netWorkNum) {
            case REQUEST_FAVORITE_PRODUCTS:
                // The pull indicator is stopped first, whether the request failed or not.
                helper.setPullComplete();
                if (!isSucceed) {
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                } else {

                    ProductList bean = (ProductList) response;
                    // A request that completed can still report failure in its body. That case
                    // shows the same mode, ERROR, as a failed request.
                    if (bean.isSuccess()) {
                        List<Product> list = bean.getProduct();
                        if (list != null && list.size() > 0) {
                            // Paging state is updated from the total record count only when this
                            // page has items. A null or empty list leaves it unchanged and shows
                            // mode NO_DATA.
                            helper.setPullDownState(bean.getRecordCount());
                            // Items are appended to the ones already shown, not replaced.
                            adapter.addDatas(bean.getProduct());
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
    public void onDestroy() {
        LogUtils.e("MeFavoriteNewsFragment onDestroy");
        super.onDestroy();
    }
}
