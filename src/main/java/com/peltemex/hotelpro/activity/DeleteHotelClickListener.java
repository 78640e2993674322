/*
 * Handles the delete button inside a hotel row. It acts only while the adapter records an open
 * slip panel, and it closes that panel and clears the shared reference before starting a
 * RemoveHotelTask.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.api.types.Hotel;

final class DeleteHotelClickListener implements View.OnClickListener {
    // 闭包
    final UsualHotelsAdapter owner;
    
    private final int position;
    private final Hotel hotel;

    DeleteHotelClickListener(UsualHotelsAdapter adapter, int position, Hotel hotel) {
        super();
        this.owner = adapter;
        this.position = position;
        this.hotel = hotel;
    }

    @Override
    public void onClick(View v) {
        if(owner.openedSlipLayout != null) {
            owner.openedSlipLayout.slip(0, false);
            owner.openedSlipLayout = null;
            
            // The task receives both the hotel now at this position in the list and the one
            // captured when the row was bound.
            Hotel hotel = owner.hotels.get(position);
            
            RemoveHotelTask task = new RemoveHotelTask(this, owner.context, "正在删除...", hotel, this.hotel);
            task.execute();
        }
    }
}
