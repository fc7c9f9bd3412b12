/*
 * One page of product search hits plus productCount, the total number of hits across all pages.
 */
package com.velnovel.ltandroid.model;

import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.Product;

import java.util.List;

/**
 * 产品库搜索 - 查询结果信息
 */
public class SearchProduct extends BaseEntity {

    /**
     * Uses the same Product type as the product list.
     */
    private List<Product> product;
    /**
     * 记录总数 (全部页), 用于判断是否还有下一页
     */
    private int productCount;

    public List<Product> getProduct() {
        return product;
    }

    public int getProductCount() {
        return productCount;
    }
}
