/*
 * Holds the subcategories of one category for the product list filter, each an id and name pair
 * with only getters.
 */
package com.velnovel.ltandroid.model;

import com.velnovel.ltandroid.model.entity.BaseEntity;

import java.util.List;

/**
 * 产品列表筛选 - 某分类下的子分类
 */
public class CategoryList extends BaseEntity {

    private List<CategoriesBean> categories;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    /**
     * Unfilled fields keep Java defaults: id 0 and name null.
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
