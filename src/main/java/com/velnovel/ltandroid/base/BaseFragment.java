/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the layout from initContentView into
 * a binding, and onViewCreated runs the view, adapter, listener and data hooks in that order.
 * Click routing, the network check, toasts and the GET/POST helpers match the activity, with the
 * fragment itself as HttpHelper callback. onDestroy cancels requests under the fragment's tag.
 */
package com.velnovel.ltandroid.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.utils.NetWorkUtils;

public abstract class BaseFragment<X extends ViewDataBinding> extends Fragment implements
        View.OnClickListener, HttpHelper.IHttpAction {

    public final String TAG = getClass().getSimpleName();
    protected X binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(), container, false);
        return binding.getRoot();
    }

    protected abstract int initContentView();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Hooks run here, after onCreateView has returned the root, so the binding and its views
        // are ready.
        super.onViewCreated(view, savedInstanceState);
        initView();
        initAdapter();
        initListener();
        initUmeng();
        requestData();
    }

    private void initUmeng() {
    }

    protected void initView() {

    }

    protected void initListener() {

    }

    protected void initAdapter() {

    }

    protected void requestData() {

    }

    @Override
    public void onClick(View v) {
        normalOnClick(v);
        // The host activity serves as the context for the network check and the toast.
        if (!NetWorkUtils.checkNetWork(getActivity())) {
            Toast.makeText(getActivity(), "请检查当前网络", Toast.LENGTH_SHORT).show();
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

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {

    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {

    }

    protected void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    protected void GET(String url, int netWorkNum) {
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
    public void onDestroy() {
        // This runs in onDestroy rather than onDestroyView, so requests continue while only the
        // fragment's view is torn down and rebuilt.
        HttpHelper.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
