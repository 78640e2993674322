/*
 * A single callback method, onResult, gets its result as an untyped Object, and the Javadoc points
 * to SimpleMsg as its type.
 */
package com.peltemex.hotelpro.tasks;

public interface PreRegisterCallback {
    /**
     * {@link com.peltemex.hotelpro.api.types.SimpleMsg}
     */
    void onResult(Object msg);
}
