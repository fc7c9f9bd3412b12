/*
 * Minimal CommonAdapter subclass that uses the load-more footer layout for its rows and binds
 * nothing; its onClick as a View.OnClickListener only reads the clicked view's id.
 */
package com.velnovel.listadapter.test;

import android.content.Context;
import android.view.View;

import com.velnovel.listadapter.R;
import com.velnovel.listadapter.listview.CommonAdapter;
import com.velnovel.listadapter.listview.HolderHelper;

public class DemoAdapter<T> extends CommonAdapter<T> implements View.OnClickListener {

    public DemoAdapter(Context context) {
        super(context, R.layout.item_view_load_more);
    }

    @Override
    public void getView(int position, HolderHelper.ViewHolder holder, T data) {
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

}
