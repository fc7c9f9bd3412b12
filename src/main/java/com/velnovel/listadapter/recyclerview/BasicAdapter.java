/*
 * Base RecyclerView adapter that owns the item list: onCreateViewHolder inflates the subclass's
 * layout into a BasicHolder, and onBindViewHolder hands that holder's cached ViewHolder to the
 * subclass's own bind method. Rows are added through addDatas, which appends to the list and
 * refreshes.
 */
package com.velnovel.listadapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain RecyclerView adapter without footer: subclasses give the row layout and bind each row
 * through a {@link ViewHolder}.
 */
public abstract class BasicAdapter<T> extends RecyclerView.Adapter<BasicHolder> {
    protected Context context;
    // 列表数据
    protected List<T> list = new ArrayList<>();

    public BasicAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BasicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach false gives the row the parent's layout params, while
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(onCreateViewLayoutID(viewType), parent, false);
        return new BasicHolder(view);
    }

    @Override
    public void onBindViewHolder(BasicHolder holder, int position) {
        onBindViewHolder(holder.getViewHolder(), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public abstract int onCreateViewLayoutID(int viewType);

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    // 添加一批数据
    public void addDatas(List<T> datas) {
        list.addAll(datas);
        // Rebinds every visible row, not only the appended range.
        notifyDataSetChanged();
    }

}
