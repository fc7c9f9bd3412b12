/*
 * Shows another user's profile for the id passed in through actionStart and lets the viewer follow
 * or unfollow that user. requestData loads the profile. setLoadParams fills each request's
 * parameters and onDataLoaded handles each response, both keyed by request code. The loaded
 * profile is kept in the data binding as shared state. Follow clicks and the quotes row read it,
 * and follow or unfollow responses flip its canfollow flag together with the button drawable.
 * Other rows open list screens with only the user id, so they don't depend on the profile having
 * loaded.
 */
package com.velnovel.ltandroid.ui.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityAnotherPersonBinding;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.model.UserProfile;
import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;

/**
 * 类介绍：另一个用户信息页
 */
public class AnotherPersonActivity extends BaseActivity<ActivityAnotherPersonBinding> {
    /**
     * Extra key shared by actionStart, which writes the id, and initExtraIntent, which reads it
     * back.
     */
    private static final String PARAM_USER_ID = "param_user_id";
    /**
     * Null if the activity was started without the extra. It is passed as is to every request and
     * to every child screen.
     */
    private String userId;

    @Override
    protected int initContentView() {
        return R.layout.activity_another_person;
    }

    @Override
    protected void initExtraIntent() {
        userId = getIntent().getStringExtra(PARAM_USER_ID);
    }

    @Override
    protected void initView() {

    }

    /**
     * Back goes through normalOnClick. Every other view registered here is handled in
     * checkNetWorkOnClick.
     */
    @Override
    protected void initListener() {
        //给控件添加监听事件
        binding.mRlUserQuoted.setOnClickListener(this);
        binding.mRlUserExercise.setOnClickListener(this);
        binding.mRlUserQuestion.setOnClickListener(this);
        binding.mRlUserAnswer.setOnClickListener(this);
        binding.mRlHisFocus.setOnClickListener(this);
        binding.mRlFocusHis.setOnClickListener(this);
        binding.mIvFollow.setOnClickListener(this);
        binding.mIbBack.setOnClickListener(this);
    }

    @Override
    protected void requestData() {
        // The dialog is dismissed at the top of onDataLoaded for every response, success or
        // failure.
        showProgreessDialog();
        // Request code NET_WORK_ONE ties this call to its cases in setLoadParams and onDataLoaded. Follow
        // uses NET_WORK_TWO and unfollow NET_WORK_THREE.
        GET(API.URL_USER_HOME,HttpNumber.NET_WORK_ONE,UserProfile.class);
    }

