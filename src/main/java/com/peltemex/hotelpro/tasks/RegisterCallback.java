/*
 * A single callback method, onResult, gets its result as an untyped Object, and the Javadoc points
 * to UserShow as its type.
 */
package com.peltemex.hotelpro.tasks;

public interface RegisterCallback {
    /**
     * {@link com.peltemex.hotelpro.api.types.UserShow}
     */
    void onResult(Object msg);
}
