/*
 * Adapts a RecyclerView list that may end in one footer row showing a loading-more or a
 * no-more-data message. Data rows come from mList, and hasFooter adds one extra position after
 * them, while hasMoreData picks the footer text. getItemViewType marks that last position
 * TYPE_FOOTER, onCreateViewHolder inflates the footer layout for it or a subclass layout
 * otherwise, and onBindViewHolder either sets the footer text or passes the wrapped ViewHolder to
 * the subclass.
 */
package com.velnovel.listadapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnovel.listadapter.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLoadMoreRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 0;  // item视图
    /**
     * Integer.MIN_VALUE is the footer's view type; every other position gets TYPE_ITEM, which is
     * the value onCreateViewLayoutID receives.
     */
    public static final int TYPE_FOOTER = Integer.MIN_VALUE;  //底部视图

    protected Context context;

    private boolean hasFooter;
    protected boolean hasMoreData;

    public List<T> mList = new ArrayList<>();

    public BaseLoadMoreRecyclerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i("zyh", "执行onCreateViewHolder");
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_load_more, parent, false);
            viewHolder = new FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(onCreateViewLayoutID(viewType), parent, false);
            // BasicHolder wraps the row view; onBindViewHolder later unwraps its ViewHolder for
            // the subclass.
            viewHolder = new BasicHolder(view);
        }
        return viewHolder;
    }


    public abstract int onCreateViewLayoutID(int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.i("zyh", "执行onBindViewHolder");
        if (holder instanceof FooterViewHolder) {
            if (hasMoreData) {
                ((FooterViewHolder) holder).mTextView.setText(R.string.app_loading_more);
            } else {
                ((FooterViewHolder) holder).mTextView.setText(R.string.app_no_more_data);
            }
        } else {
            ViewHolder viewHolder = ((BasicHolder) holder).getViewHolder();
            // The position passes unchanged and still indexes mList, because the footer, when
            // present, is always the last position.
            onBindViewHolder(viewHolder, position);
        }
    }

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    @Override
    public int getItemViewType(int position) {
        // With 3 items and hasFooter true the count is 4 and only position 3 is TYPE_FOOTER; with
        // hasFooter false no position gets the footer type.
        return position == getBasicItemCount() && hasFooter ? TYPE_FOOTER : TYPE_ITEM;
    }

    //获得基本的数据 ItemCount
    public int getBasicItemCount() {
        return mList.size();
    }

    //获得ItemCount
    @Override
    public int getItemCount() {
        int dataSize = getBasicItemCount();
        return hasFooter ? dataSize + 1 : dataSize;
    }

    public void addDatas(List<T> datas) {
        mList.addAll(datas);
        notifyDataSetChanged();
        Log.i("zyh", "数据添加成功");
    }

    public void clearDatas() {
        mList.clear();
    }

    public boolean hasFooter() {
        return hasFooter;
    }

    public void setHasFooter(boolean hasFooter) {
        // Notifies only when the flag actually changes, so repeated calls with the same value
        // cause no redraw.
        if (this.hasFooter != hasFooter) {
            this.hasFooter = hasFooter;
            notifyDataSetChanged();
        }
    }

    //是否有更多数据
    public boolean hasMoreData() {
        return hasMoreData;
    }

    //是否有更多数据
    public void setHasMoreData(boolean moreData) {
        if (hasMoreData != moreData) {
            hasMoreData = moreData;
            notifyDataSetChanged();
        }
    }

    /**
     * Sets both flags with a single notification, where calling the two setters could send two.
     */
    public void setHasMoreDataAndFooter(boolean moreData, boolean hasFoot) {
        if (this.hasMoreData != moreData || this.hasFooter != hasFoot) {
            this.hasMoreData = moreData;
            this.hasFooter = hasFoot;
            notifyDataSetChanged();
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public FooterViewHolder(View view) {
            super(view);
            mTextView = (TextView) view.findViewById(R.id.mTextView);
        }
    }
}
