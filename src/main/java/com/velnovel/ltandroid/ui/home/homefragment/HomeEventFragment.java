/*
 * Builds the events home screen from two requests that requestData starts together: one for the
 * auto-scrolling slide pager and one for the first page of promotions. Later promotion pages come
 * through the SwipeRecyclerHelper set up in initAdapter, which reuses the list request's URL and
 * number. Because of that, setLoadParams attaches the page, city and page size on both paths.
 * onDataLoaded handles each result on its own. Each result sets the shared load layout's mode, so
 * the response handled last decides what the layout shows.
 */
package com.velnovel.ltandroid.ui.home.homefragment;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.load_layout.RetryInterface;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseFragment;
import com.velnovel.ltandroid.databinding.FragmentHomeEventBinding;
import com.velnovel.ltandroid.helper.SwipeRecyclerHelper;
import com.velnovel.ltandroid.model.entity.Promote;
import com.velnovel.ltandroid.model.event.EventHome;
import com.velnovel.ltandroid.model.event.EventList;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.param.GlobalVariable;
import com.velnovel.ltandroid.ui.home.adapter.AutoScrollPagerAdapter;
import com.velnovel.ltandroid.ui.home.adapter.HomeNewsViewPagerAdapter;
import com.velnovel.ltandroid.ui.home.adapter.PromoteAdapter;
import com.velnovel.ltandroid.utils.LogUtils;

import java.util.List;

/**
 * Slides at the top come from request NET_WORK_ONE, and a paged promote list below comes from request
 * NET_WORK_TWO. Both responses set the same load layout.
 */
public class HomeEventFragment extends BaseFragment<FragmentHomeEventBinding> {

    private HomeNewsViewPagerAdapter viewPagerAdapter;
    /**
     * Holds the slides from the home request. onDataLoaded fills it once the slide response
     * succeeds.
     */
    private AutoScrollPagerAdapter scrollPagerAdapter;
    private PromoteAdapter<Promote> adapter;
    private SwipeRecyclerHelper helper;

    @Override
    protected int initContentView() {
        return R.layout.fragment_home_event;
    }

    @Override
    protected void initView() {
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
    }

    @Override
    protected void initAdapter() {
        // The child fragment manager is used because the slide pages are nested fragments.
        scrollPagerAdapter = new AutoScrollPagerAdapter(getChildFragmentManager());
        binding.mAutoScrollPager.setAdapter(scrollPagerAdapter);
        this.adapter = new PromoteAdapter<>(getContext());
        this.helper = new SwipeRecyclerHelper(binding.mSwipeRefreshLayout, binding.mRecyclerView, this.adapter);
        this.helper.initLayoutManager(getContext());
        // Uses the same URL, request number NET_WORK_TWO and response class as requestDataEventList.
        // setLoadParams adds page parameters only for NET_WORK_TWO.
        helper.builder(HttpHelper.Method.GET, this, API.URL_PROMOTE_LIST, HttpNumber.NET_WORK_TWO, EventList.class);
    }

    @Override
    protected void initListener() {
        binding.mLoadLayout.setRetryInterface(new RetryInterface() {
            @Override
            public void onRetryLoadListener() {
                binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
                requestData();
            }
        });
    }


    @Override
    protected void requestData() {
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
        GET(API.URL_PROMOTE_HOME, HttpNumber.NET_WORK_ONE, EventHome.class);
        // The list request is sent right after the slide request without waiting for it, so the
        // two responses can come back in either order.
        requestDataEventList();
    }

    /**
     * Requests the page the helper currently holds. The page, city and page-size parameters are
     * added later in setLoadParams, not here.
     */
    private void requestDataEventList() {
        GET(API.URL_PROMOTE_LIST, HttpNumber.NET_WORK_TWO, EventList.class);
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        // The slide request takes no parameters, so only NET_WORK_TWO has a case.
        switch (netWorkNum) {

            case HttpNumber.NET_WORK_TWO:
                builder.setParam("page", String.valueOf(helper.getNowPage()));
                // The city is read from the global variable each time a request is built, so a
                // changed city applies to the next page or refresh.
                builder.setParam("cityName", GlobalVariable.CITY);
                builder.setParam("perPage", String.valueOf(helper.getPerPageNum()));


                break;
        }

    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {
        switch (netWorkNum) {

            case HttpNumber.NET_WORK_ONE:
                if (!isSucceed) {
                    LogUtils.e("网络错误" + error.getMessage());
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    return;
                }
                EventHome bean = (EventHome) response;
                // A successful response with no slides sets the no-data state. A later list
                // response can still switch the layout to success or error.
                if (bean.isSuccess()) {
                    if (bean.getSlides() != null && bean.getSlides().size() > 0) {
                        binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                        scrollPagerAdapter.addList(bean.getSlides());
                        // Auto-scroll starts, and the indicator is attached, only after the slides
                        // are added, so the indicator is bound to the filled pager.
                        binding.mAutoScrollPager.startAutoScroll();
                        binding.mCircleIndicator.setViewPager(binding.mAutoScrollPager);
                    } else {
                        binding.mLoadLayout.setLoadMode(LoadMode.NO_DATA);
                    }

                } else {
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    LogUtils.e(bean.getMsg());
                    return;
                }


                break;

            case HttpNumber.NET_WORK_TWO:
                // The refresh or load-more indicator is ended before any branch, so it also stops
                // on failure and on empty pages.
                helper.setPullComplete();

                if (!isSucceed) {
                    LogUtils.e(TAG + error.getMessage());
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    return;
                }
                EventList api = (EventList) response;
                if (api.isSuccess()) {
                    List<Promote> list = api.getPromotes();
                    if (list == null || list.size() <= 0) {
                        binding.mLoadLayout.setLoadMode(LoadMode.NO_DATA);
                        return;
                    }
                    // The total record count goes to the helper to set its pull state before the
                    // page is appended to the adapter's existing rows.
                    helper.setPullDownState(api.getRecordCount());
                    adapter.addDatas(list);
                    binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                } else {
                    // A response with its success flag unset sets the error state without logging
                    // the server's message.
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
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
