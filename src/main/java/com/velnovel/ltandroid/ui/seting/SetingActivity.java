/*
 * Shows the settings screen: a toolbar with a back icon and title, a set of rows and a logout
 * button, all using the activity as click listener. Clicks are matched by view id in the two
 * BaseActivity click hooks. The back icon closes the screen. Logout asks for confirmation in a
 * dialog and then hands off to LogoutUtil. In checkNetWorkOnClick only the version-check row has a
 * case, and it closes the screen. The account, cache and feedback rows registered here have no
 * case in either switch.
 */
package com.velnovel.ltandroid.ui.seting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivitySetingBinding;
import com.velnovel.ltandroid.helper.NavBarHelper;

/**
 * 类介绍：设置页面
 */
public class SetingActivity extends BaseActivity<ActivitySetingBinding> {
    @Override
    protected int initContentView() {
        return R.layout.activity_seting;
    }

    @Override
    protected void initView() {
        // The activity is passed as the toolbar's click listener, and normalOnClick's mImLeftIcon
        // case closes the screen.
        new NavBarHelper.Builder()
                .builderActivity(this)//上下文对像
                .builderClickLister(this)//控件单击事件
                .builderToolbar(binding.mTitle)//传入要设置的toolBar
                .builderLeftIcon(R.drawable.select_back_btn)
                .builderCenterString("设置")
                .createNormal();

        // Clicks on these views come back to this activity and are matched by id in normalOnClick
        // or checkNetWorkOnClick below.
        binding.mLayoutAccountAndSecurity.setOnClickListener(this);
        binding.mLayoutCheckVersion.setOnClickListener(this);
        binding.mLayoutClearCache.setOnClickListener(this);
        binding.mLayoutFeedbackAndHelp.setOnClickListener(this);
        binding.mTvLogout.setOnClickListener(this);
    }

    @Override
    protected void normalOnClick(View v) {
        switch (v.getId()){
            case R.id.mImLeftIcon:
                finish();
                break;
            case R.id.mTvLogout:
                // Logout only runs from the positive button. The negative button just dismisses
                // the dialog, so the session is left as it was.
                new AlertDialog.Builder(this)  //创建对话款对像
                        .setTitle("退出登录") //设置对话框标题
                        .setMessage("是否确认退出登录?") //设置显示内容
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {  //为确定按钮添加事件
                            @Override
                            public void onClick(DialogInterface dialoginterface, int i) {
                                // SetingActivity.this is required here because a plain this would
                                // be the anonymous listener, not an Activity.
                                LogoutUtil.logout(SetingActivity.this);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {  //为取消按钮添加事件
                    @Override
                    public void onClick(DialogInterface dialoginterface, int i) {
                        dialoginterface.dismiss();
                    }
                }).show();//显示
                break;
            default:
                break;
        }
    }

    @Override
    protected void checkNetWorkOnClick(View v) {
        switch (v.getId()){
            // This row closes the settings screen rather than opening another one.
            case R.id.mLayoutCheckVersion:
                finish();
                break;
            default:
                break;
        }
    }

    /* Activity启动方法 */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SetingActivity.class);
        context.startActivity(intent);
    }
}
