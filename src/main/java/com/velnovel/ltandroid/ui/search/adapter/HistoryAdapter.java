/*
 * Renders search-history rows, each with a delete icon and a clickable content area showing the
 * hot word's name. Clicks are not handled here; both kinds are turned into messages on RxBus,
 * carrying only the word's name, for whichever subscriber acts on them.
 */
package com.velnovel.ltandroid.ui.search.adapter;

import android.content.Context;
import android.view.View;

import com.velnovel.listadapter.listview.CommonAdapter;
import com.velnovel.listadapter.listview.HolderHelper;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.model.SearchHotWord;
import com.velnovel.ltandroid.model.message.HotWordMessage;
import com.velnovel.ltandroid.model.message.SearchMessage;
import com.velnovel.ltandroid.utils.LogUtils;
import com.velnovel.ltandroid.utils.RxBus;

public class HistoryAdapter<T> extends CommonAdapter<T> implements View.OnClickListener {
    public HistoryAdapter(Context context) {
        super(context, R.layout.item_history);
    }

    @Override
    public void getView(int position, HolderHelper.ViewHolder viewHolder, T bean) {
        // The cast means T must be SearchHotWord, whatever type parameter the caller picks.
        SearchHotWord hotWord = (SearchHotWord) bean;
        //删除
        View mIvDelete = viewHolder.getView(R.id.mIvDelete);
        mIvDelete.setOnClickListener(this);
        mIvDelete.setTag(hotWord);
        //内容
        View mRlContent = viewHolder.getView(R.id.mRlContent);
        mRlContent.setTag(R.id.mRlContent, hotWord);
        mRlContent.setOnClickListener(this);
        viewHolder.setText(R.id.mTvContent, hotWord.getName());
    }

    @Override
    public void onClick(View view) {
        // This one adapter instance is the listener for every row, so the view's id picks the
        // action and its tag supplies the word. The delete icon uses the plain tag, and the
        // content area uses the tag keyed by mRlContent.
        switch (view.getId()) {
            case R.id.mIvDelete:
                SearchHotWord bean = (SearchHotWord) view.getTag();
                RxBus.sendMessage(new HotWordMessage(bean.getName(), false));
                break;
            case R.id.mRlContent:
                SearchHotWord hotWord = (SearchHotWord) view.getTag(R.id.mRlContent);
                LogUtils.e("点击的："+hotWord.getName());
                RxBus.sendMessage(new SearchMessage(true, hotWord.getName()));
                break;
        }
    }
}
