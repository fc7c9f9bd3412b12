/*
 * One page of a user's events with the total event count, which is named promoteCount here rather
 * than recordCount.
 */
package com.velnovel.ltandroid.model;

import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.Promote;

import java.util.List;

/**
 * 用户的活动 - 查询结果信息
 */
public class PromoteList extends BaseEntity {

    /**
     * Holds this page's events only.
     */
    private List<Promote> promotes;
    /**
     * 记录总数 (全部页), 用于判断是否还有下一页
     */
    private int promoteCount;

    public List<Promote> getPromotes() {
        return promotes;
    }

    public int getPromoteCount() {
        return promoteCount;
    }
}
