/*
 * Shows product categories in a three-column grid, loaded by one GET of the product home URL.
 * initAdapter sets up the RecyclerView, and requestData sends the request. onDataLoaded turns the
 * ProductHome response into mode ERROR, NO_DATA or SUCCESS and passes only non-empty category
 * lists to the adapter. The retry listener calls requestData again.
 */
package com.velnovel.ltandroid.ui.home.homefragment;

import android.support.v7.widget.GridLayoutManager;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.load_layout.RetryInterface;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseFragment;
import com.velnovel.ltandroid.databinding.FragmentHomeProductsBinding;
import com.velnovel.ltandroid.model.ProductHome;
import com.velnovel.ltandroid.model.entity.Category;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.home.adapter.HomeProductsAdapter;
import com.velnovel.ltandroid.utils.LogUtils;
import com.velnovel.ltandroid.widget.RecyclerGridItemDecoration;

import java.util.List;

public class HomeProductsFragment extends BaseFragment<FragmentHomeProductsBinding> {

    /**
     * Typed by Category to match what getCategories returns. It is created in initAdapter, so it
     * must exist before any response is handled.
     */
    private HomeProductsAdapter<Category> adapter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_home_products;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initAdapter() {
        adapter = new HomeProductsAdapter<>(getContext());
        // Each row holds 3 items, so 7 categories take three rows: 3, 3 and 1.
        binding.mRvContent.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The decoration is given 3, the same count as the grid's columns, so change both
        // together.
        binding.mRvContent.addItemDecoration(new RecyclerGridItemDecoration(30, 3));
        binding.mRvContent.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        binding.mLoadLayout.setRetryInterface(new RetryInterface() {
            @Override
            public void onRetryLoadListener() {
                requestData();
            }
        });
    }

    @Override
    protected void requestData() {
        // Retries also come through here, so each load starts again from mode LOADING.
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
        GET(API.URL_PRODUCT_HOME, HttpNumber.NET_WORK_ONE, ProductHome.class);
    }

    @Override
    public void setLoadParams(HttpBuilder httpBuilder, int netWorkNum) {

    }

    @Override
    public <T> void onDataLoaded(boolean isSuccess, T bean, int netWorkNum, Exception e) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                // A transport failure goes straight to ERROR. Nothing is logged and the adapter is
                // left as it was.
                if (!isSuccess) {
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    return;
                }
                ProductHome productHome = (ProductHome) bean;
                if (productHome.isSuccess()) {

                    List<Category> list = productHome.getCategories();
                    // A null or empty category list gets its own mode, NO_DATA. This is kept apart from
                    // mode ERROR, which is used for failures, and in this case nothing is added to
                    // the adapter.
                    if (list == null || list.size() <= 0) {
                        binding.mLoadLayout.setLoadMode(LoadMode.NO_DATA);
                    } else {
                        // Only reached when there is at least one category. For example, 6
                        // categories fill two full grid rows.
                        adapter.addDatas(productHome.getCategories());
                        binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                    }
                } else {
                    // The body reports failure: mode ERROR, with nothing added to the adapter and
                    // nothing logged.
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.e("HomeProductsFragment onDestroy");
        super.onDestroy();
    }
}
