/*
 * Implements getView once for lists whose rows all share one layout: it inflates layoutID only
 * when no recycled view is passed in, gets a ViewHolder for that view from HolderHelper, and hands
 * it with the position and item to the abstract getView for binding.
 */
package com.velnovel.listadapter.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class CommonAdapter<T> extends BasicAdapter<T> {
    private HolderHelper mHelper;
    private int layoutID;

    public CommonAdapter(Context context, int layoutID) {
        super(context);
        this.layoutID = layoutID;
        this.mHelper = new HolderHelper();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        parent.getContext();
        // Reusing convertView means scrolling does not inflate a new row each time.
        if (convertView == null)
            convertView = inflater.inflate(layoutID, parent, false);
        HolderHelper.ViewHolder holder = mHelper.get(convertView);
        getView(position, holder, getItem(position));
        return convertView;
    }

    /**
     * 初始化item控件的数据，可设置点击事件监听器
     *
     * @param holder   控件Holder
     * @param position 元素位置
     * @param data     元素数据
     */
    public abstract void getView(int position, HolderHelper.ViewHolder holder, T data);

}
