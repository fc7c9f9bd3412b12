/*
 * News detail screen: takes a New from the launching intent, requests its detail, shows the
 * returned share page in a WebView and offers favorite and share actions. Requests are told apart
 * by HttpNumber: NET_WORK_ONE fetches the detail and NET_WORK_TWO adds a favorite, and
 * setLoadParams and onDataLoaded switch on the same number. The load layout's mode is the shared
 * state: it starts as LOADING and becomes SUCCESS only after the detail is parsed and the share
 * parameters are built. Both action buttons refuse to act until that mode is reached.
 * onActivityResult forwards results to UMShareAPI for the share flow.
 */
package com.velnovel.ltandroid.ui.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityNewsBinding;
import com.velnovel.ltandroid.helper.UmengHelper;
import com.velnovel.ltandroid.model.NewShow;
import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.New;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.utils.LogUtils;
import com.velnovel.ltandroid.utils.UserSPUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 资讯详情
 */
public class NewsActivity extends BaseActivity<ActivityNewsBinding>{

    /**
     * Key written by actionStart and read back by initExtraIntent; both must use the same string.
     */
    private static final String PARAM_BEAN = "param_bean";
    /**
     * Must be present: setLoadParams reads its id for both requests, and getParcelableExtra
     * returns null when the extra is missing.
     */
    private New bean;

    /**
     * Stays null until the detail request succeeds; the share click is only allowed in SUCCESS
     * mode, which is set after this is filled.
     */
    private UmengHelper.UmengParameter umengParameter;

    @Override
    protected int initContentView() {
        return R.layout.activity_news;
    }

    @Override
    protected void initExtraIntent() {
        bean = getIntent().getParcelableExtra(PARAM_BEAN);
    }

    @Override
    protected void initView() {
        // Starting in LOADING keeps the collect and share gates closed until the detail arrives.
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
        binding.mTvCenter.setText("资讯详情");
        initWebView();
    }

    @Override
    protected void initListener() {
        binding.mImLeftIcon.setOnClickListener(this);
        binding.mIvCollect.setOnClickListener(this);
        binding.mIvShare.setOnClickListener(this);
        // Kept in a field so the share click can pass it to UmengHelper.shared; it only turns
        // share outcomes into toasts.
        umShareListener =  new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                showToast("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                showToast("分享失败");
                LogUtils.e("分享失败："+t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                showToast("分享取消");
            }
        };
    }

    @Override
    protected void requestData() {
        // The response is parsed as NewShow and comes back to onDataLoaded under NET_WORK_ONE.
        GET(API.URL_NEWS_SHOW, HttpNumber.NET_WORK_ONE,NewShow.class);
        UmengHelper.requestPermissions(this);
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        // Each request uses a different parameter name for the same bean id: "id" for the detail
        // request and "newsId" for the favorite request.
        switch (netWorkNum){
            case HttpNumber.NET_WORK_ONE:
                builder.setParam("id",String.valueOf(bean.getId()));
                break;
            case HttpNumber.NET_WORK_TWO:
                builder.setParam("newsId",String.valueOf(bean.getId()));
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception e) {
        switch (netWorkNum){
            case HttpNumber.NET_WORK_ONE:
                // A failed request switches to ERROR, which also keeps the collect and share
                // buttons blocked.
                if(!isSucceed){
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    return;
                }
                NewShow newShow = (NewShow)response;
                if(newShow.isSuccess()){
                    // The suffix begins with "&", so it extends an existing query; for example
                    // "…?id=5" becomes "…?id=5&showFooter=0".
                    binding.mWebView.loadUrl(newShow.getShareUrl()+"&showFooter=0");

                    /** 分享参数 */
                    umengParameter = new UmengHelper.UmengParameter();
                    // Concatenating with "" makes the content a String before it is passed on.
                    umengParameter.setContent(newShow.getContent()+"");
                    umengParameter.setTitle(newShow.getTitle());
                    // The shared link is the plain share URL, without the footer flag that was
                    // added for the WebView.
                    umengParameter.setUrl(newShow.getShareUrl());
                    umengParameter.setUrlImage(this,newShow.getFilePath());
                    // SUCCESS is set last, after umengParameter is complete, so the share gate
                    // never opens with null parameters.
                    binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                }else{
                    // If the server answers but reports no success, the screen shows NO_DATA
                    // rather than ERROR.
                    binding.mLoadLayout.setLoadMode(LoadMode.NO_DATA);
                }
                break;
            case HttpNumber.NET_WORK_TWO:
                // A network failure and a server refusal both show the same "收藏失败" toast.
                if(!isSucceed){
                    showToast("收藏失败");
                    return;
                }
                BaseEntity baseEntity = (BaseEntity)response;
                if(baseEntity.isSuccess()){
                    showToast("收藏成功");
                }else {
                    showToast("收藏失败");
                }
                break;
        }
    }

    @Override
    protected void normalOnClick(View v) {
        switch (v.getId()){
            case R.id.mImLeftIcon:
                finish();
                break;
        }
    }

    @Override
    protected void checkNetWorkOnClick(View v) {
        switch (v.getId()){
            case R.id.mIvCollect:/** 收藏 */
                // Favoriting is refused until the detail has loaded, whether the load is still
                // running or has failed.
                if(binding.mLoadLayout.getLoadMode() != LoadMode.SUCCESS){
                    showToast("网络延迟，请稍等");
                    return;
                }
                /** 判断用户是否登录 */
                if(!UserSPUtils.isLogin(this)){
                    showToast("请登录");
                    return;
                }
                GET(API.URL_NEWS_FAVORITE_ADD, HttpNumber.NET_WORK_TWO,BaseEntity.class);
                break;
            case R.id.mIvShare:/** 分享 */
                // This gate is what ensures umengParameter is non-null when it is passed to the
                // share helper.
                if(binding.mLoadLayout.getLoadMode() != LoadMode.SUCCESS){
                    showToast("网络延迟，请稍等");
                    return;
                }
                UmengHelper.shared(this,umShareListener,umengParameter);
                break;
        }
    }

    /**
     * Assigned in initListener; used only by the share click.
     */
    private UMShareListener umShareListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so the share SDK receives results from the platform
        // screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化webView
     */
    private void initWebView(){
        // JavaScript is on for the page, saved passwords and form data are off, and LOAD_NO_CACHE
        // makes each visit fetch the page again.
        binding.mWebView.getSettings().setJavaScriptEnabled(true);
        binding.mWebView.getSettings().setSavePassword(false);
        binding.mWebView.getSettings().setSaveFormData(false);
        binding.mWebView.getSettings().setAllowFileAccess(true);
        binding.mWebView.getSettings().setBuiltInZoomControls(false);
        binding.mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.mWebView.getSettings().setBlockNetworkImage(false);
        binding.mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        binding.mWebView.setBackgroundColor(Color.TRANSPARENT);
        // Images load automatically only on KitKat and later; older versions start with this
        // setting off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.mWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            binding.mWebView.getSettings().setLoadsImagesAutomatically(false);
        }
        // setLayerType exists only from Honeycomb on, so the software layer is applied only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            binding.mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * The New is stored as a Parcelable under PARAM_BEAN, which initExtraIntent reads.
     */
    public static void actionStart(Context context, New bean) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra(PARAM_BEAN,bean);
        context.startActivity(intent);
    }
}
