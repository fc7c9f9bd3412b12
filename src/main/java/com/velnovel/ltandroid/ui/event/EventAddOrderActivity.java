/*
 * Lets the user choose how many tickets to buy for one event, from 1 to 100, and then go on to
 * payment. The event arrives as a Parcelable extra: actionStart sets it and initExtraIntent reads
 * it back. initView then fills the header from that event. The count is held both in inputNum and
 * in the edit box: the plus and minus buttons change inputNum and write it into the box, and the
 * box's text watcher parses it back, clamps it, toggles the buttons and refreshes the total.
 */
package com.velnovel.ltandroid.ui.event;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityEventAddOrderBinding;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.model.event.EventShow;
import com.velnovel.ltandroid.utils.RelativeDateFormat;

public class EventAddOrderActivity extends BaseActivity<ActivityEventAddOrderBinding>{
    private static final String PARAM_BEAN = "param_bean";
    private NavBarHelper navBarHelper;
    //输入的数量
    private int inputNum = 1;
    /**
     * Event shown on this page; initView and checkInputNum read it, so initExtraIntent must have
     * set it before they run.
     */
    private EventShow bean;
    private RelativeDateFormat dateFormat = new RelativeDateFormat();

    @Override
    protected int initContentView() {
        return R.layout.activity_event_add_order;
    }

    @Override
    protected void initView() {
        navBarHelper = new NavBarHelper.Builder()
                .builderActivity(this)
                .builderClickLister(this)
                .builderToolbar(binding.mTitle)
                .builderCenterString("活动购票")
                .builderLeftIcon(R.drawable.select_back_btn)
                .createNormal();

        // The count starts at 1, the lower bound, so minus begins disabled until checkInputNum
        // sees a higher count.
        binding.mIvMinus.setEnabled(false);
        // Shows only the first image path, so the event must carry at least one.
        ImageHelper.loadImageToView(this, bean.getPromote().getFilePaths().get(0), binding.mIvImage);
        binding.mTvTitle.setText(bean.getPromote().getName());
        binding.mTvPriceUnit.setText("¥"+bean.getPromote().getPrice());
        binding.mTvTime.setText(dateFormat.format(bean.getPromote().getPromoteAt()));
        binding.mTvLocation.setText(bean.getPromote().getPromoteAddress());
    }

    @Override
    protected void initListener() {
        binding.mIvAdd.setOnClickListener(this);
        binding.mIvMinus.setOnClickListener(this);
        binding.mTvDone.setOnClickListener(this);
        binding.mEtOrderCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(binding.mEtOrderCount.getText().toString().trim())){
                    inputNum = Integer.parseInt(binding.mEtOrderCount.getText().toString());
                    // Strips a leading zero: "05" has two characters but a value under 10, so it
                    // is rewritten as "5". That setText runs this watcher again, and the
                    // one-character text then goes through checkInputNum.
                    if ((binding.mEtOrderCount.getText().toString().trim().length()==2&&inputNum<10)
                            ||(binding.mEtOrderCount.getText().toString().trim().length()==3&&inputNum<100)){
                        binding.mEtOrderCount.setText(inputNum+"");
                    }else{
                        // Any other text, such as "150", is clamped to 100 and written back; the
                        // rewrite re-enters the watcher, where 100 needs no further change.
                        checkInputNum();
                    }
                }else{
                    // An emptied box falls back to 1; writing "1" re-enters the watcher, which
                    // then updates the buttons and the total.
                    inputNum = 1;
                    binding.mEtOrderCount.setText(inputNum+"");
                }
            }
        });
    }

    /**
     * 检查输入文字是否合法
     */
    private void checkInputNum() {
        if (inputNum < 1){
            inputNum = 1;
            binding.mEtOrderCount.setText(""+inputNum);
        }else if (inputNum>100){
            inputNum = 100;
            binding.mEtOrderCount.setText(""+inputNum);
            showToast("超出最大购买数量,最多购买100份");
        }
        if (inputNum==1){
            binding.mIvMinus.setEnabled(false);
        }else{
            binding.mIvMinus.setEnabled(true);
        }
        if (inputNum==100){
            binding.mIvAdd.setEnabled(false);
        }else{
            binding.mIvAdd.setEnabled(true);
        }
        // The total is only recomputed here, as count times unit price, so it follows every change
        // to the box.
        binding.mTvPayAmount.setText("合计：¥"+(inputNum*bean.getPromote().getPrice()));
    }

    @Override
    protected void normalOnClick(View v) {
        switch (v.getId()){
            case R.id.mImLeftIcon:
                finish();
                break;
            case R.id.mIvAdd:
                // Only inputNum and the box change here; the text watcher then bounds the value
                // and updates the buttons and total.
                inputNum++;
                binding.mEtOrderCount.setText(""+inputNum);
                break;
            case R.id.mIvMinus:
                inputNum--;
                binding.mEtOrderCount.setText(""+inputNum);
                break;
        }
    }

    @Override
    protected void checkNetWorkOnClick(View v) {
        switch (v.getId()){
            case R.id.mImLeftIcon:

                break;
            case R.id.mTvDone:
                startActivity(new Intent(this, EventPayActivity.class));
                break;
        }
    }

    /**
     * 活动购票
     * @param context
     * @param bean
     */
    public static void actionStart(Context context, EventShow bean){
        Intent intent = new Intent(context,EventAddOrderActivity.class);
        // Stored under PARAM_BEAN, the same key initExtraIntent reads back.
        intent.putExtra(PARAM_BEAN,bean);
        context.startActivity(intent);
    }

    @Override
    protected void initExtraIntent() {
        bean = getIntent().getParcelableExtra(PARAM_BEAN);
    }
}
