/*
 * Hosts the search screen and switches between a hot-words fragment and a results fragment inside
 * mRlContent by hiding and showing them, not replacing them. A search starts from the keyboard
 * search action, the right-hand button, or a SearchMessage on RxBus with isRefresh set. Each path
 * runs searchForResult, which shows the results fragment and posts the query on RxBus for the
 * fragments. The back icon returns from results to hot words, or closes the screen when hot words
 * are already showing. The RxBus subscription made in initListener is released in onDestroy.
 */
package com.velnovel.ltandroid.ui.search;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivitySearchBinding;
import com.velnovel.ltandroid.model.message.HotWordMessage;
import com.velnovel.ltandroid.model.message.SearchMessage;
import com.velnovel.ltandroid.ui.search.fragment.HotSearchFragment;
import com.velnovel.ltandroid.ui.search.fragment.ResultSearchFragment;
import com.velnovel.ltandroid.utils.RxBus;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 问题和产品搜索页
 * 使用 add、show 和 hide 的方法切换Fragment
 */

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    private Subscription subscription;
    /**
     * The visible fragment; changeFragment compares the target with it to skip a switch to itself,
     * and hides it before showing the target.
     */
    private Fragment nowFragment;

    private HotSearchFragment hotSearchFragment;
    private ResultSearchFragment resultSearchFragment;



    @Override
    protected int initContentView() {
        return R.layout.activity_search;
    }



    @Override
    protected void initView() {
        hotSearchFragment = new HotSearchFragment();
        hotSearchFragment = HotSearchFragment.newInstance();

        resultSearchFragment = new ResultSearchFragment();
        resultSearchFragment = ResultSearchFragment.newInstance();

        nowFragment = hotSearchFragment;

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Both fragments are added at start with results hidden, so later switches take the
        // show/hide path and each fragment keeps its views and state.
        fragmentTransaction.add(R.id.mRlContent, resultSearchFragment).hide(resultSearchFragment);
        fragmentTransaction.add(R.id.mRlContent, hotSearchFragment).show(hotSearchFragment);
        fragmentTransaction.commit();

    }

    @Override
    protected void initListener() {
        binding.mImLeftIcon.setOnClickListener(this);
        binding.mTvRight.setOnClickListener(this);
        binding.mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // IME_NULL is also reported for the Enter key, so it starts a search too;
                // searchForResult returns true, so the action is consumed even when the query is
                // empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    return searchForResult();
                }
                return false;
            }
        });
        subscription = RxBus.handleMessage(new Action1() {
            @Override
            public void call(Object o) {
                if (o instanceof SearchMessage) {
                    SearchMessage message = (SearchMessage) o;
                    // Only messages with isRefresh set fill the box and search; searchForResult
                    // posts its own SearchMessage with isRefresh false, so that message does not
                    // start another search here.
                    if (message.isRefresh) {
                        binding.mEtSearch.setText(message.content);
                        searchForResult();
                    }
                }
            }
        });
    }

    @Override
    protected void normalOnClick(View v) {
        switch (v.getId()) {
            case R.id.mImLeftIcon:
                if (nowFragment == resultSearchFragment) {
                    changeFragment(hotSearchFragment);
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void checkNetWorkOnClick(View v) {
        switch (v.getId()) {
            case R.id.mTvRight:
                searchForResult();
                break;
        }
    }

    /**
     * 切换Fragment
     *
     * @param toFragment 目标Fragment
     */
    private void changeFragment(Fragment toFragment) {
        if (nowFragment != toFragment) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // The add branch covers a fragment that is not attached yet.
            if (toFragment.isAdded()) {
                fragmentTransaction
                        .hide(nowFragment)
                        .show(toFragment)
                        .commit();
            } else {
                fragmentTransaction
                        .hide(nowFragment)
                        .add(R.id.mRlContent, toFragment)
                        .commit();
            }
            nowFragment = toFragment;
        }
    }

    /**
     * 进入结果页
     */
    private boolean searchForResult() {
        String s = binding.mEtSearch.getText().toString().trim();
        // The text is trimmed first, so input of only spaces counts as empty and shows the prompt
        // without searching.
        if (TextUtils.isEmpty(s)) {
            showToast("请输入搜索内容");
        } else {
            changeFragment(resultSearchFragment);
            // The trimmed query is posted twice: once as a SearchMessage for the results, then as
            // a HotWordMessage.
            RxBus.sendMessage(new SearchMessage(false, s));
            closeKeybord(binding.mEtSearch);
            RxBus.sendMessage(new HotWordMessage(s, true));
        }
        return true;
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Releasing the subscription stops the RxBus handler from writing into this activity's
        // binding after it is destroyed.
        subscription.unsubscribe();
        super.onDestroy();
    }
}
