/*
 * A single callback method, onResult, takes its result as a plain Object, and the Javadoc links
 * that result to UserShow.
 */
package com.peltemex.hotelpro.tasks;

public interface LoginCallback {
    /**
     * {@link com.peltemex.hotelpro.api.types.UserShow}
     */
    void onResult(Object msg);
}
