/*
 * Builds one TextView tag per string for a FlowLayout of hot search words; tapping a tag posts a
 * SearchMessage on RxBus with that tag's text. The adapter is the shared click listener, so each
 * tag's word travels in its view tag.
 */
package com.velnovel.ltandroid.ui.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.model.message.SearchMessage;
import com.velnovel.ltandroid.utils.RxBus;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class HotTagAdapter<T> extends TagAdapter<T> implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;

    public HotTagAdapter(Context context, List<T> datas) {
        super(datas);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, T bean) {
        // Items must be Strings; the cast fails for any other element type.
        final String hotWord = (String) bean;
        TextView tagView = (TextView) inflater.inflate(R.layout.item_hot_tag, parent, false);
        tagView.setText(hotWord);
        tagView.setOnClickListener(this);
        tagView.setTag(hotWord);
        return tagView;
    }

    @Override
    public void onClick(View view) {
        RxBus.sendMessage(new SearchMessage(true, (String) view.getTag()));
    }
}
