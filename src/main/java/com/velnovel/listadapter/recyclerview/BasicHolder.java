package com.velnovel.listadapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView holder of one data row; the adapters bind the row through its {@link ViewHolder}.
 */
public class BasicHolder extends RecyclerView.ViewHolder {
    private final ViewHolder viewHolder;

    public BasicHolder(View itemView) {
        super(itemView);
        viewHolder = new ViewHolder(itemView);
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }
}
