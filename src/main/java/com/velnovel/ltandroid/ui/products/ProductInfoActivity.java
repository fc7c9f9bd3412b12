/*
 * Product detail screen: a ViewPager of fragments built from the launching Product, with tabs, a
 * favorite button and a share button. Share parameters are not fetched here; they are built from
 * any ProductShow posted on RxBus, using a subscription opened in initListener and released in
 * onDestroy. Sharing stays refused until such a message has arrived. Favoriting requires a
 * logged-in user and sends a GET under NET_WORK_TWO with the product id, and setLoadParams and
 * onDataLoaded both switch on that number.
 */
package com.velnovel.ltandroid.ui.products;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityProductInfoBinding;
import com.velnovel.ltandroid.helper.UmengHelper;
import com.velnovel.ltandroid.model.ProductShow;
import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.Product;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.products.adapter.ProductInfoFragmentAdapter;
import com.velnovel.ltandroid.utils.LogUtils;
import com.velnovel.ltandroid.utils.RxBus;
import com.velnovel.ltandroid.utils.UserSPUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import rx.Subscription;
import rx.functions.Action1;

public class ProductInfoActivity extends BaseActivity<ActivityProductInfoBinding>{

    private ProductInfoFragmentAdapter adapter;
    private static final String PARAM_BEAN = "param_bean";
    /**
     * Read from the intent and used both by the fragment adapter and by the favorite request; it
     * must be non-null.
     */
    private Product product;
    /**
     * Null until the first ProductShow arrives on RxBus; the share click checks for this.
     */
    private UmengHelper.UmengParameter umengParameter;
    /**
     * Set in initListener and unsubscribed in onDestroy.
     */
    private Subscription subscription;

    @Override
    protected void initExtraIntent() {
        product = getIntent().getParcelableExtra(PARAM_BEAN);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_product_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initAdapter() {
        // The product goes to the fragment adapter, and setupWithViewPager makes the tabs follow
        // the pager's pages.
        adapter = new ProductInfoFragmentAdapter(getSupportFragmentManager(),product);
        binding.mVpContent.setAdapter(adapter);
        binding.mTabLayout.setupWithViewPager(binding.mVpContent);
    }

    @Override
    protected void initListener() {
        binding.mImLeftIcon.setOnClickListener(this);
        binding.mIvCollect.setOnClickListener(this);
        binding.mIvShare.setOnClickListener(this);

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

        // Messages of any other type are ignored; each ProductShow builds a new umengParameter, so
        // the most recent message wins.
        subscription = RxBus.handleMessage(new Action1() {
            @Override
            public void call(Object o) {

                if(o instanceof  ProductShow){
                    ProductShow productShow = (ProductShow)o;
                    /** 分享参数 */
                    umengParameter = new UmengHelper.UmengParameter();
                    // The title, content and image come from the nested product, while the link is
                    // the ProductShow's share URL.
                    umengParameter.setTitle(productShow.getProduct().getName());
                    umengParameter.setContent(productShow.getProduct().getContent());
                    umengParameter.setUrlImage(ProductInfoActivity.this,productShow.getProduct().getFilePath());
                    umengParameter.setUrl(productShow.getShareUrl());
                }
            }
        });
    }

    @Override
    protected void requestData() {
        // No data request is made here; this only calls UmengHelper.requestPermissions.
        UmengHelper.requestPermissions(this);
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
                // Logged-out users get a toast and no request is sent.
                if(!UserSPUtils.isLogin(this)){
                    showToast("请登录");
                    return;
                }
                GET(API.URL_FAVORITE_ADD, HttpNumber.NET_WORK_TWO,BaseEntity.class);
                break;
            case R.id.mIvShare:/** 分享 */
                // Until a ProductShow has been received, the click only shows a wait toast.
                if(umengParameter != null){
                    UmengHelper.shared(this,umShareListener,umengParameter);
                }else{
                    showToast("请等待数据刷新");
                }
                break;
        }
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        switch (netWorkNum){
            // NET_WORK_TWO is the only request this screen makes.
            case HttpNumber.NET_WORK_TWO:
                builder.setParam("productId",product.getId());
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception e) {
        switch (netWorkNum){
            case HttpNumber.NET_WORK_TWO:
                // A network failure shows a plain failure toast, while a server refusal also shows
                // the server's message.
                if(!isSucceed){
                    showToast("收藏失败");
                    return ;
                }
                BaseEntity baseEntity = (BaseEntity)response;
                if(baseEntity.isSuccess()){
                    showToast("收藏成功");
                }else {
                    showToast("收藏失败:"+ baseEntity.getMsg());
                }
                break;
        }
    }

    /**
     * Assigned in initListener; passed to UmengHelper.shared when sharing.
     */
    private UMShareListener umShareListener;

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops later bus messages from reaching this
        // destroyed activity.
        subscription.unsubscribe();//取消订阅
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the share SDK receive the results of platform screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The Product is put under PARAM_BEAN, which initExtraIntent reads back.
     */
    public static void actionStart(Context context, Product product) {
        Intent intent = new Intent(context, ProductInfoActivity.class);
        intent.putExtra(PARAM_BEAN,product);
        context.startActivity(intent);
    }
}
