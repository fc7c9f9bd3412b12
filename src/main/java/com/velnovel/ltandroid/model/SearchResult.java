/*
 * Reply for a combined search over four kinds of record: news, products, questions and events.
 * Each kind has a list and a separate int count, read through paired getters. Nothing here ties a
 * list's size to its count, so callers must treat them as independent values.
 */
package com.velnovel.ltandroid.model;

import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.New;
import com.velnovel.ltandroid.model.entity.Product;
import com.velnovel.ltandroid.model.entity.Promote;
import com.velnovel.ltandroid.model.entity.Question;

import java.util.List;

/**
 * 综合搜索 - 四类结果的预览与各自的总数.
 * Each list holds the first records of its kind (at least two whenever its count is two or more).
 */
public class SearchResult extends BaseEntity {

    private List<New> news;
    /**
     * This is the total for news, not news.size(); the two can differ.
     */
    private int newsCount;
    private List<Product> product;
    private int productCount;
    private List<Question> question;
    private int questionCount;
    private List<Promote> promote;
    private int promoteCount;

    public List<New> getNews() {
        return news;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public List<Product> getProduct() {
        return product;
    }

    public int getProductCount() {
        return productCount;
    }

    public List<Question> getQuestion() {
        return question;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public List<Promote> getPromote() {
        return promote;
    }

    public int getPromoteCount() {
        return promoteCount;
    }
}
