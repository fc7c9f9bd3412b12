/*
 * Shows the message screen: a toolbar with a back icon and a centred "消息" title over a
 * RecyclerView backed by a MessageAdapter. The toolbar is built with this activity as its click
 * listener, so the back icon's click reaches normalOnClick and closes the screen.
 */
package com.velnovel.ltandroid.ui.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityMessageBinding;
import com.velnovel.ltandroid.helper.NavBarHelper;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity<ActivityMessageBinding>{

    /**
     * Created in initAdapter with no items supplied here, so the list shows whatever the base
     * adapter holds by default.
     */
    private MessageAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        // Registering this activity as the click listener is what routes the left icon's clicks
        // into normalOnClick below.
        new NavBarHelper.Builder().builderActivity(this).builderClickLister(this)
                .builderToolbar(binding.mTitle)
                .builderLeftIcon(R.drawable.select_back_btn)
                .builderCenterString("消息").createNormal();
    }

    @Override
    protected void normalOnClick(View v) {
        switch (v.getId()){
            case R.id.mImLeftIcon:
                finish();
                break;
        }
    }

    @Override
    protected void initAdapter() {
        // The adapter is created with no type argument and no data.
        adapter =new MessageAdapter(this);
        binding.mRecyclerView.setAdapter(adapter);
    }

    /**
     * Needs no extras, unlike the other screens here, so any Context can open it directly.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }
}
