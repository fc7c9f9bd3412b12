package com.velnovel.ltandroid.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 搜索历史: one saved search word, a row of the SearchHotWord table in
 * {@link com.velnovel.ltandroid.db.AppDatabase}. The name is the only column and the primary key;
 * SearchHotWord_Adapter reads and writes the field directly.
 */
public class SearchHotWord extends BaseModel {

    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
