/*
 * Hands a GrouponDetailTask result back as Object: the order detail or null.
 */
package com.peltemex.hotelpro.tasks;

public interface GrouponDetailCallback {
    /**
     * {@link com.peltemex.hotelpro.api.types.GrouponOrderDetail}
     */
    void onResult(Object msg);
}
