/*
 * Hands an OtherProductsTask result back as Object: the other products or null.
 */
package com.peltemex.hotelpro.tasks;

public interface OtherProductsCallback {
    /**
     * {@link com.peltemex.hotelpro.api.types.OtherProducts}
     */
    void onResult(Object msg);
}
