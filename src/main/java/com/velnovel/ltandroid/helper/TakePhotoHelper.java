/*
 * Supplies shared crop settings for photo picking and capture; each call builds a new CropOptions,
 * so no instance is shared between callers.
 */
package com.velnovel.ltandroid.helper;

import com.jph.takephoto.model.CropOptions;

/**
 * 拍照/相册选图的公共设置
 */
public class TakePhotoHelper {

    /**
     * 头像裁剪：居中裁成正方形，输出 800x800
     */
    public static CropOptions getCropOptions() {
        return new CropOptions.Builder()
                .setAspectX(1)
                .setAspectY(1)
                .setOutputX(800)
                .setOutputY(800)
                .create();
    }
}
