/*
 * Process-wide setup that runs once when the application starts. It sets up share and statistics
 * through UmengHelper and initialises the HttpHelper singleton. It then saves a device identifier
 * and initialises DBFlow. The application context is passed so these long-lived parts hold no
 * activity.
 */
package com.velnovel.ltandroid.base;

import android.app.Application;

import com.velnovel.ltandroid.helper.UmengHelper;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.utils.UserSPUtils;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化友盟分享
        UmengHelper.initUMShare(getApplicationContext(), true);

        // 初始化友盟统计数据功能
        UmengHelper.initUMStatistics(getApplicationContext(), true);

        // 初始化 Http 框架
        HttpHelper.getInstance().init(getApplicationContext());
        // 保存设备唯一标识码
        UserSPUtils.saveDeviceMD5(getApplicationContext());

        // 初始化 DBFlow 数据库
        FlowManager.init(new FlowConfig.Builder(this).build());
    }

}
