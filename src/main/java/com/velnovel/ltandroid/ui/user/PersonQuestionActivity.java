/*
 * Shows one user's questions as a paged, pull-to-refresh list under a nav bar title. actionStart
 * passes a user id string, and optionally a title, through the Intent, and initExtraIntent
 * restores both. initAdapter binds a SwipeRecyclerHelper to the adapter and registers the question
 * endpoint with it. requestData makes the first GET. setLoadParams fills in the user id and the
 * helper's paging values for every NET_WORK_ONE request, and onDataLoaded passes non-empty pages
 * to the adapter and sets the load layout's mode.
 */
package com.velnovel.ltandroid.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityPersonQuestionBinding;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.helper.SwipeRecyclerHelper;
import com.velnovel.ltandroid.model.QuestionUser;
import com.velnovel.ltandroid.model.entity.Question;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.user.adapter.PersonQuestionAdapter;
import com.velnovel.ltandroid.utils.LogUtils;

import java.util.List;

public class PersonQuestionActivity extends BaseActivity<ActivityPersonQuestionBinding> {

    private SwipeRecyclerHelper helper;
    /**
     * Gets each page through addDatas, and the helper is constructed around this same instance.
     */
    private PersonQuestionAdapter<Question> adapper;

    /**
     * Intent keys used by both actionStart methods and read in initExtraIntent. Each pair must
     * stay identical.
     */
    private static final String PARAM_TITLE = "param_title";
    private static final String PARAM_USER_ID = "param_user_id";

    private String userId;
    private String title;


    @Override
    protected void initExtraIntent() {
        // Both extras are plain strings. title is absent when the two-argument actionStart was
        // used.
        userId = getIntent().getStringExtra(PARAM_USER_ID);
        title = getIntent().getStringExtra(PARAM_TITLE);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_person_question;
    }

    @Override
    protected void initView() {
        // An empty or missing title gets the built-in heading, so the nav bar always has text.
        if (TextUtils.isEmpty(title)) {
            title = "他的问题";
        }
        new NavBarHelper.Builder()
                .builderActivity(this)
                .builderClickLister(this)
                .builderToolbar(binding.mTitle)
                .builderCenterString(title)
                .builderLeftIcon(R.drawable.select_back_btn)
                .createNormal();
        // Shows the loading state until the first NET_WORK_ONE response changes it.
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
    }

    @Override
    protected void initAdapter() {
        adapper = new PersonQuestionAdapter<>(this);
        helper = new SwipeRecyclerHelper(binding.mSwipeRefreshLayout, binding.mRecyclerView, adapper);
        helper.initLayoutManager(this);
        // This must use the same URL, number NET_WORK_ONE and class as requestData, so helper-driven page
        // loads go through the NET_WORK_ONE cases below.
        helper.builder(HttpHelper.Method.GET, this, API.URL_QUESTION_USER, HttpNumber.NET_WORK_ONE, QuestionUser.class);
    }

    @Override
    protected void requestData() {
        // Its parameters come from setLoadParams with the helper's current page, the same as
        // helper-driven loads.
        GET(API.URL_QUESTION_USER, HttpNumber.NET_WORK_ONE, QuestionUser.class);
    }

    @Override
    public void setLoadParams(HttpBuilder httpBuilder, int netWorkNum) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                // userId goes out exactly as it arrived in the Intent, with no conversion or
                // check.
                httpBuilder.setParam("userId", userId);
                // Paging values are read from the helper on each call, for example page 2 with its
                // page size, so later requests follow the helper's state.
                httpBuilder.setParam("page", String.valueOf(helper.getNowPage()));
                httpBuilder.setParam("perPage", String.valueOf(helper.getPerPageNum()));
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                // Runs before the outcome is checked, so the pull indicator is completed on
                // success, empty and failure.
                helper.setPullComplete();
                if (isSucceed) {
                    // The cast is valid because QuestionUser.class is registered for NET_WORK_ONE
                    // at both request sites.
                    QuestionUser bean = (QuestionUser) response;
                    if (bean.isSuccess()) {
                        List<Question> datas = bean.getQuestion();
                        if (datas != null && datas.size() > 0) {
                            // The question count, not a record count, is what this response passes
                            // to the helper. It is passed only when the page has items. An empty
                            // list sets mode NO_DATA, and any failure sets ERROR.
                            helper.setPullDownState(bean.getQuestionCount());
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
            // Only the back icon set up in initView is handled, and it closes the screen.
            case R.id.mImLeftIcon:
                finish();
                break;
        }
    }

    public static void actionStart(Context context, String userId) {
        Intent intent = new Intent(context, PersonQuestionActivity.class);
        intent.putExtra(PARAM_USER_ID, userId);
        context.startActivity(intent);
    }

    /**
     * A non-empty title replaces the default heading, while an empty one falls back to it in
     * initView.
     */
    public static void actionStart(Context context, String userId, String title) {
        Intent intent = new Intent(context, PersonQuestionActivity.class);
        intent.putExtra(PARAM_USER_ID, userId);
        intent.putExtra(PARAM_TITLE, title);
        context.startActivity(intent);
    }

}
