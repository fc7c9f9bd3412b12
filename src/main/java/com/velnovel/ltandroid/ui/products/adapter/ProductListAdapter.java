/*
 * Shows one product per row with its image, name, price-quote count and favorite count, using the
 * load-more base adapter. Tapping a row's content area opens ProductInfoActivity for that product,
 * which is read back from the view tag.
 */
package com.velnovel.ltandroid.ui.products.adapter;

import android.content.Context;
import android.view.View;

import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.listadapter.recyclerview.ViewHolder;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.model.entity.Product;
import com.velnovel.ltandroid.ui.products.ProductInfoActivity;

public class ProductListAdapter<T> extends BaseLoadMoreRecyclerAdapter<T> implements View.OnClickListener {

    public ProductListAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_product_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast requires every item in mList to be a Product, whatever T is.
        Product bean = (Product) mList.get(position);
        ImageHelper.loadImageToView(context, bean.getFilePath(), holder.getImageView(R.id.mIvHead));
        holder.setTextView(R.id.mTvTitle, bean.getName());
        // Each count is followed by a fixed label; for example, a price count of 5 shows as 5 and
        // then the quote label.
        holder.setTextView(R.id.mTvPublishNum, bean.getPriceCount() + "条商家报价");
        holder.setTextView(R.id.mTvCollect, bean.getFavoriteCount() + "收藏");

        View mRlContent = holder.get(R.id.mRlContent);
        // Keeps the bound product on the view, so a tap opens the right item even after the view
        // is reused for another row.
        mRlContent.setTag(R.id.mRlContent, bean);
        mRlContent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mRlContent:
                Product bean = (Product) v.getTag(R.id.mRlContent);
                // Opens the detail screen for the product read back from the tag.
                ProductInfoActivity.actionStart(context, bean);
                break;
        }
    }
}
