package com.velnovel.listadapter.listview;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps one {@link ViewHolder} per ListView row view. The holders are kept here, not in the row's
 * tag, because the adapters set their own tags on the rows.
 */
public class HolderHelper {
    private final Map<View, ViewHolder> holders = new WeakHashMap<>();

    /**
     * 获取convertView对应的ViewHolder，没有则新建
     */
    public ViewHolder get(View convertView) {
        ViewHolder holder = holders.get(convertView);
        if (holder == null) {
            holder = new ViewHolder(convertView);
            holders.put(convertView, holder);
        }
        return holder;
    }

    /**
     * Finds the views of one row by id and caches them.
     */
    public static class ViewHolder {
        private final View convertView;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        public View getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = convertView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }

        public TextView getTextView(int id) {
            return (TextView) getView(id);
        }

        public ImageView getImageView(int id) {
            return (ImageView) getView(id);
        }

        public void setText(int id, CharSequence text) {
            getTextView(id).setText(text);
        }
    }
}