    @Override
    protected void checkNetWorkOnClick(View v) {
        switch (v.getId()){
            case R.id.mIvFollow://关注或取消关注
                // Follow state comes from the loaded profile, so until request NET_WORK_ONE succeeds this
                // button only shows the reload toast.
                if(binding.getUserProfile()!=null)
                {
                    if(binding.getUserProfile().isCanfollow()){//可关注状态，点击为关注
                        GET(API.URL_FRIEND_ADD,HttpNumber.NET_WORK_TWO,BaseEntity.class);
                    }else{//不可关注状态，点击为取消关注
                        GET(API.URL_FRIEND_DESTROY,HttpNumber.NET_WORK_THREE,BaseEntity.class);
                    }
                }else{
                    showToast("请重新加载数据");
                }
                break;
            // This row and the next pass identical arguments to UserListActivity.
            case R.id.mRlHisFocus://他关注的人
                UserListActivity.actionStart(this,userId);
                break;
            case R.id.mRlFocusHis://关注他的人
                UserListActivity.actionStart(this,userId);
                break;
            case R.id.mRlUserQuoted:
                //跳转他的报价
                if(binding.getUserProfile()!=null){
                    // The quotes page gets the whole profile rather than the id, so it also needs
                    // request NET_WORK_ONE to have succeeded first.
                    PersonPriceActivity.actionStart(this,binding.getUserProfile());
                }else{
                    showToast("请重新加载数据");
                }
                break;
            case R.id.mRlUserExercise:
                // The activity, question and answer screens take only userId, so unlike the quotes
                // row they work before the profile loads.
                PersonEventActivity.actionStart(this,userId);
                break;
            case R.id.mRlUserQuestion:
                PersonQuestionActivity.actionStart(this,userId);
                break;
            case R.id.mRlUserAnswer:
                PersonAnswerActivity.actionStart(this,userId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void normalOnClick(View v) {
        switch (v.getId()){
            case R.id.mIbBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        // NET_WORK_TWO and NET_WORK_THREE send the same friendId; only the URL decides follow or unfollow.
        switch (netWorkNum){
            case HttpNumber.NET_WORK_ONE:
                // The profile lookup sends the id as userId. The follow calls send the same value
                // as friendId.
                builder.setParam("userId", userId);
                break;
            case HttpNumber.NET_WORK_TWO:
                builder.setParam("friendId", userId);
                break;
            case HttpNumber.NET_WORK_THREE:
                builder.setParam("friendId", userId);
                break;
        }

    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {
        // Dismissal happens for every request code, including follow and unfollow, which never
        // showed the dialog themselves.
        dismissProgressDialog();
        // On failure nothing is bound or flipped, so the profile and follow button keep their
        // previous state and the action can be retried.
        if (!isSucceed) {
            showToast("网络异常");
        } else {
            switch (netWorkNum) {
                case HttpNumber.NET_WORK_ONE: //获取用户主页信息
                    UserProfile bean = (UserProfile) response;
                    // The server's success flag and a non-null user are both required before the
                    // profile is bound. Otherwise the binding stays empty and later follow or
                    // quotes clicks show the reload toast.
                    if (bean.isSuccess()) {
                        if (bean.getUser() != null){
                            //设置是否可关注
                            binding.setUserProfile(bean);
                            // canfollow true shows the follow drawable; false shows the
                            // already-followed one. NET_WORK_TWO and NET_WORK_THREE switch between these same two
                            // drawables.
                            if(bean.isCanfollow()){
                                binding.mIvFollow.setBackgroundResource(R.drawable.select_btn_focus);
                            }else{
                                binding.mIvFollow.setBackgroundResource(R.drawable.select_btn_already_focus);
                            }
                            // The avatar is loaded as a circle from the user's file path into
                            // mIvHead.
                            ImageHelper.loadCircleImageToView(this,bean.getUser().getFilePath(),binding.mIvHead);
                        }else{
                            showToast("数据错误");
                        }
                    } else {
                        showToast(bean.getMsg());
                    }
                    break;
                case HttpNumber.NET_WORK_TWO://FRIEND-ADD
                    BaseEntity addBean = (BaseEntity)response;
                    if (addBean.isSuccess()){
                        showToast("关注成功");
                        // Flipping canfollow keeps the next click consistent with the drawable.
                        // After a follow, the next press sends NET_WORK_THREE (unfollow).
                        binding.getUserProfile().setCanfollow(false);
                        binding.mIvFollow.setBackgroundResource(R.drawable.select_btn_already_focus);
                    }else{
                        showToast(addBean.getMsg());
                    }
                    break;
                case HttpNumber.NET_WORK_THREE://FRIEND-DESTROY
                    BaseEntity destroyBean = (BaseEntity)response;
                    if (destroyBean.isSuccess()){
                        showToast("取消关注成功");
                        // After an unfollow canfollow becomes true again, so the next press sends
                        // NET_WORK_TWO (follow).
                        binding.getUserProfile().setCanfollow(true);
                        binding.mIvFollow.setBackgroundResource(R.drawable.select_btn_focus);
                    }else{
                        showToast(destroyBean.getMsg());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The id is stored under PARAM_USER_ID, which initExtraIntent reads back.
     */
    public static void actionStart(Context context, String userId) {
        Intent intent = new Intent(context, AnotherPersonActivity.class);
        intent.putExtra(PARAM_USER_ID, userId);
        context.startActivity(intent);
    }
}
