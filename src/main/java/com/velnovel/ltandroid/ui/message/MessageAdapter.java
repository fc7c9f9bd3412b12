/*
 * RecyclerView adapter for the message list that inflates item_message_adapter for every view
 * type.
 */
package com.velnovel.ltandroid.ui.message;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.listadapter.recyclerview.ViewHolder;
import com.velnovel.ltandroid.R;

/**
 * 消息
 */
public class MessageAdapter<T> extends BaseLoadMoreRecyclerAdapter<T>{

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(@LayoutRes int viewType) {
        return R.layout.item_message_adapter;
    }

    /**
     * Binding is empty, so each row shows the inflated layout without any data filled in.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }
}
