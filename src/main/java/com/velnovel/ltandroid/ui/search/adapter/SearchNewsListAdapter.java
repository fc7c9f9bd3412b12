/*
 * Binds news search results into load-more list rows: title, view count, image and relative
 * creation time. The bound item is tagged onto the content view, so the adapter's shared click
 * handler can open the news screen for the row that was tapped.
 */
package com.velnovel.ltandroid.ui.search.adapter;

import android.content.Context;
import android.view.View;

import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.listadapter.recyclerview.ViewHolder;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.model.entity.New;
import com.velnovel.ltandroid.ui.news.NewsActivity;
import com.velnovel.ltandroid.utils.RelativeDateFormat;

public class SearchNewsListAdapter<T> extends BaseLoadMoreRecyclerAdapter<T> implements View.OnClickListener {

    private RelativeDateFormat dateFormat;

    public SearchNewsListAdapter(Context context) {
        super(context);
        dateFormat = new RelativeDateFormat();
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_search_news;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every element is cast to New, whatever T the adapter was created with.
        New bean = (New) mList.get(position);

        holder.getTextView(R.id.mTvTitle).setText(bean.getTitle());
        // The count is concatenated directly with the label, so a count of 12 shows as "12浏览".
        holder.getTextView(R.id.mTvScanNum).setText(bean.getViewCount()+"浏览");
        ImageHelper.loadImageToView(context,bean.getFilePath(),holder.getImageView(R.id.mIvImage));
        holder.getTextView(R.id.mTvTime).setText(dateFormat.format(bean.getCreatedAt()));

        View contentView = holder.get(R.id.mRlContent);
        contentView.setOnClickListener(this);
        // The listener is set before the tag here. This is harmless because onClick reads the tag
        // only when a click happens, after binding has finished.
        contentView.setTag(R.id.mRlContent, bean);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mRlContent:
                // The tag was written in onBindViewHolder under the same key, so it holds the New
                // item currently bound to this row.
                New bean = (New) v.getTag(R.id.mRlContent);
                NewsActivity.actionStart(context,bean);
                break;
        }
    }

}
