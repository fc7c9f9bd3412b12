/*
 * Binds each news item (New) in the load-more list to a row. The row shows the title, view count,
 * image and a relative creation time. Each row root takes this adapter as its click listener and
 * keeps its New under the mRlContent tag key. onClick reads that tag back and opens NewsActivity
 * with it.
 */
package com.velnovel.ltandroid.ui.home.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.listadapter.recyclerview.ViewHolder;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.model.entity.New;
import com.velnovel.ltandroid.ui.news.NewsActivity;
import com.velnovel.ltandroid.utils.RelativeDateFormat;

public class HomeNewsRecommendAdapter<T> extends BaseLoadMoreRecyclerAdapter<T> implements View.OnClickListener {

    /**
     * One formatter is shared by every row, so binding does not create a new one per item.
     */
    private RelativeDateFormat dateFormat = new RelativeDateFormat();

    public HomeNewsRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(@LayoutRes int viewType) {
        return R.layout.item_home_news_recommend;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast requires every item in mList to be a New.
        New bean = (New) mList.get(position);
        holder.getTextView(R.id.mTvTitle).setText(bean.getTitle());
        holder.getTextView(R.id.mTvScanNum).setText(bean.getViewCount() + "浏览");
        ImageHelper.loadImageToView(context, bean.getFilePath(), holder.getImageView(R.id.mIvImage));
        holder.setTextView(R.id.mTvTime, dateFormat.format(bean.getCreatedAt()));

        holder.getConvertView().setOnClickListener(this);
        holder.getConvertView().setTag(R.id.mRlContent, bean);
    }

    @Override
    public void onClick(View v) {
        // The root view must have the id mRlContent, because that id both selects this case and is
        // the key under which the bean was tagged.
        switch (v.getId()) {
            case R.id.mRlContent:
                New bean = (New) v.getTag(R.id.mRlContent);
                NewsActivity.actionStart(context, bean);
                break;
        }
    }
}
