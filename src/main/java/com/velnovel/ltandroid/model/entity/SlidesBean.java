/*
 * One carousel slide, holding only the image path to show.
 */
package com.velnovel.ltandroid.model.entity;

/**
 * 轮播图
 */
public class SlidesBean {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
