/*
 * Example subclass of the recyclerview BasicAdapter that returns one row layout for every view
 * type and binds nothing in onBindViewHolder.
 */
package com.velnovel.listadapter.test;

import android.content.Context;

import com.velnovel.listadapter.R;
import com.velnovel.listadapter.recyclerview.BasicAdapter;
import com.velnovel.listadapter.recyclerview.ViewHolder;

public class DemoRecyclerAdapter<T> extends BasicAdapter<T> {

    public DemoRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_view_load_more;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }


}
