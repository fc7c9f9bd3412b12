/*
 * One quote: the quoting merchant, the quoted product, the price and the time it was made. Unlike
 * Product and User it is not Parcelable, and its merchant is the smaller nested UserBean rather
 * than the shared User.
 */
package com.velnovel.ltandroid.model.entity;

/**
 * 报价: 商家对某产品的一条报价
 */
public class Price {

    /**
     * 报价的商家
     */
    private UserBean user;
    /**
     * 被报价的产品
     */
    private Product product;
    /**
     * 报价 (元)
     */
    private int price;
    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    private String createdAt;

    /**
     * Returns a merchant summary holding id, nickname, address and image path.
     */
    public UserBean getUser() {
        return user;
    }

    /**
     * Shares the Parcelable Product type, so the product on its own can be parcelled.
     */
    public Product getProduct() {
        return product;
    }

    public int getPrice() {
        return price;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * 报价商家的简要信息
     */
    public static class UserBean {

        private int userId;
        private String nickname;
        private String address;
        private String filePath;

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAddress() {
            return address;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
