/*
 * Holds only an answer's text content, which is read-only after parsing.
 */
package com.velnovel.ltandroid.model.entity;

/**
 * 回答 (个人主页的回答列表)
 */
public class Answer {

    private String content;

    public String getContent() {
        return content;
    }
}
