/*
 * Reacts to the result of the groupon order lookup that starts when an order is opened from the
 * booking-finish screen. BookFinishLookupOrderListener builds this callback with its progress
 * dialog and hands it to GrouponDetailTask. The task later passes onResult a detail object, a
 * message string or some other value. Only a detail that holds an order opens
 * GrouponOrderDetailActivity. Every other outcome shows a message dialog on the owner's activity.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.GrouponOrderDetail;
import com.peltemex.hotelpro.tasks.GrouponDetailCallback;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class BookFinishGrouponOrderCallback implements GrouponDetailCallback {
    /**
     * The listener that created this callback, used only to reach its booking-finish activity.
     */
    final BookFinishLookupOrderListener owner;
    /**
     * The same dialog the listener showed before running the task, closed here once the result is
     * handled.
     */
    private final TaskProgressDialog progressDialog;
    BookFinishGrouponOrderCallback(BookFinishLookupOrderListener lookup, TaskProgressDialog progressDialog) {
        owner = lookup;
        this.progressDialog = progressDialog;
    }
    
    @Override
    public final void onResult(Object result) {
        // Only a detail carrying a groupon order opens the detail screen; otherwise its server
        // message is shown.
        if (result instanceof GrouponOrderDetail) {
            GrouponOrderDetail detail = (GrouponOrderDetail) result;
            if (detail.getGrouponOrder() != null) {
                Intent intent = new Intent(owner.activity, GrouponOrderDetailActivity.class);
                // Passes the whole detail, which must stay Parcelable or Serializable; backHome is
                // always true here.
                intent.putExtra("order", detail);
                intent.putExtra("backHome", true);
                owner.activity.startActivity(intent);
                // Called after startActivity so the slide animation applies to the detail screen
                // just launched.
                owner.activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            } else {
                MessageDialogs.create(owner.activity, detail.getMsg()).show();
            }
        } else if (result instanceof String) {
            // A String result is shown as the message text exactly as the task produced it.
            MessageDialogs.create(owner.activity, (CharSequence) result).show();
        } else {
            // Any other result, including null, shows the generic lookup failure text.
            MessageDialogs.create(owner.activity, R.string.lookup_fail).show();
        }
        // Dismissed on every path; a null result reaches the generic failure branch first.
        progressDialog.dismiss();
    }
}
