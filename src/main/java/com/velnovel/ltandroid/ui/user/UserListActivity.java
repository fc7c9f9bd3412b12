/*
 * Lists users tied to a given user id in a paged, pull-to-refresh list. actionStart puts the id,
 * and optionally a title, into the Intent, and initExtraIntent restores both for initView and
 * setLoadParams. initAdapter wraps the adapter in a SwipeRecyclerHelper configured for the
 * friend-list endpoint. requestData issues the first GET, and the helper issues later ones, all
 * tagged NET_WORK_ONE. setLoadParams sends the id as friendId with the helper's paging values, and
 * onDataLoaded gives non-empty pages to the adapter and sets the load layout's mode.
 */
package com.velnovel.ltandroid.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityUserListBinding;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.helper.SwipeRecyclerHelper;
import com.velnovel.ltandroid.model.FriendList;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.user.adapter.UserListAdapter;
import com.velnovel.ltandroid.utils.LogUtils;

import java.util.List;

public class UserListActivity extends BaseActivity<ActivityUserListBinding> {

    private SwipeRecyclerHelper helper;
    /**
     * Typed to the nested FriendBean entries that getFriend returns, and shared with the helper,
     * which is built around it.
     */
    private UserListAdapter<FriendList.FriendBean> adapper;

    /**
     * Keys written by actionStart and read by initExtraIntent, so the two sides must match.
     */
    private static final String PARAM_USER_ID = "param_user_id";
    private static final String PARAM_TITLE = "param_title";

    private String userId;
    private String title;


    @Override
    protected void initExtraIntent() {
        userId = getIntent().getStringExtra(PARAM_USER_ID);
        // getStringExtra returns null when the two-argument actionStart was used, which initView
        // replaces with the default heading.
        title = getIntent().getStringExtra(PARAM_TITLE);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_user_list;
    }

    @Override
    protected void initView() {
        if (TextUtils.isEmpty(title)) {
            title = "用户列表";
        }
        new NavBarHelper.Builder()
                .builderActivity(this)
                .builderClickLister(this)
                .builderToolbar(binding.mTitle)
                .builderCenterString(title)
                .builderLeftIcon(R.drawable.select_back_btn)
                .createNormal();
        // The loading state holds until onDataLoaded sets SUCCESS, NO_DATA or ERROR.
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
    }

    @Override
    protected void initAdapter() {
        adapper = new UserListAdapter<>(this);
        helper = new SwipeRecyclerHelper(binding.mSwipeRefreshLayout, binding.mRecyclerView, adapper);
        helper.initLayoutManager(this);
        // The URL, NET_WORK_ONE and FriendList.class must match requestData so both kinds of load land in
        // the same switch cases.
        helper.builder(HttpHelper.Method.GET, this, API.URL_FRIEND_LIST, HttpNumber.NET_WORK_ONE, FriendList.class);

    }

    @Override
    protected void requestData() {
        // The first request takes its page values from the helper through setLoadParams, like
        // every later page.
        GET(API.URL_FRIEND_LIST, HttpNumber.NET_WORK_ONE, FriendList.class);
    }

    @Override
    public void setLoadParams(HttpBuilder httpBuilder, int netWorkNum) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                // The id from the Intent is sent under the name friendId, unchanged.
                httpBuilder.setParam("friendId", userId);
                // Both paging values are read from the helper at request time, so each page
                // request reflects its current counters.
                httpBuilder.setParam("page", String.valueOf(helper.getNowPage()));
                httpBuilder.setParam("perPage", String.valueOf(helper.getPerPageNum()));
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                // Called before the outcome is checked, so the refresh indicator completes on
                // every result, including errors.
                helper.setPullComplete();
                if (isSucceed) {
                    // Safe only because FriendList.class is registered for NET_WORK_ONE in both
                    // initAdapter and requestData.
                    FriendList bean = (FriendList) response;
                    if (bean.isSuccess()) {
                        List<FriendList.FriendBean> datas = bean.getFriend();
                        if (datas != null && datas.size() > 0) {
                            // The record count reaches the helper only for a non-empty page. A
                            // null or empty list sets mode NO_DATA, and an unsuccessful body or failed
                            // request sets ERROR.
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
            // The nav bar's back icon finishes the screen, and other ids fall through unhandled.
            case R.id.mImLeftIcon:
                finish();
                break;
        }
    }

    public static void actionStart(Context context, String userId) {
        Intent intent = new Intent(context, UserListActivity.class);
        intent.putExtra(PARAM_USER_ID, userId);
        context.startActivity(intent);
    }

    /**
     * A non-empty title overrides the default heading, while an empty one is treated as missing.
     */
    public static void actionStart(Context context, String userId, String title) {
        Intent intent = new Intent(context, UserListActivity.class);
        intent.putExtra(PARAM_USER_ID, userId);
        intent.putExtra(PARAM_TITLE, title);
        context.startActivity(intent);
    }

}
