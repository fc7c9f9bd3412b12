/*
 * Shows a paged list of one user's answers. SwipeRecyclerHelper holds the list's page state and is
 * given the same GET description that requestData sends. setLoadParams reads the current page and
 * page size from the helper at send time, and onDataLoaded adds each returned page to the adapter.
 * The load layout moves between loading, error, no-data and success, and its retry action reruns
 * requestData. The toolbar title falls back to a fixed string when none was passed.
 */
package com.velnovel.ltandroid.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.load_layout.RetryInterface;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityPersonAnswerBinding;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.helper.SwipeRecyclerHelper;
import com.velnovel.ltandroid.model.AnswerList;
import com.velnovel.ltandroid.model.entity.Answer;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.user.adapter.PersonAnswerAdapter;
import com.velnovel.ltandroid.utils.LogUtils;

import java.util.List;

/**
 * 类介绍：设置-个人问答
 */
public class PersonAnswerActivity extends BaseActivity<ActivityPersonAnswerBinding> {
    private static final String PARAM_USER_ID = "param_user_id";
    private static final String PARAM_TITLE = "param_title";
    private String userId;
    /**
     * Null when started through the two-argument actionStart. initView then substitutes the
     * default title.
     */
    private String title;

    private PersonAnswerAdapter<Answer> adapter;
    /**
     * Created in initAdapter. setLoadParams and onDataLoaded dereference it, so it must exist
     * before any NET_WORK_ONE request is built or answered.
     */
    private SwipeRecyclerHelper helper;

    @Override
    protected void initExtraIntent() {
        userId = getIntent().getStringExtra(PARAM_USER_ID);
        title = getIntent().getStringExtra(PARAM_TITLE);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_person_answer;
    }

    @Override
    protected void initView() {
        // isEmpty covers both a missing extra (null) and an empty string.
        if(TextUtils.isEmpty(title)){
            title = "他的回答";
        }

        new NavBarHelper.Builder()
                .builderActivity(this)//上下文对像
                .builderClickLister(this)//控件单击事件
                .builderToolbar(binding.mTitle)//传入要设置的toolBar
                .builderCenterString(title)
                .builderLeftIcon(R.drawable.select_back_btn)
                .createNormal();
    }

    @Override
    protected void initAdapter() {
        adapter = new PersonAnswerAdapter<Answer>(this);
        helper = new SwipeRecyclerHelper(binding.mSwipeRefreshLayout,binding.mRecyclerView,adapter);
        helper.initLayoutManager(this);
        // Same URL, code NET_WORK_ONE and class as requestData. Keep them in step with the NET_WORK_ONE cases
        // below.
        helper.builder(HttpHelper.Method.GET,this,API.URL_ANSWER_LIST,HttpNumber.NET_WORK_ONE,AnswerList.class);
    }

    @Override
    protected void initListener() {
        binding.mLoadLayout.setRetryInterface(new RetryInterface() {
            @Override
            public void onRetryLoadListener() {//出现异常时候的重新加载数据
                // Retry goes back through requestData, so the layout is reset to LOADING before
                // the new request.
                requestData();
            }
        });
    }

    @Override
    protected void requestData() {
        //设置默认状态
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
        GET(API.URL_ANSWER_LIST,HttpNumber.NET_WORK_ONE, AnswerList.class);
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        switch (netWorkNum){
            case HttpNumber.NET_WORK_ONE:
                builder.setParam("userId",userId);
                // Page and page size are read from the helper each time a request is built, so the
                // same request code fetches whichever page the helper is on. For example, page 2
                // with perPage 10 asks for the second block of ten.
                builder.setParam("page",String.valueOf(helper.getNowPage()));
                builder.setParam("perPage",String.valueOf(helper.getPerPageNum()));
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {
        switch (netWorkNum){
            case HttpNumber.NET_WORK_ONE:
                // Called before the failure check, so the pull indicator stops whether the request
                // succeeded or not.
                helper.setPullComplete();
                if (!isSucceed){
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    LogUtils.e("ProductList"+error.getMessage());
                    return;
                }

                AnswerList bean = (AnswerList) response;
                if (bean.isSuccess()){
                    List<Answer> list = bean.getAnswers();
                    // An empty or missing list sets NO_DATA and skips both setPullDownState and
                    // addDatas, so the adapter is not touched.
                    if (list==null || list.size() <= 0){//列表为空
                        binding.mLoadLayout.setLoadMode(LoadMode.NO_DATA);
                    }else{
                        // The server's total record count goes to the helper before the page is
                        // added, so the helper's pull state reflects the full result size.
                        helper.setPullDownState(bean.getRecordCount());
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
     * Starts without a title, so the screen uses its default heading.
     */
    public static void actionStart(Context context, String userId) {
        Intent intent = new Intent(context, PersonAnswerActivity.class);
        intent.putExtra(PARAM_USER_ID,userId);
        context.startActivity(intent);
    }

    /**
     * Same as above but also passes a title that replaces the default heading.
     */
    public static void actionStart(Context context, String userId, String title) {
        Intent intent = new Intent(context, PersonAnswerActivity.class);
        intent.putExtra(PARAM_USER_ID,userId);
        intent.putExtra(PARAM_TITLE,title);
        context.startActivity(intent);
    }
}
