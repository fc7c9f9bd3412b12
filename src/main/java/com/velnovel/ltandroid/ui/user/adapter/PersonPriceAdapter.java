/*
 * Binds a user's price inquiries into a load-more list, showing the linked product's image and
 * name plus the inquiry price for each Price item. Rows are tagged with their Price so the click
 * handler can read back the item for the touched row.
 */
package com.velnovel.ltandroid.ui.user.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.listadapter.recyclerview.ViewHolder;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.model.entity.Price;
import com.velnovel.ltandroid.model.entity.Product;

/**
 * 询价page fragment适配器
 */
public class PersonPriceAdapter<T> extends BaseLoadMoreRecyclerAdapter<T> implements View.OnClickListener {

    public PersonPriceAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_person_price;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Every item is cast to Price; an item of another type fails with a ClassCastException
        // during binding.
        Price bean = (Price) mList.get(position);

        Product product = bean.getProduct();

        // Without a product, the image and title are emptied; the price below is always set.
        if (product != null) {
            ImageHelper.loadImageToView(context,
                    product.getFilePath(), holder.getImageView(R.id.mIvHead));

            holder.setTextView(R.id.mTvTitle, product.getName());
        } else {
            // Clearing the image matters because holders are recycled: without it, a row reused
            // from a product row would keep showing that earlier product's image.
            Glide.clear(holder.getImageView(R.id.mIvHead));
            holder.setTextView(R.id.mTvTitle, "");
        }

        holder.setTextView(R.id.mTvPrice, String.valueOf(bean.getPrice()));

        View mRlContent = holder.get(R.id.mRlContent);
        // Tagging on every bind replaces whatever Price a recycled holder carried before.
        mRlContent.setTag(R.id.mRlContent,bean);
        mRlContent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mRlContent:
                @SuppressWarnings("unused")
                Price bean = (Price) v.getTag(R.id.mRlContent);
                break;
        }
    }
}
