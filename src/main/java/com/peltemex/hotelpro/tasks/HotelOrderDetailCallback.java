/*
 * Hands a HotelOrderDetailTask result back as Object: the hotel order detail or null.
 */
package com.peltemex.hotelpro.tasks;

public interface HotelOrderDetailCallback {
    /**
     * {@link com.peltemex.hotelpro.api.types.HotelOrderDetail}
     */
    void onResult(Object msg);
}
