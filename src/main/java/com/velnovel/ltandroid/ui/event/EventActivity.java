/*
 * Shows one event's detail page. It takes a Promote from the intent, requests the event's details,
 * loads the returned share URL into a WebView and fills the share parameters from the response.
 * The two requests are told apart by their netWorkNum ids: setLoadParams adds the event id under
 * the name each endpoint expects, and onDataLoaded handles each result. The load layout's mode
 * works as a gate, because the collect and share taps are refused until the detail request has
 * succeeded. Share outcomes are shown as toasts, and activity results are forwarded to the share
 * SDK.
 */
package com.velnovel.ltandroid.ui.event;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityEventBinding;
import com.velnovel.ltandroid.helper.UmengHelper;
import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.Promote;
import com.velnovel.ltandroid.model.event.EventShow;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.utils.LogUtils;
import com.velnovel.ltandroid.utils.UserSPUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Describe: 活动详情
 */
public class EventActivity extends BaseActivity<ActivityEventBinding> {

    /**
     * Extra key used both by actionStart to store the Promote and by initExtraIntent to read it
     * back.
     */
    private static final String PARAM_BEAN = "param_bean";

    /**
     * Request ids that setLoadParams and onDataLoaded switch on to tell the detail request from
     * the collect request.
     */
    private static final int REQUEST_EVENT_SHOW = HttpNumber.NET_WORK_ONE;
    private static final int REQUEST_EVENT_FAVORITE_ADD = HttpNumber.NET_WORK_TWO;

    /**
     * Its id is sent with both requests, so the activity must be started with this extra present.
     */
    private Promote bean;

    /**
     * Stays null until a detail response arrives; the next-step tap passes it on as it is.
     */
    private EventShow beanEventShow;
    private UMShareListener umShareListener;
    /**
     * Built only after a successful detail response, and read by the share tap.
     */
    private UmengHelper.UmengParameter umengParameter;

    @Override
    protected int initContentView() {
        return R.layout.activity_event;
    }

    @Override
    protected void initExtraIntent() {
        bean = getIntent().getParcelableExtra(PARAM_BEAN);
    }

    @Override
    protected void initView() {
        // Starting in LOADING keeps the collect and share taps refused until onDataLoaded sets
        // SUCCESS.
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
        binding.mTvCenter.setText("活动详情");

        initWebView();
    }


    @Override
    protected void initListener() {
        binding.mImLeftIcon.setOnClickListener(this);
        binding.mIvCollect.setOnClickListener(this);
        binding.mIvShare.setOnClickListener(this);

        //初始化分享
        umShareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                showToast("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                showToast("分享失败");
                LogUtils.e("分享失败：" + t.getMessage());

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                showToast("分享取消");
            }
        };

