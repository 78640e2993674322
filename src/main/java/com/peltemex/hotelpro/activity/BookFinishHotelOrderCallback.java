/*
 * Reacts to the result of the hotel order lookup started from the booking-finish screen. It
 * mirrors the groupon callback. A HotelOrderDetail that holds an order opens
 * HotelOrderDetailActivity with a slide transition. A detail with no order shows its own message,
 * a String is shown as is, and anything else shows the lookup failure text. The progress dialog
 * given by BookFinishLookupOrderListener is closed last in every case.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.HotelOrderDetail;
import com.peltemex.hotelpro.tasks.HotelOrderDetailCallback;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class BookFinishHotelOrderCallback implements HotelOrderDetailCallback {
    /**
     * Gives access to the booking-finish activity, which launches screens and owns the dialogs.
     */
    final BookFinishLookupOrderListener owner;
    private final TaskProgressDialog progressDialog;
    BookFinishHotelOrderCallback(BookFinishLookupOrderListener lookup, TaskProgressDialog progressDialog) {
        owner = lookup;
        this.progressDialog = progressDialog;
    }
    
    @Override
    public final void onResult(Object result) {
        // A null result fails instanceof and gets the generic lookup failure message.
        if (result instanceof HotelOrderDetail) {
            HotelOrderDetail detail = (HotelOrderDetail) result;
            // A detail whose order is null is treated as a failure, and its message is shown
            // instead.
            if(detail != null && detail.getOrder() != null){
                Intent intent = new Intent(owner.activity, HotelOrderDetailActivity.class);
                // The whole detail goes into the intent, so it must stay Parcelable or
                // Serializable; backHome is always true here.
                intent.putExtra("order", detail);
                intent.putExtra("backHome", true);
                owner.activity.startActivity(intent);
                // The transition must follow startActivity to apply to the screen just opened.
                owner.activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            }else{
                MessageDialogs.create(owner.activity, detail.getMsg()).show();
            }
        } else if (result instanceof String) {
            // A String result is treated as an error message and displayed as is.
            MessageDialogs.create(owner.activity, (CharSequence) result).show();
        } else {
            MessageDialogs.create(owner.activity, R.string.lookup_fail).show();
        }
        // Dismissed on every path, after any navigation or message.
        progressDialog.dismiss();
    }
}
