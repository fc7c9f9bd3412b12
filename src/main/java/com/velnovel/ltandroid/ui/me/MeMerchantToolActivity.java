/*
 * Builds a merchant tools screen with a titled toolbar, a back icon and two tappable rows, and
 * routes their clicks. The activity itself is passed to the nav bar helper and to both rows as the
 * click listener, and normalOnClick then branches on the clicked view's id: back closes the
 * screen, and the shop-application row opens MeApplyShopAddInfoActivity.
 */
package com.velnovel.ltandroid.ui.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityMeMerchantToolBinding;
import com.velnovel.ltandroid.helper.NavBarHelper;

public class MeMerchantToolActivity extends BaseActivity<ActivityMeMerchantToolBinding> {

    @Override
    protected int initContentView() {
        return R.layout.activity_me_merchant_tool;
    }

    @Override
    protected void initView() {
        new NavBarHelper.Builder()
                .builderActivity(this)
                .builderClickLister(this)
                .builderToolbar(binding.mTitle)
                .builderCenterString("商家工具")
                .builderLeftIcon(R.drawable.select_back_btn)
                .createNormal();
        binding.mLayoutApplyShop.setOnClickListener(this);
        binding.mLayoutScan.setOnClickListener(this);
    }

    @Override
    protected void normalOnClick(View v) {
        // Each case matches one view id. An id with no case here does nothing.
        switch (v.getId()) {
            case R.id.mImLeftIcon:
                finish();
                break;
            case R.id.mLayoutApplyShop:
                MeApplyShopAddInfoActivity.actionStart(this);
                break;
        }
    }

    /**
     * Static launcher that starts this screen with no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MeMerchantToolActivity.class);
        context.startActivity(intent);
    }
}
