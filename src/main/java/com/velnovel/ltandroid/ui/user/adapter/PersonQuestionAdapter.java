/*
 * Binds a user's questions into a load-more list with title, content, answer count and favorite
 * count, and opens AnswersQuestionsActivity with the tapped Question. The Question is carried from
 * bind to click as a tag on the row container.
 */
package com.velnovel.ltandroid.ui.user.adapter;

import android.content.Context;
import android.view.View;

import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.listadapter.recyclerview.ViewHolder;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.model.entity.Question;
import com.velnovel.ltandroid.ui.answers.AnswersQuestionsActivity;

/**
 * 个人资料--我的提问
 */
public class PersonQuestionAdapter<T> extends BaseLoadMoreRecyclerAdapter<T> implements View.OnClickListener {


    public PersonQuestionAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_person_question;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Question bean = (Question) mList.get(position);

        holder.setTextView(R.id.mTvTitle,bean.getTitle());
        holder.setTextView(R.id.mTvContent,bean.getContent());

        // Each count is joined with its suffix, so an answer count of 3 shows as "3人回答" and 0
        // shows as "0人回答".
        holder.setTextView(R.id.mTvAnswersNum,bean.getAnswerCount() + "人回答");
        holder.setTextView(R.id.mTvFavoriteNum,bean.getFavoriteCount() + "人收藏");

        View mLlContent = holder.get(R.id.mLlContent);
        mLlContent.setTag(R.id.mLlContent,bean);
        mLlContent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLlContent:
                // The tag was set by the latest bind of this row, so the activity receives the
                // question currently shown.
                Question bean = (Question) v.getTag(R.id.mLlContent);
                AnswersQuestionsActivity.actionStart(context, bean);
                break;
        }
    }
}
