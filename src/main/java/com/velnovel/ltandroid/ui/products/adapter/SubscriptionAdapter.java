/*
 * Fills the brand popup with one name row per trademark, using the same row layout as the category
 * list. Tapping a row posts a SubscriptionMessage with the brand's id, which ProductListActivity
 * stores as trademarkId and then reloads.
 */
package com.velnovel.ltandroid.ui.products.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velnovel.listadapter.recyclerview.BasicAdapter;
import com.velnovel.listadapter.recyclerview.ViewHolder;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.model.TrademarkList;
import com.velnovel.ltandroid.ui.products.message.SubscriptionMessage;
import com.velnovel.ltandroid.utils.RxBus;

public class SubscriptionAdapter<T> extends BasicAdapter<T> implements View.OnClickListener {

    public SubscriptionAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_category_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast requires every item in the inherited list to be a TrademarksBean, whatever T
        // is.
        TrademarkList.TrademarksBean bean = (TrademarkList.TrademarksBean) list.get(position);
        TextView mTvName = holder.getTextView(R.id.mTvName);
        mTvName.setText(bean.getName());
        // Keeps the brand on the view, so onClick can read it without knowing the position.
        mTvName.setTag(R.id.mTvName, bean);
        mTvName.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvName:
                TrademarkList.TrademarksBean bean = (TrademarkList.TrademarksBean) v.getTag(R.id.mTvName);
                // The brand id is sent as a string; ProductListActivity passes it as the
                // trademarkId parameter on the next product request.
                RxBus.sendMessage(new SubscriptionMessage(
                        String.valueOf(bean.getId())
                ));
                break;
        }
    }
}
