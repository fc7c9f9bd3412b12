/*
 * One page of question search hits plus questionCount, the total number of hits across all pages.
 */
package com.velnovel.ltandroid.model;

import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.Question;

import java.util.List;

/**
 * 问答搜索 - 查询结果信息
 */
public class SearchQuestion extends BaseEntity {

    /**
     * Uses the same Question type as QuestionUser.
     */
    private List<Question> question;
    /**
     * 记录总数 (全部页), 用于判断是否还有下一页
     */
    private int questionCount;

    public List<Question> getQuestion() {
        return question;
    }

    public int getQuestionCount() {
        return questionCount;
    }
}
