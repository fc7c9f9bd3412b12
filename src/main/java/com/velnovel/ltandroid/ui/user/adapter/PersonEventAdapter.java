/*
 * Binds a user's posted events (Promote items) into a load-more list and opens EventActivity for
 * the tapped item. Each row shows the image, name, publisher, formatted time, status text and
 * address. The bound item travels from onBindViewHolder to onClick as a tag on the row container.
 */
package com.velnovel.ltandroid.ui.user.adapter;

import android.content.Context;
import android.view.View;

import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.listadapter.recyclerview.ViewHolder;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.model.entity.Promote;
import com.velnovel.ltandroid.ui.event.EventActivity;
import com.velnovel.ltandroid.utils.RelativeDateFormat;

/**
 * 个人资料--我的动弹
 */
public class PersonEventAdapter<T> extends BaseLoadMoreRecyclerAdapter<T> implements View.OnClickListener {

    /**
     * One formatter is kept for the adapter and reused by every bind to turn the promote time into
     * text.
     */
    RelativeDateFormat format = new RelativeDateFormat();

    public PersonEventAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_person_event;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Promote bean = (Promote) mList.get(position);

        ImageHelper.loadImageToView(context, bean.getFilePath(), holder.getImageView(R.id.mIvImage));

        holder.setTextView(R.id.mTvTitle,bean.getName());
        // The publisher line is set only when a user is present; a null user empties it.
        if(bean.getUser() != null) {
            holder.setTextView(R.id.mTvPublisher, bean.getUser().getNickname() + " 发布");
        } else {
            holder.setTextView(R.id.mTvPublisher, "");
        }

        holder.setTextView(R.id.mTvTime, format.format(bean.getPromoteAt()));
        // The countdown view shows the item's status string rather than a time computed here.
        holder.setTextView(R.id.mTvTimeCountDown, bean.getStatusString());

        holder.setTextView(R.id.mTvLocation,bean.getPromoteAddress());

        View mRlContent = holder.get(R.id.mRlContent);
        // The tag is keyed by the container's own id and rewritten on each bind, so a recycled row
        // always hands the current Promote to onClick.
        mRlContent.setTag(R.id.mRlContent,bean);
        mRlContent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mRlContent:
                Promote bean = (Promote) v.getTag(R.id.mRlContent);
                EventActivity.actionStart(context, bean);
                break;
        }
    }
}
