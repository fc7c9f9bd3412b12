/*
 * Binds Question items from the load-more list into answer rows showing title, answer count and
 * formatted publish time, and opens AnswersQuestionsActivity for the tapped question. The adapter
 * is the listener for every row, so each question is stored as a keyed tag on its row's content
 * view and read back on click.
 */
package com.velnovel.ltandroid.ui.search.adapter;

import android.content.Context;
import android.view.View;

import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.listadapter.recyclerview.ViewHolder;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.model.entity.Question;
import com.velnovel.ltandroid.ui.answers.AnswersQuestionsActivity;
import com.velnovel.ltandroid.utils.RelativeDateFormat;

public class SearchAnswerListAdapter<T> extends BaseLoadMoreRecyclerAdapter<T> implements View.OnClickListener {
  private RelativeDateFormat dateFormat = new RelativeDateFormat();

  public SearchAnswerListAdapter(Context context) {
    super(context);
  }

  @Override
  public int onCreateViewLayoutID(int viewType) {
    return R.layout.item_search_answers;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // mList items must be Question objects; the cast fails for any other type.
    Question bean = (Question) mList.get(position);
    holder.setTextView(R.id.mTvTitle, bean.getTitle());
    holder.setTextView(R.id.mTvAnswerNum, bean.getAnswerCount() + "人回答");
    holder.setTextView(R.id.mTvPublishTime, "发布时间：" + dateFormat.format(bean.getCreatedAt()));
    View contentView = holder.get(R.id.mRlContent);
    contentView.setTag(R.id.mRlContent, bean);
    contentView.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.mRlContent:
        Question question = (Question) v.getTag(R.id.mRlContent);
        AnswersQuestionsActivity.actionStart(context, question);
        break;

    }
  }
}
