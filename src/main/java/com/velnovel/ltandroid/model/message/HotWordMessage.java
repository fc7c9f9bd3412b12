/*
 * Holds a content string and a create-or-delete flag, both set by the one constructor as public
 * fields.
 */
package com.velnovel.ltandroid.model.message;

public class HotWordMessage {
    /**
     * 事件信息
     */
    public String content;

    /**
     * true - create , false - delete
     */
    public boolean isCreate;

    public HotWordMessage(String content, boolean isCreate) {
        this.content = content;
        this.isCreate = isCreate;
    }
}
