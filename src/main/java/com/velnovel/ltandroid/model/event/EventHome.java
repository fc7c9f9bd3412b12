/*
 * Holds the slide list for the event home page and hands it back through its only getter.
 */
package com.velnovel.ltandroid.model.event;

import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.SlidesBean;

import java.util.List;

/**
 * 活动首页 - 轮播图
 */
public class EventHome extends BaseEntity {

    private List<SlidesBean> slides;

    public List<SlidesBean> getSlides() {
        return slides;
    }
}
