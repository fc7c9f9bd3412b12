/*
 * Base for activities built on data binding. onCreate inflates the layout returned by
 * initContentView, keeps the binding, then calls a fixed chain of hooks that subclasses override.
 * Each click goes first to normalOnClick, then to checkNetWorkOnClick only if the network check
 * passes; otherwise a toast is shown. GET and POST hand this activity to HttpHelper as its
 * IHttpAction, and onDestroy asks HttpHelper to cancel by this tag. One progress dialog is created
 * lazily and reused, and resume and pause are forwarded to the analytics agent.
 */
package com.velnovel.ltandroid.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.utils.NetWorkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 基类Activity
 */
public abstract class BaseActivity<X extends ViewDataBinding> extends AppCompatActivity implements
        View.OnClickListener, HttpHelper.IHttpAction {

    /**
     * Uses the runtime subclass's simple name, so each screen logs under its own name.
     */
    public final String TAG = getClass().getSimpleName();
    private ProgressDialog pDialog;

    protected X binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the hooks below run, since subclasses read views through
        // it in initView and initListener.
        binding = DataBindingUtil.setContentView(this, initContentView());
        // Saved state and intent extras are read first so URLs and views can use them; requestData
        // runs last, after views and listeners are ready.
        initSavedInstanceState(savedInstanceState);
        initExtraIntent();
        initUrl();
        initView();
        initAdapter();
        initListener();
        initUmeng();
        requestData();
    }

    protected void initSavedInstanceState(Bundle savedInstanceState) {

    }

    // 初始化布局资源，填充View
    protected abstract int initContentView();

    private void initUmeng() {
    }

    // 初始化从FragmentActivity或者Intent获得额外的数据
    protected void initExtraIntent() {
    }

    // 初始化是于Url部分，由子类选择重写
    protected void initUrl() {
    }

    // 初始化View
    protected void initView() {
    }

    // 初始化监听事件
    protected void initListener() {
    }

    // 初始化适配器
    protected void initAdapter() {
    }

    // 提交参数，请求数据
    protected void requestData() {
    }

    // 显示等待对话框
    protected void showProgreessDialog() {
        // The dialog is created once and then reused across calls.
        if (pDialog == null) {
            pDialog = new ProgressDialog(this);
        }
        if (!pDialog.isShowing()) {
            pDialog.show();
            pDialog.setCanceledOnTouchOutside(false);
            // Back dismisses the dialog; returning false leaves the key unconsumed, so normal back
            // handling still runs.
            pDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            dismissProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }
            });
        }
    }

    // 显示等待对话框
    protected void showProgreessDialog(String name) {
        if (pDialog == null) {
            pDialog = new ProgressDialog(this);
        }
        // If the dialog is already showing, nothing changes, so a new name does not replace the
        // message on screen.
        if (!pDialog.isShowing()) {
            pDialog.show();
            pDialog.setMessage(name);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            dismissProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }
            });
        }
    }

    // 关闭等待对话框
    protected void dismissProgressDialog() {
        // Any exception from dismissing is printed rather than thrown, so callers need no guard.
        try {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //监听点击事件，检查网络状态
    @Override
    public void onClick(View v) {
        // normalOnClick always runs, even offline; the toast and checkNetWorkOnClick are mutually
        // exclusive.
        normalOnClick(v);
        if (!NetWorkUtils.checkNetWork(this)) {
            Toast.makeText(BaseActivity.this, "请检查当前网络", Toast.LENGTH_SHORT).show();
        } else {
            checkNetWorkOnClick(v);
        }
    }

    // 需要检查网络的OnClick事件
    protected void checkNetWorkOnClick(View v) {
    }

    // 不需要检查网络的OnClick事件
    protected void normalOnClick(View v) {
    }

    // 网络请求加载的参数，由子类选择重写
    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
    }

    // 网络请求状态返回
    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // 以下是HttpHelper方法的封装
    protected void GET(String url, int netWorkNum) {
        // This activity is the callback object for the request. netWorkNum is the number the
        // IHttpAction methods take as a parameter, so one screen can tell several requests apart.
        HttpHelper.getInstance().loadData(HttpHelper.Method.GET, url, this, netWorkNum);
    }

    protected void GET(String url, int netWorkNum, Class clz) {
        HttpHelper.getInstance().loadData(HttpHelper.Method.GET, url, this, netWorkNum, clz);
    }

    protected void POST(String url, int netWorkNum) {
        HttpHelper.getInstance().loadData(HttpHelper.Method.POST, url, this, netWorkNum);
    }

    protected void POST(String url, int netWorkNum, Class clz) {
        HttpHelper.getInstance().loadData(HttpHelper.Method.POST, url, this, netWorkNum, clz);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling by this activity as tag happens before super.onDestroy, while the activity is
        // still intact.
        HttpHelper.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * 隐藏键盘输入键盘
     */
    public void closeKeybord(EditText editText) {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 打开键盘输入键盘
     */
    public void showKeyBord(EditText editText) {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
