/*
 * Binds product search results into load-more list rows: name, merchant-quote count, image and
 * favorite count. The product is tagged onto the content view, so the shared click handler opens
 * the product detail screen for the tapped row.
 */
package com.velnovel.ltandroid.ui.search.adapter;

import android.content.Context;
import android.view.View;

import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.listadapter.recyclerview.ViewHolder;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.model.entity.Product;
import com.velnovel.ltandroid.ui.products.ProductInfoActivity;

public class SearchProductListAdapter<T> extends BaseLoadMoreRecyclerAdapter<T> implements View.OnClickListener  {

    public SearchProductListAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_search_product;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Product bean = (Product) mList.get(position);

        holder.getTextView(R.id.mTvTitle).setText(bean.getName());
        holder.getTextView(R.id.mTvScanNum).setText(bean.getPriceCount()+"条商家报价");
        ImageHelper.loadImageToView(context,bean.getFilePath(),holder.getImageView(R.id.mIvImage));
        // In this layout the mTvTime view shows the favorite count, not a date. No date formatter
        // is used, which is why this adapter has no formatter field.
        holder.getTextView(R.id.mTvTime).setText(bean.getFavoriteCount()+"收藏");

        View contentView = holder.get(R.id.mRlContent);
        contentView.setOnClickListener(this);
        contentView.setTag(R.id.mRlContent, bean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mRlContent:
                // The tag holds the Product set during bind, keyed by the same view id.
                Product bean = (Product) v.getTag(R.id.mRlContent);
                ProductInfoActivity.actionStart(context,bean);
                break;
        }
    }

}
