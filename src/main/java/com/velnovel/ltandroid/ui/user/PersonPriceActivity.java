/*
 * Shows one user's price entries as a paged, pull-to-refresh list, with that user's shop name and
 * address above it when either is set. actionStart puts a UserProfile, and optionally a title,
 * into the Intent, and initExtraIntent reads them back for initView to fill the nav bar and shop
 * block. initAdapter connects a SwipeRecyclerHelper to the adapter. Both requestData and the
 * helper send GET requests tagged NET_WORK_ONE. setLoadParams adds the user id and the helper's
 * page counters, and onDataLoaded feeds results to the adapter and sets the load layout's mode.
 * userBean must be set before initView or setLoadParams runs, since both call methods on it.
 */
package com.velnovel.ltandroid.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityPersonPriceBinding;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.helper.SwipeRecyclerHelper;
import com.velnovel.ltandroid.model.PriceList;
import com.velnovel.ltandroid.model.UserProfile;
import com.velnovel.ltandroid.model.entity.Price;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.user.adapter.PersonPriceAdapter;
import com.velnovel.ltandroid.utils.LogUtils;

import java.util.List;

public class PersonPriceActivity extends BaseActivity<ActivityPersonPriceBinding> {

    private SwipeRecyclerHelper helper;
    /**
     * Receives each loaded page through addDatas, and the helper is built with this same instance.
     */
    private PersonPriceAdapter<Price> adapper;

    /**
     * Keys shared by the actionStart methods and initExtraIntent, so renaming one side alone
     * leaves that extra unread.
     */
    private static final String PARAM_USER_BEAN = "param_user_bean";
    private static final String PARAM_TITLE = "param_title";

    private UserProfile userBean;
    private String title;


    @Override
    protected void initExtraIntent() {
        // getParcelableExtra returns null when the extra is missing, so every launch must go
        // through an actionStart variant.
        userBean = getIntent().getParcelableExtra(PARAM_USER_BEAN);
        title = getIntent().getStringExtra(PARAM_TITLE);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_person_price;
    }

    @Override
    protected void initView() {
        // title is null when the two-argument actionStart was used, so the default heading is
        // used instead.
        if (TextUtils.isEmpty(title)) {
            title = "他的报价";
        }
        new NavBarHelper.Builder()
                .builderActivity(this)
                .builderClickLister(this)
                .builderToolbar(binding.mTitle)
                .builderCenterString(title)
                .builderLeftIcon(R.drawable.select_back_btn)
                .createNormal();
        // The block is hidden only when both fields are empty. If just one is set, the block stays
        // visible and the other view is given that empty value.
        if (TextUtils.isEmpty(userBean.getShopAddress()) && TextUtils.isEmpty(userBean.getShopName())) {
            binding.mlLShop.setVisibility(View.GONE);
        } else {
            binding.mTvShopName.setText(userBean.getShopName());
            binding.mTvShopAddress.setText(userBean.getShopAddress());
        }
        // LOADING stays on screen until onDataLoaded replaces it with SUCCESS, NO_DATA or ERROR.
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
    }

    @Override
    protected void initAdapter() {
        adapper = new PersonPriceAdapter<>(this);
        helper = new SwipeRecyclerHelper(binding.mSwipeRefreshLayout, binding.mRecyclerView, adapper);
        helper.initLayoutManager(this);
        // The URL, the number NET_WORK_ONE and the result class match requestData. Page loads started by
        // the helper therefore reach the same NET_WORK_ONE cases in setLoadParams and onDataLoaded.
        helper.builder(HttpHelper.Method.GET, this, API.URL_PRICE_LIST, HttpNumber.NET_WORK_ONE, PriceList.class);
    }

    @Override
    protected void requestData() {
        // The first load goes through setLoadParams too, so it asks for the helper's current page,
        // the same counter later page loads use.
        GET(API.URL_PRICE_LIST, HttpNumber.NET_WORK_ONE, PriceList.class);
    }

    @Override
    public void setLoadParams(HttpBuilder httpBuilder, int netWorkNum) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                // The numeric id is sent as text, for example id 42 becomes "42". page and perPage
                // are read from the helper each time, so every request follows its current paging
                // state.
                httpBuilder.setParam("userId", String.valueOf(userBean.getUser().getId()));
                httpBuilder.setParam("cityName", "");
                httpBuilder.setParam("page", String.valueOf(helper.getNowPage()));
                httpBuilder.setParam("perPage", String.valueOf(helper.getPerPageNum()));
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                // This runs before any branch, so the refresh indicator is completed for success,
                // empty and failed results alike.
                helper.setPullComplete();
                if (isSucceed) {
                    // The cast holds because both request sites register PriceList.class for
                    // NET_WORK_ONE.
                    PriceList bean = (PriceList) response;
                    if (bean.isSuccess()) {
                        List<Price> datas = bean.getPrice();
                        if (datas != null && datas.size() > 0) {
                            // Only a non-empty page hands the server's record count to the helper.
                            // A null or empty list sets load mode NO_DATA instead, and a failed request
                            // or unsuccessful body sets ERROR.
                            helper.setPullDownState(bean.getRecordCount());
                            adapper.addDatas(datas);
                            binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                        } else {
                            binding.mLoadLayout.setLoadMode(LoadMode.NO_DATA);
                        }
                    } else {
                        binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    }
                } else {
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    LogUtils.e("ProductList" + error.getMessage());
                }
                break;
        }
    }

    @Override
    protected void normalOnClick(View v) {
        switch (v.getId()) {
            // The left icon set up in initView closes the screen. Other ids are ignored.
            case R.id.mImLeftIcon:
                finish();
                break;
        }
    }


    public static void actionStart(Context context, UserProfile userBean) {
        Intent intent = new Intent(context, PersonPriceActivity.class);
        intent.putExtra(PARAM_USER_BEAN, userBean);
        context.startActivity(intent);
    }

    /**
     * A non-empty title replaces the default heading. An empty string falls back to the default
     * just as a missing one does.
     */
    public static void actionStart(Context context, UserProfile userBean, String title) {
        Intent intent = new Intent(context, PersonPriceActivity.class);
        intent.putExtra(PARAM_USER_BEAN, userBean);
        intent.putExtra(PARAM_TITLE, title);
        context.startActivity(intent);
    }

}
