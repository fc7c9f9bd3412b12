/*
 * Binds promotion search results into rows of a load-more list. Each row shows the item's name,
 * image, relative creation time and participant count. The bound item is stored as a tag on the
 * row's content view, so the adapter's single click handler can read it back and open the event
 * screen for that item.
 */
package com.velnovel.ltandroid.ui.search.adapter;

import android.content.Context;
import android.view.View;

import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.listadapter.recyclerview.ViewHolder;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.model.entity.Promote;
import com.velnovel.ltandroid.ui.event.EventActivity;
import com.velnovel.ltandroid.utils.RelativeDateFormat;

public class SearchEventListAdapter<T> extends BaseLoadMoreRecyclerAdapter<T> implements View.OnClickListener{

    private RelativeDateFormat dateFormat;

    public SearchEventListAdapter(Context context) {
        super(context);
        dateFormat = new RelativeDateFormat();
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_search_event;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list is typed T, but each element is cast to Promote, so filling this adapter with
        // another element type fails with a ClassCastException at bind time.
        Promote bean = (Promote) mList.get(position);

        holder.setTextView(R.id.mTvTitle,bean.getName());
        ImageHelper.loadImageToView(context,bean.getFilePath(), holder.getImageView(R.id.mIvImage));
        holder.setTextView(R.id.mTvTime,dateFormat.format(bean.getCreatedAt()));
        holder.setTextView(R.id.mTvScanNum,bean.getFavoriteCount()+"人参与");

        View mRlContent =holder.get(R.id.mRlContent);
        // The tag is keyed by the view id, and onClick reads it with the same key. Rebinding a
        // recycled row overwrites the tag, so a click opens the item the row currently shows.
        mRlContent.setTag(R.id.mRlContent, bean);
        mRlContent.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mRlContent:
                Promote bean = (Promote) v.getTag(R.id.mRlContent);
                EventActivity.actionStart(context,bean);
                break;
        }
    }
}
