/*
 * Receives the result of the CreateOrderTask started by SubmitOrderListener and dismisses the
 * progress dialog at the end of every path. An OrderCreateResult that carries an order opens
 * BookFinishActivity and stores the booked guests, the phone and, in the card case, the card
 * holder in preferences. It then blanks the unfinished-form entries. A result without an order
 * shows its message. A String result is shown as the error, and anything else, null included,
 * shows order_fail; each failure is logged under pp6_2.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.OrderCreateResult;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.tasks.ResultCallback;
import com.peltemex.view.MessageDialog;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class OrderCreateCallback implements ResultCallback {
    private final TaskProgressDialog loadingDialog;
    private final String phone;
    final SubmitOrderListener submitter;

    OrderCreateCallback(SubmitOrderListener submitOrderListener, String phone, TaskProgressDialog loadingDialog) {
        this.submitter = submitOrderListener;
        this.phone = phone;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onResult(Object result) {
        if (result instanceof OrderCreateResult) {
            OrderCreateResult bean = (OrderCreateResult) result;
            if (bean != null) {
                if (bean.getOrder() != null) {
                    Intent intent = new Intent(this.submitter.activity, BookFinishActivity.class);
                    intent.putExtra("hotelName", this.submitter.activity.hotelName);
                    // The total is the per-room totalPrice times roomCount, truncated to int:
                    // 299.5 × 2 = 599.0 is sent as "599".
                    intent.putExtra("totalPrice", String.valueOf((int) (this.submitter.activity.totalPrice * this.submitter.activity.roomCount)));
                    String order_id = bean.getOrder().getOrderId();
                    String os_orderid = bean.getOrder().getGdsOrderId();
                    intent.putExtra("orderId", order_id);
                    intent.putExtra("gdsOrderId", os_orderid);
                    this.submitter.activity.startActivity(intent);
                    this.submitter.activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    // The card holder is remembered only under the same arrival-time condition
                    // that made SubmitOrderListener require card details.
                    if (this.submitter.activity.isAfterArriveStartTime(this.submitter.activity.latestArriveMillis)) {
                        String card_owner = this.submitter.activity.cardOwnerView.getText().toString().trim();
                        this.submitter.activity.hotelApp.addToStringSet("CREDIT_HOLDER", card_owner);
                        this.submitter.activity.hotelApp.storePreference("LAST_CREDIT_HOLDER", card_owner);
                    }
                    // Guest names are read again from the tag layout, each one added to the
                    // BOOK_GUEST set and joined with commas; the trailing comma is then trimmed,
                    // so "A,B," becomes "A,B".
                    StringBuilder guestName = new StringBuilder();
                    for (String name : BookRoomActivity.collectGuestNames(this.submitter.activity.roomPersonsLayout, this.submitter.activity.roomPersonsEdit)) {
                        this.submitter.activity.hotelApp.addToStringSet("BOOK_GUEST", name);
                        guestName.append(name).append(",");
                    }
                    if (guestName.length() > 0) {
                        guestName.deleteCharAt(guestName.length() - 1);
                    }
                    this.submitter.activity.hotelApp.storePreference("LAST_BOOK_GUEST", guestName.toString());
                    this.submitter.activity.hotelApp.addToStringSet("BOOK_PHONE", this.phone);
                    this.submitter.activity.hotelApp.storePreference("LAST_BOOK_PHONE", this.phone);
                    // The booking succeeded, so every UNFINISH_ entry is blanked and no partly
                    // entered form data is left for a later booking.
                    this.submitter.activity.hotelApp.savePreference("UNFINISH_GUEST", "");
                    this.submitter.activity.hotelApp.savePreference("UNFINISH_PHONE", "");
                    this.submitter.activity.hotelApp.savePreference("UNFINISH_CREDIT_CARD", "");
                    this.submitter.activity.hotelApp.savePreference("UNFINISH_HOLDER", "");
                    this.submitter.activity.hotelApp.savePreference("UNFINISH_VALID_MONTH", "");
                    this.submitter.activity.hotelApp.savePreference("UNFINISH_VALID_YEAR", "");
                    this.submitter.activity.hotelApp.savePreference("UNFINISH_ID_CARD", "");
                } else {
                    // The server answered but created no order: its message is shown in a dialog
                    // that DismissClickListener closes.
                    MessageDialog create = new MessageDialog(this.submitter.activity);
                    create.setMessage(bean.getMsg());
                    create.setPositiveButton(R.string.confirm, new DismissClickListener(this, create));
                    create.show();
                    AsyncLogWriter.log("pp6_2", bean.getMsg());
                }
            }
        } else if (result instanceof String) {
            MessageDialogs.create(this.submitter.activity, (CharSequence) result).show();
            AsyncLogWriter.log("pp6_2", (String) result);
        } else {
            MessageDialogs.create(this.submitter.activity, R.string.order_fail).show();
            AsyncLogWriter.log("pp6_2", this.submitter.activity.getString(R.string.order_fail));
        }
        // Reached after every branch above, so the loading dialog never stays open once a result
        // arrives.
        this.loadingDialog.dismiss();
    }
}
