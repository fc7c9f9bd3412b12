/*
 * Wraps the hot search words as a plain list of strings, null until filled.
 */
package com.velnovel.ltandroid.model;

import com.velnovel.ltandroid.model.entity.BaseEntity;

import java.util.List;

/**
 * 热门搜索词
 */
public class HotWordList extends BaseEntity {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
