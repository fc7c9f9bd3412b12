/*
 * Lists price quotes in a load-more recycler. Each row shows the quoting user's nickname, address
 * and round avatar, the price, and a relative creation time. Tapping the avatar opens
 * AnotherPersonActivity for that user's id, using the Price stored in the avatar's tag.
 */
package com.velnovel.ltandroid.ui.products.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.listadapter.recyclerview.ViewHolder;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.model.entity.Price;
import com.velnovel.ltandroid.ui.user.AnotherPersonActivity;
import com.velnovel.ltandroid.utils.RelativeDateFormat;

public class ProductPriceAdapter<T> extends BaseLoadMoreRecyclerAdapter<T> implements View.OnClickListener {

    /**
     * A single formatter is made in the constructor and reused for every row's creation time.
     */
    private RelativeDateFormat dateFormat;

    public ProductPriceAdapter(Context context) {
        super(context);
        dateFormat = new RelativeDateFormat();
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_product_price;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every field below except the price and time goes through getUser(), so each Price must
        // carry a user.
        Price bean = (Price) mList.get(position);
        holder.setTextView(R.id.mTvTitle, bean.getUser().getNickname());
        holder.setTextView(R.id.mTvContent, bean.getUser().getAddress());
        holder.setTextView(R.id.mTvPrice,  String.valueOf(bean.getPrice()));
        // The mRbPublicTime view in this layout shows the formatted creation time.
        holder.setTextView(R.id.mRbPublicTime, dateFormat.format(bean.getCreatedAt()));
        ImageView mIvHead = holder.getImageView(R.id.mIvHead);
        // Keeps the Price on the avatar, so onClick can find the user whose profile to open.
        mIvHead.setTag(R.id.mIvHead, bean);
        ImageHelper.loadCircleImageToView(context,bean.getUser().getFilePath(), mIvHead);
        mIvHead.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mIvHead:
                Price bean = (Price) v.getTag(R.id.mIvHead);
                // The user id is passed as a string to the profile screen.
                AnotherPersonActivity.actionStart(context, String.valueOf(bean.getUser().getUserId()));
                break;
        }
    }
}
