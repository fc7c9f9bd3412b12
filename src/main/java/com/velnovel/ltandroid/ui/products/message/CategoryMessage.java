/*
 * Holds one public id string, set by the constructor.
 */
package com.velnovel.ltandroid.ui.products.message;

public class CategoryMessage {

    public String id;

    public CategoryMessage(String id) {
        this.id = id;
    }
}
