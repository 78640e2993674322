/*
 * Handles the result of submitting a groupon booking from BookGrouponSubmitClickListener. A
 * created order opens BookFinishActivity with both order ids, the product name, the total price
 * and orderType 1. It then records the contact, card-holder and invoice values as remembered and
 * last-used preferences, and blanks the unfinished-form draft keys. A result without an order
 * shows the server message in a confirm dialog and logs it. A String or any other result shows a
 * plain message dialog. The progress dialog is dismissed on every path.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.Invoice;
import com.peltemex.hotelpro.api.types.OrderCreateResult;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.tasks.BookGrouponCallback;
import com.peltemex.view.MessageDialog;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class BookGrouponResultCallback implements BookGrouponCallback
{
    /**
     * Phone, email and invoice are captured at submit time, and these captured values are what
     * gets stored on success.
     */
    private final String phone;
    private final String email;
    /**
     * May be null when no invoice was given; then no invoice preferences are written.
     */
    private final Invoice invoice;
    /**
     * The dialog shown while the booking request runs.
     */
    private final TaskProgressDialog progressDialog;

    BookGrouponResultCallback(BookGrouponSubmitClickListener owner,
        String containerPhone, String containerEmail, Invoice containerInvoice,
        TaskProgressDialog dialog)
    {
        this.owner = owner;
        phone = containerPhone;
        email = containerEmail;
        invoice = containerInvoice;
        progressDialog = dialog;
    }

    @Override
    public final void onResult(Object result)
    {
        if (result instanceof OrderCreateResult) {
            OrderCreateResult orderResult = (OrderCreateResult)result;
            // A result whose order is null counts as a failed booking and carries the server
            // message.
            if (orderResult.getOrder() == null) {
                final MessageDialog messageDialog = new MessageDialog(owner.activity);
                messageDialog.setMessage(orderResult.getMsg());
                messageDialog.setPositiveButton(R.string.confirm, new
                    DismissDialogListener(this, messageDialog));
                messageDialog.show();

                // The failure message is logged under pp7_2 as well as shown.
                AsyncLogWriter.log("pp7_2", orderResult.getMsg());
            } else {
                Intent intent = new Intent(owner.activity, BookFinishActivity.class);
                // Both the order id and the GDS order id go to the finish screen.
                String id = orderResult.getOrder().getOrderId();
                String gdsid = orderResult.getOrder().getGdsOrderId();

                intent.putExtra("orderId", id);
                intent.putExtra("gdsOrderId", gdsid);
                intent.putExtra("hotelName", owner.activity.groupon.getGroupon().getProdName());
                // The total is recomputed from count and unit price, e.g. 2 × 150 = 300, then
                // formatted by priceText.
                intent.putExtra("totalPrice", BookGrouponActivity.priceText(owner.activity.grouponCount * owner.activity.salePrice));
                // orderType 1 sends the finish screen down its groupon lookup path, since
                // BookFinishLookupOrderListener treats only 0 as a hotel order.
                intent.putExtra("orderType", 1);

                owner.activity.startActivity(intent);
                owner.activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);

                // Unlike phone and email, the card holder is read from the field now and trimmed,
                // so the stored value is whatever the field holds when the result arrives.
                String holder = owner.activity.cardOwnerView.getText().toString().trim();

                // Each value is added to a set of remembered entries and also stored on its own as
                // the last-used entry.
                owner.activity.app.addToStringSet("CREDIT_HOLDER", holder);
                owner.activity.app.storePreference("LAST_CREDIT_HOLDER", holder);

                owner.activity.app.addToStringSet("BOOK_PHONE", phone);
                owner.activity.app.storePreference("LAST_BOOK_PHONE", phone);
                owner.activity.app.addToStringSet("BOOK_EMAIL", email);
                owner.activity.app.storePreference("LAST_BOOK_EMAIL", email);

                if (invoice != null) {
                    owner.activity.app.addToStringSet("INVOICE_TITLE", invoice.getInvoicetitle());
                    owner.activity.app.storePreference("LAST_INVOICE_TITLE", invoice.getInvoicetitle());

                    owner.activity.app.addToStringSet("INVOICE_ADDR", invoice.getAddress());
                    owner.activity.app.storePreference("LAST_INVOICE_ADDR", invoice.getAddress());

                    owner.activity.app.addToStringSet("INVOICE_ZIP", invoice.getPostcode());
                    owner.activity.app.storePreference("LAST_INVOICE_ZIP", invoice.getPostcode());

                    owner.activity.app.addToStringSet("INVOICE_RECEIVER", invoice.getReceiver());
                    owner.activity.app.storePreference("LAST_INVOICE_RECEIVER", invoice.getReceiver());
                }

                // Every draft key is overwritten with an empty string so the finished booking's
                // entries are no longer kept as draft values.
                owner.activity.app.savePreference("UNFINISH_PHONE", "");
                owner.activity.app.savePreference("UNFINISH_EMAIL", "");
                owner.activity.app.savePreference("UNFINISH_CREDIT_CARD", "");
                owner.activity.app.savePreference("UNFINISH_HOLDER", "");
                owner.activity.app.savePreference("UNFINISH_VALID_MONTH", "");
                owner.activity.app.savePreference("UNFINISH_VALID_YEAR", "");
                owner.activity.app.savePreference("UNFINISH_ID_CARD", "");

                owner.activity.app.savePreference("UNFINISH_INVOICE_TITLE", "");
                owner.activity.app.savePreference("UNFINISH_INVOICE_ADDR", "");
                owner.activity.app.savePreference("UNFINISH_INVOICE_RECEIVER", "");
                owner.activity.app.savePreference("UNFINISH_INVOICE_ZIP", "");
            }
        } else if (result instanceof String) {
            // A String result is displayed as is as the failure message.
            MessageDialogs.create(owner.activity, (CharSequence)result).show();
        } else {
            // Any other result, including null, shows the generic order failure text.
            MessageDialogs.create(owner.activity, R.string.order_fail).show();
        }
        progressDialog.dismiss();
    }

    /**
     * Gives access to the booking activity, whose fields, count, price and app preferences are
     * used on success.
     */
    final BookGrouponSubmitClickListener owner;
}
