/*
 * Shows picked image paths in a RecyclerView, followed by a trailing add cell, for the
 * question-adding screen. Binding tags each ImageView with its position. The click handler uses
 * that tag to either open the image viewer at that index or, on the trailing cell, call addImage
 * on the context. The second branch needs the context to implement IMethodCaller and the count to
 * be below the limit. Unlike the answer-side adapter, the context is checked with instanceof
 * rather than cast to one activity class, so any host implementing the interface can supply
 * images.
 */
package com.velnovel.ltandroid.ui.answers.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.ui.answers.AnswersQuestionsAddActivity;
import com.velnovel.ltandroid.ui.answers.ViewImageActivity;

import java.util.ArrayList;

/**
 * Describe: 上传图片adapter
 */
public class AnswersImagesUploadAdapter extends RecyclerView.Adapter<AnswersImagesUploadAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<String> mData;
    /**
     * The default of 3 is always overwritten by the constructor's limit.
     */
    public int mLimit = 3;

    public AnswersImagesUploadAdapter(Context context, ArrayList<String> datas, int limit) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        // Stores the caller's list reference, so the adapter and its caller share one list.
        this.mData = datas;
        this.mLimit = limit;
    }

    @Override
    public int getItemCount() {
        // The extra cell is the add button, e.g. 0 images give a single add cell at position 0.
        return mData.size() + 1;
    }

    /**
     * Clears and refills the shared list in place rather than swapping in a new one.
     */
    public void setData(ArrayList datas) {
        mData.clear();
        mData.addAll(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_answers_images_upload, parent, false);
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position < mData.size()) {
            ImageHelper.loadImageToView(context, mData.get(position), holder.itemView);
        } else {
            // With the list full, e.g. 3 of 3, the trailing cell shows the disabled icon.
            if (mData.size() == mLimit) {
                holder.itemView.setImageResource(R.drawable.btn_noupload);
            } else {
                holder.itemView.setImageResource(R.drawable.select_btn_uploadimg_press);
            }
        }
        // onClick reads this position tag to decide between viewing and adding.
        holder.itemView.setTag(R.id.mRlContent, position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.itemView:
                int position = (int) v.getTag(R.id.mRlContent);
                // Only the trailing add cell has a position equal to the list size.
                if (position == mData.size()) {
                    // If the context does not implement the interface, a tap on the add cell does
                    // nothing instead of throwing.
                    if (mData.size() != mLimit && context instanceof IMethodCaller) { //检查context是否实现了接口
                        ((AnswersImagesUploadAdapter.IMethodCaller) context).addImage();
                    }
                } else {
                    // Needs an Activity context and passes the question add screen's request code
                    // along with the full list and tapped index.
                    ViewImageActivity.actionStart((Activity) context, mData, position, ViewImageActivity.IMAGE_TYPE_SD, AnswersQuestionsAddActivity.REQUEST_CODE, true, ViewImageActivity.TYPE_LIST);
                }
                break;
            default:
                break;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Hides the base ViewHolder's itemView, so in this adapter the name means the ImageView.
         */
        public final ImageView itemView;

        public ViewHolder(View view) {
            super(view);
            itemView = (ImageView) view.findViewById(R.id.itemView);
        }
    }

    /**
     * Implemented by the hosting context to start picking a new image when the add cell is tapped
     * below the limit.
     */
    public interface IMethodCaller {
        /**
         * 添加图片
         */
        void addImage();
    }
}
