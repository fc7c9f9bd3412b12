/*
 * Brand options for filtering a product list, each brand an id and a display name in a nested
 * bean.
 */
package com.velnovel.ltandroid.model;

import com.velnovel.ltandroid.model.entity.BaseEntity;

import java.util.List;

/**
 * 产品列表筛选 - 品牌
 */
public class TrademarkList extends BaseEntity {

    private List<TrademarksBean> trademarks;

    public List<TrademarksBean> getTrademarks() {
        return trademarks;
    }

    /**
     * One brand entry; it is static, so it holds no reference to an enclosing TrademarkList.
     */
    public static class TrademarksBean {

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
