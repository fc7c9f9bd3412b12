/*
 * Loads network images into ImageView widgets through Glide, caching them on disk and
 * center-cropping each one. The three loadImageToView overloads differ only in what Glide.with
 * receives, which ties the request to that Context, Activity or Fragment lifecycle, and then all
 * share request. loadCircleImageToView builds its own chain that adds a circular crop.
 */
package com.velnovel.ltandroid.helper;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Glide 封装的http图片加载工具
 */
public class ImageHelper {

    public static void loadImageToView(Context context, String url, ImageView view) {
        request(Glide.with(context), url, view);
    }

    public static void loadImageToView(Activity activity, String url, ImageView view) {
        request(Glide.with(activity), url, view);
    }

    public static void loadImageToView(Fragment fragment, String url, ImageView view) {
        request(Glide.with(fragment), url, view);
    }

    /**
     * 加载圆形图片
     * @param context
     * @param url
     * @param view
     */
    public static void loadCircleImageToView(Context context, String url, ImageView view){
        // A null or empty url skips loading, so the view keeps whatever it showed before.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(view.getContext().getApplicationContext()))
                    .into(view);
        }
    }

    /**
     * DiskCacheStrategy.ALL keeps both the downloaded source and the cropped result on disk.
     */
    private static void request(RequestManager requestManager, String url, ImageView view){
        if (!TextUtils.isEmpty(url)) {
            requestManager.load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(view);
        }
    }
}
