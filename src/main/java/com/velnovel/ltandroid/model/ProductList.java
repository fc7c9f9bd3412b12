/*
 * One page of products from a list query, with the total number of matching products across all
 * pages.
 */
package com.velnovel.ltandroid.model;

import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.Product;

import java.util.List;

/**
 * 产品列表 - 查询结果信息
 */
public class ProductList extends BaseEntity {

    /**
     * Holds this page's products only.
     */
    private List<Product> product;
    /**
     * 记录总数 (全部页), 用于判断是否还有下一页
     */
    private int recordCount;

    public List<Product> getProduct() {
        return product;
    }

    public int getRecordCount() {
        return recordCount;
    }
}
