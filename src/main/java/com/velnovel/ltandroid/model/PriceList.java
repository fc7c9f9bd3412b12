/*
 * One page of quotes, each a merchant's price for a product, with the total quote count across all
 * pages.
 */
package com.velnovel.ltandroid.model;

import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.Price;

import java.util.List;

/**
 * 报价列表 - 查询结果信息
 */
public class PriceList extends BaseEntity {

    /**
     * Holds this page's quotes only.
     */
    private List<Price> price;
    /**
     * 记录总数 (全部页), 用于判断是否还有下一页
     */
    private int recordCount;

    public List<Price> getPrice() {
        return price;
    }

    public int getRecordCount() {
        return recordCount;
    }
}
