/*
 * Fills the category popup with one name row per CategoryList entry. Tapping a row posts a
 * CategoryMessage carrying that entry's id, which ProductListActivity uses as its new category
 * filter and then reloads.
 */
package com.velnovel.ltandroid.ui.products.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velnovel.listadapter.recyclerview.BasicAdapter;
import com.velnovel.listadapter.recyclerview.ViewHolder;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.model.CategoryList;
import com.velnovel.ltandroid.ui.products.message.CategoryMessage;
import com.velnovel.ltandroid.utils.RxBus;

public class CategoryAdapter<T> extends BasicAdapter<T> implements View.OnClickListener {

    public CategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_category_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast requires every item in the inherited list to be a CategoriesBean, whatever T
        // is.
        CategoryList.CategoriesBean bean = (CategoryList.CategoriesBean) list.get(position);
        TextView mTvName = holder.getTextView(R.id.mTvName);
        mTvName.setText(bean.getName());
        // Keeps the bean on the view under the row's id, so onClick can read it without knowing
        // the position.
        mTvName.setTag(R.id.mTvName, bean);
        mTvName.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvName:
                CategoryList.CategoriesBean bean = (CategoryList.CategoriesBean) v.getTag(R.id.mTvName);
                // The id is turned into a string; for example, id 12 becomes "12" and is then sent
                // as the categoryId parameter.
                RxBus.sendMessage(new CategoryMessage(
                        String.valueOf(bean.getId())
                ));
                break;
        }
    }
}
