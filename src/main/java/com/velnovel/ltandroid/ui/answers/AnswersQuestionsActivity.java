/*
 * Shows one question handed over in the intent (title, content, relative time, categories and a
 * four-column image grid) and pages its answers underneath. The Question arrives as a Parcelable
 * extra under PARAM_BEAN from actionStart. initView, initAdapter, setLoadParams and the add-answer
 * click all dereference bean, so initExtraIntent must fill it before any of them run. Answer
 * requests, whether started by the SwipeRecyclerHelper or by requestData on retry, carry tag
 * NET_WORK_ONE. setLoadParams adds the question id and the helper's paging values, and
 * onDataLoaded feeds rows to the adapter and switches the load layout to SUCCESS or ERROR.
 */
package com.velnovel.ltandroid.ui.answers;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.load_layout.RetryInterface;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityAnswersQuestionsBinding;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.helper.SwipeRecyclerHelper;
import com.velnovel.ltandroid.model.answers.AnswersList;
import com.velnovel.ltandroid.model.entity.Question;
import com.velnovel.ltandroid.model.entity.QuestionCategory;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.answers.adapter.AnswersAnswersListAdapter;
import com.velnovel.ltandroid.ui.answers.adapter.ImagesAdapter;
import com.velnovel.ltandroid.utils.LogUtils;
import com.velnovel.ltandroid.utils.RelativeDateFormat;

import java.util.ArrayList;
import java.util.List;

public class AnswersQuestionsActivity extends BaseActivity<ActivityAnswersQuestionsBinding> {

    /**
     * Built in initView. The left icon's click arrives in normalOnClick, which finishes the
     * screen.
     */
    private NavBarHelper navBarHelper;
    private AnswersAnswersListAdapter<AnswersList.AnswersEntity> adapter;
    /**
     * Owns the paging state, the current page and the page size, that setLoadParams reads for
     * every answer request.
     */
    private SwipeRecyclerHelper helper;
    private ImagesAdapter mImagesAdapter;
    private final static String PARAM_BEAN = "param_bean";
    /**
     * Null if the intent has no PARAM_BEAN extra. Every screen-filling step assumes it is
     * non-null.
     */
    public Question bean;

    @Override
    protected int initContentView() {
        return R.layout.activity_answers_questions;
    }

    @Override
    protected void initView() {
        navBarHelper = new NavBarHelper.Builder().builderActivity(this).builderClickLister(this)
                .builderToolbar(binding.mTitle).builderCenterString("问题")
                .builderLeftIcon(R.drawable.select_back_btn).builderRightIcon(R.drawable.select_report_press)
                .builderRightIcon2(R.drawable.icon_collect)
                .createNormal();

        binding.mTvTitle.setText(bean.getTitle());
        binding.mTvContent.setText(bean.getContent());
        binding.mTvTime.setText(new RelativeDateFormat().format(bean.getCreatedAt()));
        // A name plus three spaces is appended for each category, trailing spaces included:
        // categories A and B give "A   B   ". When categories is null the view keeps its layout
        // text.
        if (bean.getCategories() != null) {
            StringBuilder sb = new StringBuilder();
            for (QuestionCategory entity : bean.getCategories()) {
                sb.append(entity.getName());
                sb.append("   ");
            }
            binding.mTvCategory.setText(sb.toString());
        }
        // Stays LOADING until the first NET_WORK_ONE response sets SUCCESS or ERROR.
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
    }

    @Override
    protected void initAdapter() {
        adapter = new AnswersAnswersListAdapter<>(this);
        helper = new SwipeRecyclerHelper(binding.mSwipeRefreshLayout, binding.mRecyclerView, adapter);
        helper.initLayoutManager(this);
        // This uses the same URL, tag and response class as requestData, so both paths are
        // answered by the NET_WORK_ONE cases below.
        helper.builder(HttpHelper.Method.GET, this, API.URL_ANSWER_LIST, HttpNumber.NET_WORK_ONE, AnswersList.class);

        binding.mRecyclerViewImages.setLayoutManager(new GridLayoutManager(this, 4));
        binding.mRecyclerViewImages.setItemAnimator(new DefaultItemAnimator());
        binding.mRecyclerViewImages.setHasFixedSize(true);
        // The cast needs getFilePaths to return an ArrayList instance. Any other List type throws
        // ClassCastException here.
        mImagesAdapter = new ImagesAdapter(this, (ArrayList<String>) bean.getFilePaths());
        binding.mRecyclerViewImages.setAdapter(mImagesAdapter);
    }

    @Override
    protected void initListener() {

        binding.mLoadLayout.setRetryInterface(new RetryInterface() {
            @Override
            public void onRetryLoadListener() {
                // Resets the layout to LOADING before resending. requestData reuses the helper's
                // current page, so the retry asks for the same page again.
                binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
                requestData();
            }
        });
        binding.mTvInvite.setOnClickListener(this);
        binding.mTvAddAnswer.setOnClickListener(this);
    }

    @Override
    protected void normalOnClick(View v) {
        switch (v.getId()) {
            case R.id.mImLeftIcon:
                finish();
                break;
        }

    }

    @Override
    protected void checkNetWorkOnClick(View v) {
        switch (v.getId()) {
            case R.id.mTvAddAnswer:
                // Hands the answer form the question id as a string together with the title.
                AnswersAnswersAddActivity.actionStart(this, String.valueOf(bean.getId()) ,bean.getTitle());
                break;
        }
    }

    @Override
    protected void requestData() {
        GET(API.URL_ANSWER_LIST, HttpNumber.NET_WORK_ONE, AnswersList.class);
    }

    @Override
    public void setLoadParams(HttpBuilder httpBuilder, int netWorkNum) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                // All three values are read when the request is built, so a page change in the
                // helper shows up in the next request.
                httpBuilder.setParam("questionId", String.valueOf(bean.getId()));
                httpBuilder.setParam("page", String.valueOf(helper.getNowPage()));
                httpBuilder.setParam("perPage", String.valueOf(helper.getPerPageNum()));
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSuccessLoad, T response, int netWorkNum, Exception e) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                // Runs on success and on failure alike, so the pull-to-refresh indicator always
                // stops.
                helper.setPullComplete();
                if (isSuccessLoad) {
                    AnswersList answersList = (AnswersList) response;
                    List<AnswersList.AnswersEntity> answers = answersList.getAnswers();
                    // A null or empty answer list still sets mode SUCCESS, but it adds no rows and does
                    // not pass a record count to the helper.
                    if (answers != null && answers.size() > 0) {
                        // The response's recordCount is handed to the helper before the new rows
                        // are added.
                        helper.setPullDownState(answersList.getRecordCount());
                        binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                        adapter.addDatas(answers);
                    } else {
                        binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                    }
                } else {
                    // The ERROR mode shows the retry view, whose listener in initListener sends
                    // the request again.
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    LogUtils.e("AnswersQuestionsActivity:" + e.getMessage());
                }
                break;
        }
    }

    /**
     * Puts the Question under PARAM_BEAN. initExtraIntent reads it back under the same key with
     * getParcelableExtra.
     */
    public static void actionStart(Context context, Question bean) {
        Intent intent = new Intent(context, AnswersQuestionsActivity.class);
        intent.putExtra(PARAM_BEAN, bean);
        context.startActivity(intent);
    }


    @Override
    protected void initExtraIntent() {
        bean = getIntent().getParcelableExtra(PARAM_BEAN);
    }
}
