/*
 * Holds a refresh flag and a content string, both set by the constructor.
 */
package com.velnovel.ltandroid.model.message;

public class SearchMessage {
    public boolean isRefresh;
    public String content;

    public SearchMessage(boolean isRefresh, String content) {
        this.isRefresh = isRefresh;
        this.content = content;
    }
}
