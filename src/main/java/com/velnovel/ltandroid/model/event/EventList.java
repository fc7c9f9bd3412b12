/*
 * Carries one page of event promotions together with the total record count across all pages, both
 * read through getters only.
 */
package com.velnovel.ltandroid.model.event;

import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.Promote;

import java.util.List;

/**
 * 活动列表 - 查询结果信息
 */
public class EventList extends BaseEntity {

    private List<Promote> promotes;
    /**
     * 记录总数 (全部页), 用于判断是否还有下一页
     */
    private int recordCount;

    public List<Promote> getPromotes() {
        return promotes;
    }

    public int getRecordCount() {
        return recordCount;
    }
}
