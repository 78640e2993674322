/*
 * A single callback method, onResult, takes its result as a plain Object, and the Javadoc links
 * that result to SimpleMsg.
 */
package com.peltemex.hotelpro.tasks;

public interface PhoneAuthCallback {
    /**
     * {@link com.peltemex.hotelpro.api.types.SimpleMsg}
     */
    void onResult(Object msg);
}
