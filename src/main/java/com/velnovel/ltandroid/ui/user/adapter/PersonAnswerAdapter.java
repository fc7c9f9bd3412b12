/*
 * Binds a user's answers into a load-more RecyclerView list, one item_person_answer row per
 * Answer, with the answer content as the row title. Each bind stores the row's Answer on the
 * clickable container, so a tap can fetch the item for the row that was actually touched.
 */
package com.velnovel.ltandroid.ui.user.adapter;

import android.content.Context;
import android.view.View;

import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.listadapter.recyclerview.ViewHolder;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.model.entity.Answer;

/**
 * 个人资料--我的回答
 */
public class PersonAnswerAdapter<T> extends BaseLoadMoreRecyclerAdapter<T> implements View.OnClickListener {

    public PersonAnswerAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_person_answer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The list is typed T, but every item is cast to Answer, so only Answer items may be
        // added.
        Answer bean = (Answer) mList.get(position);

        holder.setTextView(R.id.mTvTitle,bean.getContent());

        View mLlContent = holder.get(R.id.mLlContent);
        mLlContent.setTag(R.id.mLlContent,bean);
        mLlContent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLlContent:
                @SuppressWarnings("unused")
                Answer bean = (Answer) v.getTag(R.id.mLlContent);
                break;
        }
    }
}