        binding.mTvNext.setOnClickListener(this);

    }

    @Override
    protected void requestData() {
        // The response comes back to onDataLoaded under REQUEST_EVENT_SHOW, with the id added in
        // setLoadParams.
        GET(API.URL_PROMOTE_SHOW, REQUEST_EVENT_SHOW, EventShow.class);

        //检查权限
        UmengHelper.requestPermissions(this);
    }

    @Override
    public void setLoadParams(HttpBuilder httpBuilder, int netWorkNum) {
        switch (netWorkNum) {
            case REQUEST_EVENT_SHOW:
                // The detail endpoint takes the event id as "id".
                httpBuilder.setParam("id", String.valueOf(bean.getId()));
                break;
            case REQUEST_EVENT_FAVORITE_ADD:
                // The collect endpoint takes the same event id, but under "promoteId".
                httpBuilder.setParam("promoteId", String.valueOf(bean.getId()));
                break;
            default:
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSuccess, T response, int netWorkNum, Exception e) {
        switch (netWorkNum) {
            case REQUEST_EVENT_SHOW:
                if (!isSuccess) {
                    // A failed transport leaves the gates shut by setting ERROR rather than
                    // SUCCESS.
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    LogUtils.e(TAG + e.getMessage());
                    return;
                }
                EventShow eventShow = (EventShow) response;
                // Stored before the success flag is checked, so an unsuccessful body is still kept
                // for the next-step screen.
                beanEventShow = eventShow;

                if (eventShow.isSuccess()) {
                    binding.mWebView.loadUrl(eventShow.getShareUrl());
                    umengParameter = new UmengHelper.UmengParameter();
                    // Concatenating with an empty string turns a null introduction into the text
                    // "null" rather than passing null.
                    umengParameter.setContent(eventShow.getPromote().getIntroduction() + "");
                    umengParameter.setTitle(eventShow.getPromote().getName());
                    umengParameter.setUrl(eventShow.getShareUrl());
                    // Uses the first image path as the share thumbnail, which assumes the event
                    // has at least one path.
                    umengParameter.setUrlImage(this, eventShow.getPromote().getFilePaths().get(0));
                    // Mode SUCCESS is set only here, after umengParameter is filled; the collect and
                    // share taps check for it.
                    binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                } else {
                    // NO_DATA also keeps the collect and share taps blocked.
                    binding.mLoadLayout.setLoadMode(LoadMode.NO_DATA);
                }
                break;
            case REQUEST_EVENT_FAVORITE_ADD:
                // Transport failure and an unsuccessful body both end in the same failure toast.
                if (!isSuccess) {
                    showToast("收藏失败");
                    return;
                }
                BaseEntity baseEntity = (BaseEntity) response;
                if (baseEntity.isSuccess()) {
                    showToast("收藏成功");
                } else {
                    showToast("收藏失败");
                }

                break;
            default:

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

    @Override
    protected void checkNetWorkOnClick(View v) {
        switch (v.getId()) {
            case R.id.mIvCollect:
                // Refuses the tap until the detail request has set SUCCESS, so the collect request
                // always has a loaded event behind it.
                if (binding.mLoadLayout.getLoadMode() != LoadMode.SUCCESS) {
                    showToast("网络延迟，请稍等");
                    return;
                }
                //验证登录
                if (!UserSPUtils.isLogin(this)) {
                    showToast("请登录");
                    return;
                }

                //添加收藏
                GET(API.URL_PROMOTE_FAVORITE_ADD, REQUEST_EVENT_FAVORITE_ADD, BaseEntity.class);
                break;
            case R.id.mIvShare:
                // The same gate as collect; it guarantees umengParameter has been built before
                // sharing.
                if (binding.mLoadLayout.getLoadMode() != LoadMode.SUCCESS) {
                    showToast("网络延迟，请稍等");
                    return;
                }

                UmengHelper.shared(this, umShareListener, umengParameter);
                break;
            case R.id.mTvNext:
                // Not gated on the load mode, so it forwards whatever beanEventShow holds at that
                // moment.
                EventAddOrderActivity.actionStart(this, beanEventShow);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK so it can finish the share and call
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void initWebView() {
        // JavaScript is on for the event page, and LOAD_NO_CACHE makes each load fetch the page
        // from the network.
        binding.mWebView.getSettings().setJavaScriptEnabled(true);
        binding.mWebView.getSettings().setSavePassword(false);
        binding.mWebView.getSettings().setSaveFormData(false);
        binding.mWebView.getSettings().setAllowFileAccess(true);
        binding.mWebView.getSettings().setBuiltInZoomControls(false);
        binding.mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.mWebView.getSettings().setBlockNetworkImage(false);
        binding.mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        binding.mWebView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        // Automatic image loading is on from KitKat and off on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.mWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            binding.mWebView.getSettings().setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // From Honeycomb onward the WebView is drawn with a software layer.
            binding.mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Describe: 跳转到本页
     */
    public static void actionStart(Context context, Promote bean) {
        Intent intent = new Intent(context, EventActivity.class);
        // Stores the Promote under PARAM_BEAN, which initExtraIntent reads back with
        // getParcelableExtra.
        intent.putExtra(PARAM_BEAN, bean);
        context.startActivity(intent);
    }
}
