/*
 * Shows a list of image URLs as a grid of cells and opens the large image viewer on a tap. The
 * adapter is the one click listener for every cell. onBindViewHolder stores each cell's position
 * as a view tag under R.id.mRlContent, and onClick reads that tag back to open the viewer at that
 * image with the whole list.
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
import com.velnovel.ltandroid.ui.answers.ViewImageActivity;

import java.util.ArrayList;

/**
 * Describe: 问题、回答的图片网格, 点击查看大图
 */
public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<String> mData;

    public ImagesAdapter(Context context, ArrayList<String> datas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        // A null list becomes an empty one, so getItemCount and get never meet null.
        this.mData = datas == null ? new ArrayList<String>() : datas;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_answers_images_upload, parent, false);
        // One shared listener for every cell, so the tapped position must come from the view's tag
        // rather than from the listener.
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // holder.itemView here is the ImageView field declared in ViewHolder, which hides the base
        // class's root itemView. The tag on the next line is set on that ImageView.
        ImageHelper.loadImageToView(context, mData.get(position), holder.itemView);
        holder.itemView.setTag(R.id.mRlContent, position);
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag(R.id.mRlContent);
        // The context is cast to Activity, so the adapter must be built with an Activity context.
        // The full list and the tapped index go to the viewer.
        ViewImageActivity.actionStart((Activity) context, mData, position, ViewImageActivity.IMAGE_TYPE_HTTP, 123, false, ViewImageActivity.TYPE_LIST);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView itemView;

        public ViewHolder(View view) {
            super(view);
            itemView = (ImageView) view.findViewById(R.id.itemView);
        }
    }
}
