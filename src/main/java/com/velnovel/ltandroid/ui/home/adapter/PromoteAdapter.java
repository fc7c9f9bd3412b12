/*
 * Binds each Promote in the load-more list to an event row. The row shows the first image, name,
 * relative creation time, address and price. The row root takes this adapter as its click listener
 * and holds the Promote as its plain tag. onClick casts that tag back and opens EventActivity with
 * it.
 */
package com.velnovel.ltandroid.ui.home.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.listadapter.recyclerview.ViewHolder;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.model.entity.Promote;
import com.velnovel.ltandroid.ui.event.EventActivity;
import com.velnovel.ltandroid.utils.RelativeDateFormat;

public class PromoteAdapter<T> extends BaseLoadMoreRecyclerAdapter<T> implements View.OnClickListener {

    private RelativeDateFormat dateFormat = new RelativeDateFormat();

    public PromoteAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(@LayoutRes int viewType) {
        return R.layout.item_home_event;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Promote bean = (Promote) mList.get(position);
        ImageView mIvImage = holder.getImageView(R.id.mIvImage);
        // Each promote needs at least one file path, since only the first is read and an empty
        // list would throw.
        ImageHelper.loadImageToView(context, bean.getFilePaths().get(0), mIvImage);
        holder.getTextView(R.id.mTvTitle).setText(bean.getName());
        holder.getTextView(R.id.mTvTime).setText(dateFormat.format(bean.getCreatedAt()));
        holder.getTextView(R.id.mTvLocation).setText(bean.getPromoteAddress());
        // The price is shown through String.valueOf, with no currency sign or rounding.
        holder.getTextView(R.id.mTvPrice).setText(String.valueOf(bean.getPrice()));

        holder.getConvertView().setOnClickListener(this);
        // Unlike the keyed tags in the other load-more adapters, this is the plain tag, and
        // onClick reads it back the same way.
        holder.getConvertView().setTag(bean);
    }

    @Override
    public void onClick(View v) {
        // Clicks open EventActivity only if the row's root view has the id mRlContent; any other
        // id falls through silently.
        switch (v.getId()) {
            case R.id.mRlContent:
                Promote bean = (Promote) v.getTag();
                EventActivity.actionStart(context, bean);
                break;
        }
    }
}
