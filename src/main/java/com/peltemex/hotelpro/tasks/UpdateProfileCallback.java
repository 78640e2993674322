/*
 * A single callback method, onResult, receives one Object result, and the Javadoc points to
 * SimpleMsg as its type.
 */
package com.peltemex.hotelpro.tasks;

public interface UpdateProfileCallback {
    /**
     * {@link com.peltemex.hotelpro.api.types.SimpleMsg}
     */
    void onResult(Object msg);
}
