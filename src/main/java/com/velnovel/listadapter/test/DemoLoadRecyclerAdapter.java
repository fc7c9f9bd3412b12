/*
 * Example BaseLoadMoreRecyclerAdapter subclass: each data row inflates the same layout the footer
 * uses, onBindViewHolder leaves rows unbound, and onClick reads the view id without acting on it.
 */
package com.velnovel.listadapter.test;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.velnovel.listadapter.R;
import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.listadapter.recyclerview.ViewHolder;

/**
 * RecyclerAdapter 里面继承 View.OnClickListener 可参考{@link DemoAdapter}
 */
@SuppressWarnings("unchecked")
public class DemoLoadRecyclerAdapter<B> extends BaseLoadMoreRecyclerAdapter<B> implements View.OnClickListener {

    public DemoLoadRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(@LayoutRes int viewType) {
        return R.layout.item_view_load_more;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
