/*
 * Shows the event payment page; it only gives the base activity its layout and adds no behaviour.
 */
package com.velnovel.ltandroid.ui.event;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityEventPayBinding;

/**
 * 活动支付页
 */
public class EventPayActivity extends BaseActivity<ActivityEventPayBinding> {
    @Override
    protected int initContentView() {
        return R.layout.activity_event_pay;
    }


}
