/*
 * Wraps a single public id string, set by the constructor.
 */
package com.velnovel.ltandroid.ui.products.message;

public class SubscriptionMessage {

    public String id;

    public SubscriptionMessage(String id) {
        this.id = id;
    }
}
