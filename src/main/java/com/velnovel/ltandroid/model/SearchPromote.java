/*
 * One page of event search hits plus promoteCount, the total number of hits across all pages.
 */
package com.velnovel.ltandroid.model;

import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.Promote;

import java.util.List;

/**
 * 活动搜索 - 查询结果信息
 */
public class SearchPromote extends BaseEntity {

    /**
     * Uses the same Promote type as PromoteList, under the singular field name promote.
     */
    private List<Promote> promote;
    /**
     * 记录总数 (全部页), 用于判断是否还有下一页
     */
    private int promoteCount;

    public List<Promote> getPromote() {
        return promote;
    }

    public int getPromoteCount() {
        return promoteCount;
    }
}
