/*
 * Shows the user's own profile page plus a set of entries that open per-user screens. initView
 * reads the user id from stored preferences. The profile is requested in requestUser on every
 * onResume, so returning from another screen shows fresh data; requestData stays empty.
 * onDataLoaded keeps the response both in a field and in the data binding. The portrait and offer
 * entries need that response and show a toast while it is absent. The other entries pass the
 * stored user id or just a context.
 */
package com.velnovel.ltandroid.ui.home.homefragment;

import android.view.View;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.load_layout.RetryInterface;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseFragment;
import com.velnovel.ltandroid.databinding.FragmentHomeMeBinding;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.model.UserProfile;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.me.MeFavoriteActivity;
import com.velnovel.ltandroid.ui.me.MeMerchantToolActivity;
import com.velnovel.ltandroid.ui.me.MeSetInfoActivity;
import com.velnovel.ltandroid.ui.message.MessageActivity;
import com.velnovel.ltandroid.ui.user.PersonAnswerActivity;
import com.velnovel.ltandroid.ui.user.PersonEventActivity;
import com.velnovel.ltandroid.ui.user.PersonPriceActivity;
import com.velnovel.ltandroid.ui.user.PersonQuestionActivity;
import com.velnovel.ltandroid.ui.user.UserListActivity;
import com.velnovel.ltandroid.utils.LogUtils;
import com.velnovel.ltandroid.utils.UserSPUtils;

public class HomeMeFragment extends BaseFragment<FragmentHomeMeBinding> {
    /**
     * Holds the last profile response. It is null until the first user request returns, and it is
     * also set when the server flags that response as unsuccessful.
     */
    UserProfile bean;
    /**
     * Read once in initView. It is sent as the userId request parameter and passed to the per-user
     * screens.
     */
    private String userId;

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the first, so the profile is fetched again each
        // time the fragment comes back to the foreground.
        requestUser();
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_home_me;
    }

    @Override
    protected void initView() {
        super.initView();
        userId = UserSPUtils.getUserId(getActivity());
        // Retry goes through requestUser. Both set the loading state before the request is sent.
        binding.mLoadLayout.setRetryInterface(new RetryInterface() {
            @Override
            public void onRetryLoadListener() {
                binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
                requestUser();
            }
        });

    }

    @Override
    protected void initListener() {
        binding.mLayoutPortrait.setOnClickListener(this);
        binding.mLayoutMyFollow.setOnClickListener(this);
        binding.mLayoutFollowMe.setOnClickListener(this);
        binding.mLayoutMessage.setOnClickListener(this);
        binding.mLayoutEvent.setOnClickListener(this);
        binding.mLayoutQuestion.setOnClickListener(this);
        binding.mLayoutAnswer.setOnClickListener(this);
        binding.mLayoutFavorite.setOnClickListener(this);
        binding.mLayoutOffer.setOnClickListener(this);
        binding.mLayoutMerchantTool.setOnClickListener(this);
    }

    @Override
    protected void normalOnClick(View v) {
        switch (v.getId()) {
            case R.id.mLayoutEvent:

                // Each per-user entry passes the stored user id and a fixed title that the target
                // screen receives as its second argument.
                PersonEventActivity.actionStart(getContext(), userId, "我参与的活动");
                break;
            case R.id.mLayoutPortrait:
                // the profile is only available once the user request has returned
                if (bean != null) {
                    MeSetInfoActivity.actionStart(getContext(), bean.getUser());
                } else {
                    showToast("请重新加载数据");
                }
                break;
            case R.id.mLayoutMyFollow:
                UserListActivity.actionStart(getContext(), userId, "我关注的人");

                break;
            case R.id.mLayoutFollowMe:
                UserListActivity.actionStart(getContext(), userId, "关注我的人");

                break;
            case R.id.mLayoutMessage:
                MessageActivity.actionStart(getContext());
                break;
            case R.id.mLayoutQuestion:
                PersonQuestionActivity.actionStart(getContext(), userId, "我的提问");
                break;
            case R.id.mLayoutAnswer:
                PersonAnswerActivity.actionStart(getContext(), userId, "我的回答");
                break;
            case R.id.mLayoutFavorite:
                MeFavoriteActivity.actionStart(getContext());
                break;
            case R.id.mLayoutOffer:
                // This checks the profile stored in the binding, which is set only after a
                // successful response. The portrait entry checks the bean field instead, and that
                // field is assigned even when the server flags a failure.
                if (binding.getUserProfile() != null) {
                    PersonPriceActivity.actionStart(getContext(), binding.getUserProfile(), "我的报价");
                } else {
                    showToast("请重新加载数据");
                }
                break;
            case R.id.mLayoutMerchantTool:
                MeMerchantToolActivity.actionStart(getContext());
                break;
        }
    }


    /**
     * Loading goes through requestUser, which onResume calls, so this method sends nothing.
     */
    @Override
    protected void requestData() {
    }

    private void requestUser() {
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
        GET(API.URL_USER_HOME, HttpNumber.NET_WORK_ONE, UserProfile.class);
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        switch (netWorkNum) {

            case HttpNumber.NET_WORK_ONE:

                builder.setParam("userId", userId);
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {
        // A failed request of any number sets the error state and returns before the switch. The
        // previous profile stays in bean and in the binding.
        if (!isSucceed) {
            LogUtils.e(TAG + error.getMessage());
            binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
            return;
        }
        switch (netWorkNum) {

            case HttpNumber.NET_WORK_ONE:
                if (!isSucceed) {
                    LogUtils.e(TAG + error.getMessage());
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    return;
                }
                // The response is stored before the success check, so bean is non-null after any
                // response that arrives, whether or not the server flagged success.
                bean = (UserProfile) response;
                if (bean.isSuccess()) {
                    binding.setUserProfile(bean);
                    // The portrait is loaded from the user's file path with ImageHelper once the
                    // profile has been bound.
                    ImageHelper.loadImageToView(getContext(), bean.getUser().getFilePath(), binding.mIvPortrait);
                    binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                } else {
                    showToast(bean.getMsg());
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                }


                break;


        }
    }


    @Override
    public void onDestroy() {
        LogUtils.e("HomeMeFragment onDestroy");
        super.onDestroy();
    }
}
