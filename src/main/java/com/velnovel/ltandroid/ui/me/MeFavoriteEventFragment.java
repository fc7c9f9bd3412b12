/*
 * Lists the events the current user marked as favorites, page by page, in a pull-to-refresh list.
 * SwipeRecyclerHelper handles paging and refresh and sends the GET under request number
 * NET_WORK_TWO, and requestData sends the same request. setLoadParams adds the user id and page
 * values, and onDataLoaded fills the adapter and sets the load layout state. The layout starts in
 * LOADING, and a tap on its error view puts it back to LOADING and requests again.
 */
package com.velnovel.ltandroid.ui.me;

import android.os.Bundle;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.load_layout.RetryInterface;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseFragment;
import com.velnovel.ltandroid.databinding.FragmentCommonListBinding;
import com.velnovel.ltandroid.helper.SwipeRecyclerHelper;
import com.velnovel.ltandroid.model.entity.Promote;
import com.velnovel.ltandroid.model.event.EventList;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.home.adapter.PromoteAdapter;
import com.velnovel.ltandroid.utils.LogUtils;
import com.velnovel.ltandroid.utils.UserSPUtils;

import java.util.List;

public class MeFavoriteEventFragment extends BaseFragment<FragmentCommonListBinding> {

    /**
     * Holds the paging state, current page and page size, read in setLoadParams.
     */
    private SwipeRecyclerHelper helper;
    private PromoteAdapter<Promote> adapter;

    /**
     * Read once in initView and sent with every request.
     */
    private String userId;

    public static MeFavoriteEventFragment newInstance() {
        // Takes no arguments, but an empty Bundle is still set.
        MeFavoriteEventFragment fragment = new MeFavoriteEventFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initView() {
        //加载中
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
        userId = UserSPUtils.getUserId(getActivity());
    }

    @Override
    protected void initListener() {
        // 当网络请求失败之后点击地下的view 重新进行网络请求
        binding.mLoadLayout.setRetryInterface(new RetryInterface() {
            @Override
            public void onRetryLoadListener() {
                // Back to LOADING before the new request so the error view is replaced while it
                // runs.
                binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
                requestData();
            }
        });
    }

    @Override
    protected void initAdapter() {
        adapter = new PromoteAdapter<>(getContext());
        helper = new SwipeRecyclerHelper(binding.mSwipeRefreshLayout, binding.mRecyclerView, adapter);
        helper.initLayoutManager(getContext());
        // Request number NET_WORK_TWO must match requestDataEventList, setLoadParams and onDataLoaded.
        // Otherwise the request gets no params and its result is ignored.
        helper.builder(HttpHelper.Method.GET, this, API.URL_EVENT_FAVORITE_LIST, HttpNumber.NET_WORK_TWO, EventList.class);
    }

    @Override
    protected void requestData() {
        requestDataEventList();
    }

    /**
     * 请求收藏的活动列表
     */
    private void requestDataEventList() {
        // Sent through the base fragment; setLoadParams supplies its params and onDataLoaded
        // handles the reply.
        GET(API.URL_EVENT_FAVORITE_LIST, HttpNumber.NET_WORK_TWO, EventList.class);
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_TWO:

                builder.setParam("userId", userId);
                // Page values come from the helper, so a refresh or load-more changes them before
                // the next request.
                builder.setParam("page", String.valueOf(helper.getNowPage()));
                builder.setParam("perPage", String.valueOf(helper.getPerPageNum()));
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {

        switch (netWorkNum) {
            case HttpNumber.NET_WORK_TWO:
                // Called before any check so the pull spinner stops on every outcome, errors
                // included.
                helper.setPullComplete();
                //请求失败出现异常
                if (!isSucceed) {
                    LogUtils.e(TAG + error.getMessage());
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    return;
                }

                //请求成功返回
                EventList api = (EventList) response;
                // The reply arrived but reports failure; it is shown the same way as a failed
                // request.
                if (!api.isSuccess()) {
                    //请求失败
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    return;
                }

                List<Promote> list = api.getPromotes();
                // A null list and an empty list both end in NO_DATA.
                if (list != null && list.size() > 0) {
                    // Passes the server's total record count to the helper for its paging state,
                    // then hands this page to the adapter and shows the list.
                    helper.setPullDownState(api.getRecordCount());
                    adapter.addDatas(list);
                    binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                } else {
                    //没有数据
                    binding.mLoadLayout.setLoadMode(LoadMode.NO_DATA);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.e("HomeEventFragment  onDestroy");
        super.onDestroy();
    }
}
