/*
 * Reply listing question categories, each an id and a name in the nested CategoriesEntity.
 */
package com.velnovel.ltandroid.model.answers;

import com.velnovel.ltandroid.model.entity.BaseEntity;

import java.util.List;

/**
 * 问答分类 - 查询结果信息
 */
public class QuestionCategoryList extends BaseEntity {

    private List<CategoriesEntity> categories;

    public List<CategoriesEntity> getCategories() {
        return categories;
    }

    /**
     * 问答分类: 首页问答每个分类一页 (name 为页标题), 提问时按 id 选择分类
     */
    public static class CategoriesEntity {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        /**
         * This is the only setter; the id can be changed after parsing, while name stays
         * read-only.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }
    }
}
