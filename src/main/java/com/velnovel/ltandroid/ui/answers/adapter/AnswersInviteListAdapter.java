/*
 * Binds answer entries for the invite list: avatar, nickname, praise count, a praise icon chosen
 * by canPraise and the content, with no time shown. Each row root carries its entity as a tag. A
 * tap opens the answer detail screen with that entity and the question bean from the hosting
 * AnswersQuestionsActivity, which the context must be.
 */
package com.velnovel.ltandroid.ui.answers.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.listadapter.recyclerview.ViewHolder;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.model.answers.AnswersList;
import com.velnovel.ltandroid.ui.answers.AnswersAnswersActivity;
import com.velnovel.ltandroid.ui.answers.AnswersQuestionsActivity;

/**
 * Describe: 邀请回答列表
 */
public class AnswersInviteListAdapter<T> extends BaseLoadMoreRecyclerAdapter<T> implements View.OnClickListener {

    public AnswersInviteListAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(@LayoutRes int viewType) {
        return R.layout.item_answers_invite;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // List items must be AnswersEntity objects for this cast to hold.
        AnswersList.AnswersEntity bean = (AnswersList.AnswersEntity) mList.get(position);
        ImageView mIvPortrait = holder.getImageView(R.id.mIvPortrait);
        ImageHelper.loadImageToView(context, bean.getUser().getFilePath(), mIvPortrait);
        holder.getTextView(R.id.mTvName).setText(bean.getUser().getNickname());
        holder.getTextView(R.id.mTvZanCount).setText(String.valueOf(bean.getPraiseCount()));
        // canPraise picks between the pressed-style and plain praise drawables.
        if (bean.isCanPraise()) {
            holder.getImageView(R.id.mIvZan).setImageResource(R.drawable.btn_zan_press);
        } else {
            holder.getImageView(R.id.mIvZan).setImageResource(R.drawable.btn_zan);
        }
        holder.getTextView(R.id.mTvContent).setText(bean.getContent());

        holder.getConvertView().setOnClickListener(this);
        // The tag lets onClick recover the entity directly; onClick only acts when the root's id
        // is mRlContent.
        holder.getConvertView().setTag(R.id.mRlContent, bean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mRlContent:
                AnswersList.AnswersEntity bean = (AnswersList.AnswersEntity) v.getTag(R.id.mRlContent);
                // Reads the question bean by casting the context, so this adapter only works
                // inside AnswersQuestionsActivity.
                AnswersAnswersActivity.actionStart(context, bean, ((AnswersQuestionsActivity) context).bean);
                break;
            default:
                break;
        }
    }
}
