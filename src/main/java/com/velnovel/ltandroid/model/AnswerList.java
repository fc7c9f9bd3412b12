/*
 * Holds one page of a user's answers plus the total count over all pages; with only getters, both
 * fields are filled from outside this class.
 */
package com.velnovel.ltandroid.model;

import com.velnovel.ltandroid.model.entity.Answer;
import com.velnovel.ltandroid.model.entity.BaseEntity;

import java.util.List;

/**
 * 用户的回答 - 查询结果信息
 */
public class AnswerList extends BaseEntity {

    private List<Answer> answers;
    /**
     * 记录总数 (全部页), 用于判断是否还有下一页
     */
    private int recordCount;

    public List<Answer> getAnswers() {
        return answers;
    }

    public int getRecordCount() {
        return recordCount;
    }
}
