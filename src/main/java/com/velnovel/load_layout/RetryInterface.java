/*
 * Declares one no-argument callback, onRetryLoadListener, for implementers to supply.
 */
package com.velnovel.load_layout;

public interface RetryInterface {
    void onRetryLoadListener();

}
