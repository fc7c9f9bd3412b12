/*
 * Shows product categories in a grid-style list with a circular image and a name. Taps on the
 * mLlContent child view open ProductListActivity for that Category. The bean travels from binding
 * to onClick as the view's plain tag.
 */
package com.velnovel.ltandroid.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.velnovel.listadapter.recyclerview.BasicAdapter;
import com.velnovel.listadapter.recyclerview.ViewHolder;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.model.entity.Category;
import com.velnovel.ltandroid.ui.products.ProductListActivity;

public class HomeProductsAdapter<T> extends BasicAdapter<T> implements View.OnClickListener {


    public HomeProductsAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_home_product;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The adapter must be filled with Category objects, or this cast throws.
        Category bean = (Category) list.get(position);
        holder.getTextView(R.id.mTvName).setText(bean.getName());
        ImageHelper.loadCircleImageToView(context, bean.getFilePath(), holder.getImageView(R.id.mIvHead));

        // The listener and tag sit on the mLlContent child, not the row root, so the id check in
        // onClick matches this view.
        View view = holder.get(R.id.mLlContent);
        view.setTag(bean);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLlContent:
                // This is the unkeyed tag, which matches the plain setTag(bean) made while
                // binding.
                Category bean = (Category) v.getTag();
                ProductListActivity.actionStart(context, bean);
                break;
        }
    }
}
