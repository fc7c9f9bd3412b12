/*
 * Shows a paged list of activities a user took part in, built the same way as the answers screen.
 * SwipeRecyclerHelper holds the page state and is given the same GET that requestData sends.
 * setLoadParams reads the page and page size from the helper and adds the user id and a fixed city
 * name. onDataLoaded adds each returned page to the adapter and sets the load layout to error,
 * no-data or success. No retry listener is attached here, and LOADING is set only once, in
 * initView.
 */
package com.velnovel.ltandroid.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityPersonEventBinding;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.helper.SwipeRecyclerHelper;
import com.velnovel.ltandroid.model.PromoteList;
import com.velnovel.ltandroid.model.entity.Promote;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.user.adapter.PersonEventAdapter;
import com.velnovel.ltandroid.utils.LogUtils;

import java.util.List;

/**
 * 类介绍：设置-个人活动
 */
public class PersonEventActivity extends BaseActivity<ActivityPersonEventBinding> {

    private static final String PARAM_USER_ID = "param_user_id";
    private static final String PARAM_TITLE = "param_title";
    private String userId;
    /**
     * Null when started through the two-argument actionStart, and initView then substitutes a
     * default title.
     */
    private String title;

    private PersonEventAdapter<Promote> adapter;

    /**
     * Built in initAdapter and used by setLoadParams and onDataLoaded, so it must exist before any
     * NET_WORK_ONE request is built.
     */
    private SwipeRecyclerHelper helper;

    @Override
    protected void initExtraIntent() {
        userId = getIntent().getStringExtra(PARAM_USER_ID);
        title = getIntent().getStringExtra(PARAM_TITLE);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_person_event;
    }

    @Override
    protected void initView() {
        // isEmpty treats both a null extra and an empty string as missing.
        if(TextUtils.isEmpty(title)){
            title = "他参与的活动";
        }

        new NavBarHelper.Builder()
                .builderActivity(this)//上下文对像
                .builderClickLister(this)//控件单击事件
                .builderToolbar(binding.mTitle)//传入要设置的toolBar
                .builderCenterString(title)
                .builderLeftIcon(R.drawable.select_back_btn)
                .createNormal();
        // LOADING is set here rather than in requestData, so later calls to requestData do not
        // reset the layout to LOADING.
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
    }

    @Override
    protected void initAdapter() {
        adapter = new PersonEventAdapter<Promote>(this);
        helper = new SwipeRecyclerHelper(binding.mSwipeRefreshLayout,binding.mRecyclerView,adapter);
        helper.initLayoutManager(this);
        // Same URL, code NET_WORK_ONE and class as requestData. Keep them matched with the NET_WORK_ONE cases
        // below.
        helper.builder(HttpHelper.Method.GET,this,API.URL_PROMOTE_LIST,HttpNumber.NET_WORK_ONE,PromoteList.class);
    }

    @Override
    protected void requestData() {
        // Unlike PersonAnswerActivity, this does not set LOADING before sending.
        GET(API.URL_PROMOTE_LIST,HttpNumber.NET_WORK_ONE, PromoteList.class);
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        switch (netWorkNum){
            case HttpNumber.NET_WORK_ONE:
                builder.setParam("userId",userId);
                // Page and page size come from the helper at send time, not from fields of this
                // activity.
                builder.setParam("page",String.valueOf(helper.getNowPage()));
                // The city name is the same constant on every page and for every user.
                builder.setParam("cityName","北京");
                builder.setParam("perPage",String.valueOf(helper.getPerPageNum()));
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {
        switch (netWorkNum){
            case HttpNumber.NET_WORK_ONE:
                // Runs before the failure return, so it happens on every response to NET_WORK_ONE.
                helper.setPullComplete();
                if (!isSucceed){
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    LogUtils.e("ProductList"+error.getMessage());
                    return;
                }

                PromoteList bean = (PromoteList) response;
                if (bean.isSuccess()){
                    List<Promote> list = bean.getPromotes();
                    // A null or empty list sets NO_DATA without touching the adapter or the
                    // helper's pull state.
                    if (list==null || list.size() <= 0){//列表为空
                        binding.mLoadLayout.setLoadMode(LoadMode.NO_DATA);
                    }else{
                        // The server's promote count is passed to the helper as the list's total
                        // before the page is added.
                        helper.setPullDownState(bean.getPromoteCount());
                        adapter.addDatas(list);
                        binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                    }
                }else{
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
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
            default:
                break;
        }
    }

    /**
     * Starts without a title, so initView falls back to the default heading.
     */
    public static void actionStart(Context context, String userId) {
        Intent intent = new Intent(context, PersonEventActivity.class);
        intent.putExtra(PARAM_USER_ID,userId);
        context.startActivity(intent);
    }

    /**
     * Also passes a title, which replaces the default heading when it is non-empty.
     */
    public static void actionStart(Context context, String userId, String title) {
        Intent intent = new Intent(context, PersonEventActivity.class);
        intent.putExtra(PARAM_USER_ID,userId);
        intent.putExtra(PARAM_TITLE,title);
        context.startActivity(intent);
    }
}
