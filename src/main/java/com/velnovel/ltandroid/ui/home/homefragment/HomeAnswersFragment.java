/*
 * Hosts the question categories as tabs over a view pager. initAdapter attaches the pager adapter
 * and binds the tab layout to the pager, so the tabs follow the pages the adapter holds.
 * requestData fetches the category list. onDataLoaded passes the categories to the pager adapter
 * only when the request succeeds and the server's success flag is set. The add button opens the
 * screen for asking a new question.
 */
package com.velnovel.ltandroid.ui.home.homefragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.load_layout.RetryInterface;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseFragment;
import com.velnovel.ltandroid.databinding.FragmentHomeAnswersBinding;
import com.velnovel.ltandroid.model.answers.QuestionCategoryList;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.answers.AnswersQuestionsAddActivity;
import com.velnovel.ltandroid.ui.home.adapter.HomeAnswersViewPagerAapter;
import com.velnovel.ltandroid.utils.LogUtils;

public class HomeAnswersFragment extends BaseFragment<FragmentHomeAnswersBinding> {
    private HomeAnswersViewPagerAapter mViewPagerAapter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_home_answers;
    }

    @Override
    protected void initAdapter() {
        // The child fragment manager is used because the pager's pages are fragments nested inside
        // this one.
        this.mViewPagerAapter = new HomeAnswersViewPagerAapter(getChildFragmentManager());
        binding.mVpContent.setAdapter(mViewPagerAapter);
        binding.mTabLayout.setupWithViewPager(binding.mVpContent);
        // In fixed mode all tabs are shown at once with equal width instead of scrolling.
        binding.mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The listener is registered here rather than in initListener. The click is handled in
        // checkNetWorkOnClick, not normalOnClick.
        binding.mIvAdd.setOnClickListener(this);

    }

    @Override
    protected void initListener() {

        // Retry only calls requestData, because requestData sets the loading state itself.
        binding.mLoadLayout.setRetryInterface(new RetryInterface() {
            @Override
            public void onRetryLoadListener() {
                requestData();
            }
        });

    }

    @Override
    protected void checkNetWorkOnClick(View v) {
        switch (v.getId()) {
            case R.id.mIvAdd:
                AnswersQuestionsAddActivity.actionStart(getContext());

                break;
        }
    }

    @Override
    protected void requestData() {
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
        GET(API.URL_QUESTIOON_CATEGORY_LIST, HttpNumber.NET_WORK_ONE, QuestionCategoryList.class);
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:

                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {
        if (!isSucceed) {
            showToast("网络错误");
            binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
        } else {
            switch (netWorkNum) {
                case HttpNumber.NET_WORK_ONE:
                    QuestionCategoryList api = (QuestionCategoryList) response;
                    if (api.isSuccess()) {
                        binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                        // The off-screen limit equals the number of categories, so every category
                        // page stays alive once created and switching tabs does not rebuild it.
                        // For example, with 4 categories the limit is 4.
                        binding.mVpContent.setOffscreenPageLimit(api.getCategories().size());
                        mViewPagerAapter.addList(api.getCategories());
                    } else {
                        showToast(api.getMsg());
                        binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    }

                    break;

            }
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.e("HomeAnswersFragment  onDestroy");
        super.onDestroy();
    }
}
