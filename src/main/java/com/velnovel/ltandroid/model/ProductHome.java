/*
 * Reply for the product library home: the list of product categories, each shown as a tile.
 */
package com.velnovel.ltandroid.model;

import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.Category;

import java.util.List;

/**
 * 产品库首页 - 产品分类
 */
public class ProductHome extends BaseEntity {

    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }
}
