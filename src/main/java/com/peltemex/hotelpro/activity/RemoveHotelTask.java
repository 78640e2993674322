/*
 * Deletes one hotel from the user's usual-hotel list on the server in the background, then on
 * success removes the matching entry from the owning adapter's list and refreshes the list.
 * compute reaches the app's API client through the adapter's context, and onResult reads the
 * SimpleMsg it returns.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;

import com.peltemex.hotelpro.ExceptionNotifier;
import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.Hotel;
import com.peltemex.hotelpro.api.types.SimpleMsg;
import com.peltemex.hotelpro.util.ProgressTask;

final class RemoveHotelTask extends ProgressTask {
    
    RemoveHotelTask(DeleteHotelClickListener owner, Context context, String progressText, Hotel listedHotel, Hotel hotel) {
        super(context, progressText);
        this.owner = owner;
        this.listedHotel = listedHotel;
        this.hotel = hotel;
    }

    final DeleteHotelClickListener owner;
    
    private final Hotel listedHotel, hotel;
    
    @Override
    public final Object compute() throws Exception {
        HotelApp app = (HotelApp) owner.owner.context.getApplicationContext();
        return app.getApiClient().deleteUsualHotel(hotel.getHotelId());
    }

    @Override
    public final void onResult(Object result, Exception lastException) {
        SimpleMsg msg = (SimpleMsg) result;
        // Only a stat of 1 counts as success; listedHotel is the entry removed from the list,
        // while hotel only supplies the id sent to the server, and a null or other-stat result
        // with no exception is ignored silently.
        if (msg != null && msg.getStat() == 1) {
            owner.owner.hotels.remove(listedHotel);
            owner.owner.notifyDataSetChanged();
        } else if (lastException != null) {
            ExceptionNotifier.showError(owner.owner.context, lastException);
        }
    }

}
