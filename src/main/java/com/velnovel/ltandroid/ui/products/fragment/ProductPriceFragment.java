/*
 * Lists the prices quoted for one product in a chosen city, in a swipe-refresh list. The product
 * comes through newInstance's arguments, and the city is the shared GlobalVariable.CITY, which
 * labels mTvCity and is sent with every price request from setLoadParams. initAdapter connects a
 * ProductPriceAdapter to SwipeRecyclerHelper. requestData starts the first load, and onDataLoaded
 * ends the pull state, updates the load layout and passes the rows to the adapter. Tapping the
 * city opens a city picker whose result updates the label and the shared city; tapping the quote
 * area opens ProductAddPriceActivity for this product.
 */
package com.velnovel.ltandroid.ui.products.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseFragment;
import com.velnovel.ltandroid.databinding.FragmentProductPriceBinding;
import com.velnovel.ltandroid.helper.SwipeRecyclerHelper;
import com.velnovel.ltandroid.model.PriceList;
import com.velnovel.ltandroid.model.entity.Price;
import com.velnovel.ltandroid.model.entity.Product;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.param.GlobalVariable;
import com.velnovel.ltandroid.ui.products.ProductAddPriceActivity;
import com.velnovel.ltandroid.ui.products.adapter.ProductPriceAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zaaach.citypicker.CityPickerActivity;

import java.util.List;

public class ProductPriceFragment extends BaseFragment<FragmentProductPriceBinding> {

    private ProductPriceAdapter<Price> adapter;
    private SwipeRecyclerHelper helper;

    private Product product;

    private static final String PARAM_BEAN = "param_bean";

    public static ProductPriceFragment newInstance(Product bean) {
        ProductPriceFragment fragment = new ProductPriceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAM_BEAN, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_product_price;
    }

    @Override
    protected void initView() {
        // The loading state is set before any request goes out, so the first load never shows
        // stale content.
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);

        if (getArguments() != null) {
            product = getArguments().getParcelable(PARAM_BEAN);
        }

        // When no city has been stored yet, the label keeps its layout default; otherwise the last
        // picked city is shown.
        if (!TextUtils.isEmpty(GlobalVariable.CITY)) {
            binding.mTvCity.setText(GlobalVariable.CITY);
        }
    }

    @Override
    protected void initAdapter() {
        adapter = new ProductPriceAdapter<>(getContext());
        helper = new SwipeRecyclerHelper(binding.mSwipeRefreshLayout, binding.mRecyclerView, adapter);
        // Rows are separated by a transparent divider of size 30, which gives spacing without a
        // visible line.
        helper.initLayoutManager(getContext(), new HorizontalDividerItemDecoration.Builder(getContext())
                .size(30)
                .color(Color.TRANSPARENT)
                .build());
        // Pull and paging requests reuse request id NET_WORK_ONE, so they also come back through
        // onDataLoaded.
        helper.builder(HttpHelper.Method.GET, this, API.URL_PRICE_LIST, HttpNumber.NET_WORK_ONE, PriceList.class);
    }

    @Override
    protected void initListener() {
        binding.mLlQuote.setOnClickListener(this);
        binding.mTvCity.setOnClickListener(this);
    }

    @Override
    protected void requestData() {
        GET(API.URL_PRICE_LIST, HttpNumber.NET_WORK_ONE, PriceList.class);
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                // cityName is read from the shared GlobalVariable.CITY each time a request is
                // built, so a newly picked city takes effect on the next request.
                builder.setParam("productId", product.getId());
                builder.setParam("cityName", GlobalVariable.CITY);
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                // The pull indicator is ended for every reply, success or failure, before the
                // result is checked.
                helper.setPullComplete();
                if (!isSucceed) {
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                } else {
                    PriceList bean = (PriceList) response;
                    if (bean.isSuccess()) {
                        List<Price> list = bean.getPrice();
                        // A null list and an empty list both show the empty state (NO_DATA).
                        if (list != null && list.size() > 0) {
                            binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                            // The record count from the reply goes to the helper together with the
                            // new rows.
                            helper.setPullDownState(bean.getRecordCount());
                            adapter.addDatas(list);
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
    protected void checkNetWorkOnClick(View v) {
        switch (v.getId()) {
            case R.id.mTvCity:
                Intent intent = new Intent(getContext(), CityPickerActivity.class);
                // Request code 2333 must match the check in onActivityResult; because the fragment
                // starts the picker, the result comes back to this fragment.
                startActivityForResult(intent, 2333);
                break;
            case R.id.mLlQuote:
                // Opens the add-price screen for the same product this list shows.
                ProductAddPriceActivity.actionStart(getContext(), product);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with RESULT_OK is applied; a cancelled picker leaves both the label
        // and the shared city unchanged.
        if (requestCode == 2333 && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra(CityPickerActivity.KEY_PICKED_CITY);
            binding.mTvCity.setText(result);
            // Storing the pick in GlobalVariable.CITY makes setLoadParams send it on the next
            // request; the list is not reloaded here.
            GlobalVariable.CITY = result;
        }
    }

}
