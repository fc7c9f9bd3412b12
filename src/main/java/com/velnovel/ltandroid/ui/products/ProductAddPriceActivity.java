/*
 * Add-price screen: shows a Product's name and its price range, then posts the price typed by the
 * user. The product comes from actionStart's intent extra. The confirm click rejects blank input
 * and sends a POST under NET_WORK_ONE. setLoadParams reads the edit field again while the request
 * is being built, and onDataLoaded reports the result as a toast, adding the server's message when
 * the server refuses.
 */
package com.velnovel.ltandroid.ui.products;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityProductAddPriceBinding;
import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.Product;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;

/**
 * 添加报价
 */
public class ProductAddPriceActivity extends BaseActivity<ActivityProductAddPriceBinding>{

    /**
     * Shared by actionStart and initExtraIntent; the two must match.
     */
    private static final String PARAM_BEAN = "param_bean";
    /**
     * Must be present: initView and setLoadParams both dereference it.
     */
    private Product product;

    @Override
    protected int initContentView() {
        return R.layout.activity_product_add_price;
    }

    @Override
    protected void initExtraIntent() {
        product = getIntent().getParcelableExtra(PARAM_BEAN);
    }

    @Override
    protected void initView() {
        binding.mTvCenter.setText("添加报价");
        binding.mTvTitle.setText(product.getName());
        // With a minimum of 10 and a maximum of 20, this reads "本产品报价范围：10-20"; the range is only
        // displayed and is not checked anywhere in this class.
        binding.mTvPriceRange.setText("本产品报价范围："+product.getPriceMin()+"-"+product.getPriceMax());
    }

    @Override
    protected void initListener() {
        binding.mBtConfirm.setOnClickListener(this);
        binding.mImLeftIcon.setOnClickListener(this);
    }

    public static void actionStart(Context context, Product product) {
        Intent intent = new Intent(context, ProductAddPriceActivity.class);
        intent.putExtra(PARAM_BEAN, product);
        context.startActivity(intent);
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
            case R.id.mBtConfirm:/** 完成 */
                // Only blank input is rejected after trimming; for example "  " is refused, while
                // "abc" or a value outside the range is sent.
                if(TextUtils.isEmpty(binding.mEtPrice.getText().toString().trim())){
                    showToast("请填写金额");
                    return;
                }
                POST(API.URL_PRICE_ADD, HttpNumber.NET_WORK_ONE,BaseEntity.class);
                break;
        }
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        switch (netWorkNum){
            case HttpNumber.NET_WORK_ONE:
                builder.setParam("productId",product.getId());
                // The price is read from the field again when the request is built, trimmed the
                // same way as in the check.
                builder.setParam("price",binding.mEtPrice.getText().toString().trim());
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception e) {
        switch (netWorkNum){
            case HttpNumber.NET_WORK_ONE:
                if(!isSucceed){
                    showToast("添加失败");
                    return;
                }
                BaseEntity baseEntity = (BaseEntity)response;
                if(baseEntity.isSuccess()){
                    showToast("添加成功");
                }else{
                    // On a server refusal the server's message follows the colon, for example
                    // "添加失败：" plus getMsg().
                    showToast("添加失败："+baseEntity.getMsg());
                }
                break;
        }
    }
}
