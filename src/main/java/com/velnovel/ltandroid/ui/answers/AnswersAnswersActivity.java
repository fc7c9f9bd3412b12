/*
 * Shows one answer to a question and lets the user praise it. actionStart packs the answer and the
 * question as Parcelable extras, and initExtraIntent unpacks them into bean and beanQuestions,
 * which initView then reads to fill the header, author, content, praise count, relative time and a
 * three-column image grid. A tap on the praise icon goes through checkNetWorkOnClick to
 * requestZan, which posts under NET_WORK_ONE. setLoadParams adds both ids to that request, and
 * onDataLoaded shows the server message and changes the icon on success.
 */
package com.velnovel.ltandroid.ui.answers;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityAnswersAnswersBinding;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.model.answers.AnswersList;
import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.Question;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.answers.adapter.ImagesAdapter;
import com.velnovel.ltandroid.utils.LogUtils;
import com.velnovel.ltandroid.utils.RelativeDateFormat;

import java.util.ArrayList;

public class AnswersAnswersActivity extends BaseActivity<ActivityAnswersAnswersBinding> {

    /**
     * The answer being shown, read from the PARAM_BEAN extra; initView and setLoadParams
     * dereference it, so the extra must be present.
     */
    private AnswersList.AnswersEntity bean;
    private static final String PARAM_BEAN = "param_bean";
    private NavBarHelper navBarHelper;
    private RelativeDateFormat dateFormat = new RelativeDateFormat();
    private ImagesAdapter mImagesAdapter;
    /**
     * The question the answer belongs to; its title fills the header and its id is sent with the
     * praise request.
     */
    private Question beanQuestions;// 问题

    @Override
    protected int initContentView() {
        return R.layout.activity_answers_answers;
    }

    @Override
    protected void initView() {
        navBarHelper = new NavBarHelper.Builder()
                .builderActivity(this)
                .builderClickLister(this)
                .builderToolbar(binding.mTitle)
                .builderCenterString("回答")
                .builderLeftIcon(R.drawable.select_back_btn)
                .builderRightIcon(R.drawable.select_report_press)
                .createNormal();

        binding.mTvTitle.setText(beanQuestions.getTitle());


        ImageHelper.loadImageToView(this, bean.getUser().getFilePath(),
                binding.mIvPortrait);
        binding.mTvName.setText(bean.getUser().getNickname());
        binding.mTvContent.setText(bean.getContent());
        binding.mTvZanCount.setText(String.valueOf(bean.getPraiseCount()));
        // The icon follows isCanPraise: true shows btn_zan_press, false shows btn_zan.
        if (bean.isCanPraise()) {
            binding.mIvZan.setImageResource(R.drawable.btn_zan_press);
        } else {
            binding.mIvZan.setImageResource(R.drawable.btn_zan);
        }
        // createdAt is turned into relative text by RelativeDateFormat rather than printed as a
        // raw timestamp.
        binding.mTvTime.setText(dateFormat.format(bean.getCreatedAt()));
        //图片
        binding.mRecyclerViewImages.setLayoutManager(new GridLayoutManager(this, 3));
        binding.mRecyclerViewImages.setItemAnimator(new DefaultItemAnimator());
        binding.mRecyclerViewImages.setHasFixedSize(true);
        // The cast only succeeds if getFilePaths returns an ArrayList at runtime; any other List
        // type throws ClassCastException here.
        mImagesAdapter = new ImagesAdapter(this, (ArrayList<String>) bean.getFilePaths());
        binding.mRecyclerViewImages.setAdapter(mImagesAdapter);

    }

    @Override
    protected void initListener() {
        // Only the praise icon is registered here; the nav bar icons get this activity as their
        // listener through builderClickLister.
        binding.mIvZan.setOnClickListener(this);
    }

    @Override
    protected void normalOnClick(View v) {
        // The left nav icon closes the screen; any other id falls through with no action.
        switch (v.getId()) {
            case R.id.mImLeftIcon:
                finish();
                break;
        }
    }

    @Override
    protected void checkNetWorkOnClick(View v) {
        switch (v.getId()) {
            case R.id.mIvZan:
                requestZan();
                break;
            default:
                break;
        }
    }

    /**
     * 点赞  NET_WORK_ONE
     */
    protected void requestZan() {
        // NET_WORK_ONE ties this POST to the matching cases in setLoadParams and onDataLoaded, so all
        // three must use the same number.
        POST(API.URL_ANSWER_PRAISE, HttpNumber.NET_WORK_ONE, BaseEntity.class);
    }

    @Override
    public void setLoadParams(HttpBuilder httpBuilder, int netWorkNum) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                // Both ids are sent as decimal strings, under the keys questionId and anwserId
                // exactly as spelled.
                httpBuilder.setParam("questionId", String.valueOf(beanQuestions.getId()));
                httpBuilder.setParam("anwserId", String.valueOf(bean.getId()));
                break;
        }

    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception e) {

        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                // On failure the user sees a generic toast, and the exception message is logged
                // with the activity tag.
                if (!isSucceed) {
                    showToast("网络出错");
                    LogUtils.e(TAG + e.getMessage());
                } else {
                    BaseEntity baseEntity = (BaseEntity) response;
                    showToast(baseEntity.getMsg());
                    // Only the icon changes on success; mTvZanCount keeps the count that was shown
                    // at load time.
                    if (baseEntity.isSuccess()) {
                        binding.mIvZan.setImageResource(R.drawable.btn_zan);
                    }
                }
                break;
        }

    }


    /**
     * The extra keys must match those read in initExtraIntent, and both objects travel as
     * Parcelables.
     */
    public static void actionStart(Context context, AnswersList.AnswersEntity bean, Question beanQuestions) {
        Intent intent = new Intent(context, AnswersAnswersActivity.class);
        intent.putExtra(PARAM_BEAN, bean);
        intent.putExtra("beanQuestions", beanQuestions);
        context.startActivity(intent);
    }

    @Override
    protected void initExtraIntent() {
        bean = getIntent().getParcelableExtra(PARAM_BEAN);
        beanQuestions = getIntent().getParcelableExtra("beanQuestions");
    }
}
