/*
 * Holds the news home page data: the carousel slides and the news categories, each list null until
 * filled.
 */
package com.velnovel.ltandroid.model;

import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.SlidesBean;

import java.util.List;

/**
 * 资讯首页 - 轮播图与资讯分类
 */
public class Index extends BaseEntity {

    private List<SlidesBean> slides;
    private List<CategoriesBean> categories;

    public List<SlidesBean> getSlides() {
        return slides;
    }

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    /**
     * 资讯分类, 每个分类一页
     */
    public static class CategoriesBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
