/*
 * Hands an OrderListTask result back as Object: the order list or null.
 */
package com.peltemex.hotelpro.tasks;

public interface OrderListCallback {
    /**
     * {@link com.peltemex.hotelpro.api.types.OrderList}
     */
    void onResult(Object msg);
}
