/*
 * Shows the search landing page: a history list of hot words saved in a local DBFlow table, and a
 * flow layout of hot tags fetched from the server. requestData shows the loading state, fills the
 * history from the table, then issues a GET whose reply arrives in onDataLoaded under
 * NET_WORK_ONE. An RxBus subscription receives HotWordMessage events, saves or deletes a word, and
 * reloads the whole history from the table. The cached history also decides whether an empty or
 * failed server reply replaces the screen with a no-data or error state.
 */
package com.velnovel.ltandroid.ui.search.fragment;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.load_layout.RetryInterface;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseFragment;
import com.velnovel.ltandroid.databinding.FragmentHotSearchBinding;
import com.velnovel.ltandroid.model.HotWordList;
import com.velnovel.ltandroid.model.SearchHotWord;
import com.velnovel.ltandroid.model.message.HotWordMessage;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.search.adapter.HistoryAdapter;
import com.velnovel.ltandroid.ui.search.adapter.HotTagAdapter;
import com.velnovel.ltandroid.utils.RxBus;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class HotSearchFragment extends BaseFragment<FragmentHotSearchBinding> {

    private HotTagAdapter<String> hotTagAdapter;
    private HistoryAdapter<SearchHotWord> historyAdapter;

    /**
     * Snapshot of the SearchHotWord table. It stays null until requestData runs, and the message
     * handler calls size() on it, so requestData must have run before any HotWordMessage arrives.
     */
    private List<SearchHotWord> hotWordList;
    private Subscription subscription;

    public HotSearchFragment() {
    }

    public static HotSearchFragment newInstance() {
        HotSearchFragment fragment = new HotSearchFragment();
        return fragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_hot_search;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initAdapter() {
        historyAdapter = new HistoryAdapter<>(getContext());
        binding.mLvHistory.setAdapter(historyAdapter);
    }

    @Override
    protected void initListener() {
        // The subscription is kept so onDestroy can unsubscribe. Without that, the handler would
        // keep touching this fragment's binding and adapter after destruction.
        subscription = RxBus.handleMessage(new Action1() {
            @Override
            public void call(Object o) {
                if(o instanceof HotWordMessage){
                    HotWordMessage message = (HotWordMessage) o;

                    SearchHotWord hotWord = new SearchHotWord();
                    hotWord.setName(message.content);
                    // A create message saves the word only if no cached entry has the same name.
                    // With a cache of [a, b], a message "b" sets hasWord and saves nothing, while
                    // "c" is saved.
                    if(message.isCreate) {
                        // An empty cache cannot hold a duplicate, so the word is saved without
                        // scanning.
                        if (hotWordList.size() == 0){
                            hotWord.save();
                        }else {
                            boolean hasWord =false;
                            for (int i = 0; i < hotWordList.size(); i++) {
                                if (hotWord.getName().equals(hotWordList.get(i).getName())) {
                                    hasWord = true;
                                }
                            }
                            if (!hasWord)   hotWord.save();
                        }
                    }else  hotWord.delete();

                    // Re-querying after each save or delete keeps the cache in step with the
                    // table. Clearing the adapter first stops the history rows from being appended
                    // twice.
                    hotWordList = new Select().from(SearchHotWord.class).queryList();
                    historyAdapter.clearDatas();
                    historyAdapter.addDatas(hotWordList);
                }
            }
        });
        binding.mLoadLayout.setRetryInterface(new RetryInterface() {
            @Override
            public void onRetryLoadListener() {
                requestData();
            }
        });
    }

    @Override
    protected void requestData() {
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);

        hotWordList = new Select().from(SearchHotWord.class).queryList();
        // The local history is shown before the network reply, so it stays visible even when the
        // hot-word request fails.
        historyAdapter.addDatas(hotWordList);

        // NET_WORK_ONE is the request id that onDataLoaded matches.
        GET(API.URL_SEARCH_HOTWORD,HttpNumber.NET_WORK_ONE,HotWordList.class);
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {

    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {
        switch (netWorkNum){
            case HttpNumber.NET_WORK_ONE:
                if(isSucceed){
                    HotWordList bean = (HotWordList) response;

                    if (bean.isSuccess()) {
                        List<String> list = bean.getList();
                        // Only a non-empty tag list switches the layout to SUCCESS and builds the
                        // tag adapter.
                        if(list != null && list.size() >0) {
                            binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);

                            // The reply can arrive after the fragment has detached. getContext()
                            // then returns null, and the tag adapter is not built.
                            if(getContext() != null){
                                hotTagAdapter = new HotTagAdapter<>(getContext(),list);
                                binding.mFlowLayout.setAdapter(hotTagAdapter);
                            }
                        }else {
                            // An empty tag list shows NO_DATA only when there is no local history;
                            // otherwise the load mode is left unchanged here.
                            if (hotWordList == null || hotWordList.size() ==0)
                                binding.mLoadLayout.setLoadMode(LoadMode.NO_DATA);
                        }
                    }else {
                        // The same rule applies to a server-side failure flag and, below, to a
                        // failed request: ERROR is shown only when the history is empty.
                        if (hotWordList == null || hotWordList.size() ==0)
                            binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    }
                }else {
                    if (hotWordList == null || hotWordList.size() ==0)
                        binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribing before super.onDestroy stops bus events from reaching the fragment during
        // or after teardown.
        subscription.unsubscribe();
        super.onDestroy();
    }
}
