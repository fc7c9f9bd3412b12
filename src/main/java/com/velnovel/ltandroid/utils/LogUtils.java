package com.velnovel.ltandroid.utils;

import android.util.Log;

import com.velnovel.ltandroid.param.ConstantValue;

/**
 * 日志工具: 调试版输出到 Logcat, 统一使用一个 tag.
 */
public class LogUtils {

    private static final String TAG = "ltandroid";

    /**
     * Log refuses a null message, and callers pass e.g. Exception.getMessage(), so the text goes
     * through String.valueOf.
     */
    public static void e(String msg) {
        if (ConstantValue.isDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (ConstantValue.isDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
