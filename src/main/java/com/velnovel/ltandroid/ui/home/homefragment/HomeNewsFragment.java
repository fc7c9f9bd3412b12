/*
 * Shows a home page made of an auto-scrolling slide pager with a circle indicator above a tabbed
 * pager of category pages, and fills both from one GET of the index URL. initAdapter attaches both
 * adapters and links the tab layout to the content pager, and requestData sends the request.
 * onDataLoaded fills both adapters from the returned Index and switches the load layout to SUCCESS
 * or ERROR. The retry listener runs requestData again, and onDestroy stops the auto scroll.
 */
package com.velnovel.ltandroid.ui.home.homefragment;

import android.support.design.widget.TabLayout;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.load_layout.RetryInterface;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseFragment;
import com.velnovel.ltandroid.databinding.FragmentHomeNewsBinding;
import com.velnovel.ltandroid.model.Index;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.home.adapter.AutoScrollPagerAdapter;
import com.velnovel.ltandroid.ui.home.adapter.HomeNewsViewPagerAdapter;
import com.velnovel.ltandroid.utils.LogUtils;

public class HomeNewsFragment extends BaseFragment<FragmentHomeNewsBinding> {

    /**
     * Holds the slide pages. It is created in initAdapter and filled in onDataLoaded, so
     * initAdapter must have run before a response is handled.
     */
    private AutoScrollPagerAdapter scrollPagerAdapter;
    private HomeNewsViewPagerAdapter viewPagerAdapter;
    @Override
    protected int initContentView() {
        return R.layout.fragment_home_news;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initAdapter() {
        scrollPagerAdapter = new AutoScrollPagerAdapter(getChildFragmentManager());
        binding.mAutoScrollPager.setAdapter(scrollPagerAdapter);

        viewPagerAdapter = new HomeNewsViewPagerAdapter(getChildFragmentManager());
        binding.mVpContent.setAdapter(viewPagerAdapter);

        // The tabs are taken from the content pager's adapter, so they appear once
        // viewPagerAdapter receives its categories.
        binding.mTabLayout.setupWithViewPager(binding.mVpContent);
//		固定式  滑动式
        binding.mTabLayout.setTabMode(TabLayout.MODE_FIXED);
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
        // The retry handler calls back into this method, so every retry resets the mode to LOADING
        // before requesting again.
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
        // NET_WORK_ONE tags this request, and onDataLoaded handles only responses whose netWorkNum matches
        // it.
        GET(API.URL_INDEX, HttpNumber.NET_WORK_ONE, Index.class);
    }

    @Override
    public void setLoadParams(HttpBuilder httpBuilder, int netWorkNum) {

    }

    @Override
    public <T> void onDataLoaded(boolean isSuccess, T bean, int netWorkNum, Exception e) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                if (!isSuccess) {
                    LogUtils.e("网络错误" + e.getMessage());
                    // A network failure and a response with isSuccess false both end in mode ERROR.
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    return;
                }
                Index index = (Index) bean;
                // This is the flag inside a delivered Index, not the network result. When it is
                // false, the body's own message is logged after the layout switches.
                if (index.isSuccess()) {
                    scrollPagerAdapter.addList(index.getSlides());
                    // Auto scroll starts only after a successful load, and onDestroy stops it
                    // again.
                    binding.mAutoScrollPager.startAutoScroll();
                    binding.mCircleIndicator.setViewPager(binding.mAutoScrollPager);

                    // The limit is set to the number of categories so that every category page
                    // stays alive. For example, with 5 categories the limit is 5, which is more
                    // than the 4 other pages any page can have.
                    binding.mVpContent.setOffscreenPageLimit(index.getCategories().size());
                    viewPagerAdapter.addList(index.getCategories());
                    binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                } else {
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    LogUtils.e(index.getMsg());
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.e("HomeNewsFragment  onDestroy");
        // Stops the scrolling started in onDataLoaded before the base class tears the fragment
        // down.
        binding.mAutoScrollPager.stopAutoScroll();
        super.onDestroy();
    }

}
