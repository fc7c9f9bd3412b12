package com.velnovel.listadapter.listview;

import android.view.View;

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
     * The row's view cache of the RecyclerView holder, under the names the ListView adapters call.
     */
    public static class ViewHolder extends com.velnovel.listadapter.recyclerview.ViewHolder {

        public ViewHolder(View convertView) {
            super(convertView);
        }

        public View getView(int id) {
            return get(id);
        }

        public void setText(int id, CharSequence text) {
            setTextView(id, text);
        }
    }
}
