/*
 * Pairs a Product with a share link string through plain getters and setters; both fields stay
 * null until set, and nothing ties one to the other.
 */
package com.velnovel.ltandroid.model;

import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.Product;

/**
 * 产品详情信息
 */
public class ProductShow extends BaseEntity {
    private Product product;
    private String shareUrl;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
