/*
 * Reply for one news article's detail: the title, body text and image path, plus the detail page's
 * web address; all four are read-only strings with no setters.
 */
package com.velnovel.ltandroid.model;

import com.velnovel.ltandroid.model.entity.BaseEntity;

/**
 * 资讯详情信息
 */
public class NewShow extends BaseEntity {

    private String title;
    private String content;
    private String filePath;
    /**
     * 详情网页地址, 页面内展示与分享都用它
     */
    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
