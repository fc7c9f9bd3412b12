/*
 * Shows a product's detail page inside a WebView. initView reads the Product that newInstance
 * stored in the arguments, puts the load layout in its loading state and configures the WebView.
 * requestData then asks for the product show data, and setLoadParams adds the product id to that
 * request. onDataLoaded maps the reply onto the load layout states and loads the returned share
 * page. A successful reply is also posted on RxBus as the ProductShow object, so other subscribers
 * receive the same data that filled this view.
 */
package com.velnovel.ltandroid.ui.products.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseFragment;
import com.velnovel.ltandroid.databinding.FragmentProductInfoBinding;
import com.velnovel.ltandroid.model.ProductShow;
import com.velnovel.ltandroid.model.entity.Product;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.utils.LogUtils;
import com.velnovel.ltandroid.utils.RxBus;

public class ProductInfoFragment extends BaseFragment<FragmentProductInfoBinding> {

    /**
     * Product read from the arguments in initView; setLoadParams sends its id, so initView has to
     * run before the request parameters are built.
     */
    private Product product;

    private static final String PARAM_BEAN = "param_bean";

    /**
     * Stores the product in the arguments Bundle under PARAM_BEAN, which Android keeps across
     * fragment re-creation, so initView can read it back.
     */
    public static ProductInfoFragment newInstance(Product bean) {
        ProductInfoFragment fragment = new ProductInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAM_BEAN, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_product_info;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            product = getArguments().getParcelable(PARAM_BEAN);
        }

        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);

        initWebView();
    }

    @Override
    protected void requestData() {
        // Request id NET_WORK_ONE ties this call to the matching branches in setLoadParams and
        // onDataLoaded; all three must use the same value.
        GET(API.URL_PRODUCT_SHOW, HttpNumber.NET_WORK_ONE, ProductShow.class);
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                builder.setParam("id", product.getId());
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                if (!isSucceed) {
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                } else {
                    ProductShow bean = (ProductShow) response;
                    if (bean.isSuccess()) {
                        // A successful reply without a product is shown as the empty state (NO_DATA),
                        // not as an error (ERROR).
                        if (bean.getProduct() != null) {
                            binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                            LogUtils.e("url" + bean.getShareUrl());
                            // The suffix is joined with "&", so the share URL is expected to carry
                            // a query string already; for a URL ending "?id=7" the page loaded
                            // ends "?id=7&showFooter=0".
                            binding.mWebView.loadUrl(bean.getShareUrl() + "&showFooter=0");
                            // The reply is posted only after the page has started loading, and
                            // only when it holds a product.
                            RxBus.sendMessage(bean);
                        } else {
                            binding.mLoadLayout.setLoadMode(LoadMode.NO_DATA);
                        }
                    } else {
                        binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    }
                }
                break;
        }
    }

    /**
     * Configures the WebView before any URL is loaded: JavaScript on, no saved passwords or form
     * data, no cache so each load fetches the page again, a transparent background and scrollbars
     * drawn over the content.
     */
    private void initWebView() {
        binding.mWebView.getSettings().setJavaScriptEnabled(true);//设置支持javascript脚本
        binding.mWebView.getSettings().setSavePassword(false);
        binding.mWebView.getSettings().setSaveFormData(false);
        binding.mWebView.getSettings().setAllowFileAccess(true);
        binding.mWebView.getSettings().setBuiltInZoomControls(false);
        //不使用缓存
        binding.mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.mWebView.getSettings().setBlockNetworkImage(false);
        //滚动条覆盖在内容之上
        binding.mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        binding.mWebView.setBackgroundColor(Color.TRANSPARENT);// 设置背景色
        //设置webview加载网页的图片是否显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.mWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            binding.mWebView.getSettings().setLoadsImagesAutomatically(false);
        }
        // Per-view layer types exist from Honeycomb on, so older versions skip this call and keep
        // their default rendering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // 使用软件绘制
            binding.mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
