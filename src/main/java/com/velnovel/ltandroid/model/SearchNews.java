/*
 * One page of news search hits plus the total hit count, which is named newsCount rather than
 * recordCount.
 */
package com.velnovel.ltandroid.model;

import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.New;

import java.util.List;

/**
 * 资讯搜索 - 查询结果信息
 */
public class SearchNews extends BaseEntity {

    private List<New> news;
    /**
     * 记录总数 (全部页), 用于判断是否还有下一页
     */
    private int newsCount;

    public List<New> getNews() {
        return news;
    }

    public int getNewsCount() {
        return newsCount;
    }
}
