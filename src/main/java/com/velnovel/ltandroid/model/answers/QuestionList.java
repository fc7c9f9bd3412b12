/*
 * Holds one page of results as a list of Question plus a recordCount; the two are set separately,
 * so recordCount need not equal the list size, and either may be unset (null list, count 0).
 */
package com.velnovel.ltandroid.model.answers;

import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.Question;

import java.util.List;

/**
 * 我的问题 - 查询结果信息
 */
public class QuestionList extends BaseEntity {

    private List<Question> question;
    private int recordCount;

    public List<Question> getQuestion() {
        return question;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setQuestion(List<Question> question) {
        this.question = question;
    }
}
