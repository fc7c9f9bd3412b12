/*
 * Binds each Question in the load-more list to a row. The row shows the asker's portrait and
 * nickname, the title and content, and the answer and favourite counts. The row root gets this
 * adapter as its click listener and carries the Question as a tag under the mRlContent key.
 * onClick reads that tag back and opens AnswersQuestionsActivity with it.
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
import com.velnovel.ltandroid.model.entity.Question;
import com.velnovel.ltandroid.ui.answers.AnswersQuestionsActivity;

public class HomeAnswersCategoryAdapter<T> extends BaseLoadMoreRecyclerAdapter<T> implements View.OnClickListener {

    public HomeAnswersCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(@LayoutRes int viewType) {
        return R.layout.item_home_answers_category;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // mList holds T, so this cast needs the adapter to be filled with Question objects; any
        // other type throws ClassCastException here.
        Question bean = (Question) mList.get(position);
        ImageView mIvPortrait = holder.getImageView(R.id.mIvPortrait);
        ImageHelper.loadImageToView(context, bean.getUser().getFilePath(), mIvPortrait);
        holder.getTextView(R.id.mTvName).setText(bean.getUser().getNickname());
        holder.getTextView(R.id.mTvTitle).setText(bean.getTitle());
        holder.getTextView(R.id.mTvContent).setText(bean.getContent());
        holder.getTextView(R.id.mTvAnswersNum).setText(bean.getAnswerCount() + " 回答");
        holder.getTextView(R.id.mTvFavoriteNum).setText(bean.getFavoriteCount() + " 收藏");

        holder.getConvertView().setOnClickListener(this);
        // The tag key is the same id onClick switches on, so one constant both selects the case
        // and finds the bean.
        holder.getConvertView().setTag(R.id.mRlContent, bean);
    }

    @Override
    public void onClick(View v) {
        // Only a view whose id is mRlContent is handled, so the row layout's root view must carry
        // that id or taps do nothing.
        switch (v.getId()) {
            case R.id.mRlContent:
                Question bean = (Question) v.getTag(R.id.mRlContent);
                AnswersQuestionsActivity.actionStart(context, bean);
                break;
        }
    }
}
