package com.velnovel.listadapter.recyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Finds the views of one row by id and caches them in the holder itself, so the row's views keep
 * their tags free for the adapters (they call setTag on the row and on its children).
 */
public class ViewHolder {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    /**
     * 获取item根布局
     */
    public View getConvertView() {
        return convertView;
    }

    /**
     * 根据id获取控件，找到一次后缓存
     */
    public View get(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public TextView getTextView(int id) {
        return (TextView) get(id);
    }

    public ImageView getImageView(int id) {
        return (ImageView) get(id);
    }

    /**
     * 给id对应的TextView设置文字
     */
    public void setTextView(int id, CharSequence text) {
        getTextView(id).setText(text);
    }
}
