/*
 * Checks the groupon booking form one field after another. At the first bad value it shows a
 * message dialog, logs that message under pp7_1 and returns without submitting. Values that pass
 * are prepared for the request. The card number, the security code and any ID number go through
 * CipherUtil.encrypt with HotelApp.apiKey. Names and addresses are URL-encoded as UTF-8. The card
 * and the optional invoice become JSON strings through one Gson instance. A BookGrouponTask then
 * carries the contact details, product id, count and both JSON strings, and its result goes to a
 * BookGrouponResultCallback that also holds the progress dialog.
 */
package com.peltemex.hotelpro.activity;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.CreditCard;
import com.peltemex.hotelpro.api.types.Invoice;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.tasks.BookGrouponTask;
import com.peltemex.hotelpro.util.AppUtils;
import com.peltemex.hotelpro.util.CipherUtil;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

import java.net.URLEncoder;

final class BookGrouponSubmitClickListener implements View.OnClickListener {

    /**
     * Decides whether an invoice is wanted: when it is checked, the four invoice fields become
     * required and are serialized; when it is not, an empty string is sent and the callback gets
     * null.
     */
    private final CheckBox checkBox;

    final BookGrouponActivity activity;

    BookGrouponSubmitClickListener(BookGrouponActivity activity, CheckBox checkBox) {
        super();
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View v) {

        // 谁下的单
        String contactName = "";

        // 手机号码
        String contactPhone = activity.contactPhoneView.getText().toString().trim();
        // Each failed check ends onClick, so only the first problem is reported, in the order the
        // checks appear here.
        if (contactPhone.length() == 0) {
            MessageDialogs.create(activity, R.string.phone_null).show();
            AsyncLogWriter.log("pp7_1", activity.getString(R.string.phone_null));
            return;
        }

        if (!AppUtils.isMobileValid(contactPhone)) {
            MessageDialogs.create(activity, R.string.phone_error).show();
            AsyncLogWriter.log("pp7_1", activity.getString(R.string.phone_error));
            return;
        }

        // 电子邮箱
        String contactMail = activity.emailView.getText().toString().trim();
        if (contactMail.length() == 0) {
            MessageDialogs.create(activity, R.string.email_null).show();
            AsyncLogWriter.log("pp7_1", activity.getString(R.string.email_null));
            return;
        }

        if (!AppUtils.isEmailValid(contactMail)) {
            MessageDialogs.create(activity, R.string.email_error).show();
            AsyncLogWriter.log("pp7_1", activity.getString(R.string.email_error));
            return;
        }

        // 信用卡
        String creditCard = activity.creditCardView.getText().toString().trim().replace(" ", "");
        // The entry was trimmed and every inner space removed, so a number typed as "1234 5678" is
        // checked as "12345678".
        if (creditCard.length() == 0) {
            MessageDialogs.create(activity, R.string.credit_card_null).show();
            AsyncLogWriter.log("pp7_1", activity.getString(R.string.credit_card_null));
            return;
        }

        if (!AppUtils.isLuhnValid(creditCard)) {
            MessageDialogs.create(activity, R.string.credit_card_error).show();
            AsyncLogWriter.log("pp7_1", activity.getString(R.string.credit_card_error));
            return;
        }

        // Encryption runs only after both checks pass, and only this encrypted form is stored in
        // the card object.
        String creditCardEncrypt = CipherUtil.encrypt(creditCard, HotelApp.apiKey);

        // 信用卡持卡人
        String cardHolder = activity.cardOwnerView.getText().toString().trim();
        if (cardHolder.equals("")) {
            MessageDialogs.create(activity, R.string.credit_holder_null).show();
            AsyncLogWriter.log("pp7_1", activity.getString(R.string.credit_holder_null));
            return;
        }

        // 有效期月份
        String cardEndMonth = activity.cardValidMonthView.getText().toString().trim();
        // Only the length is tested, so any two characters pass; "07" is accepted and "7" is
        // rejected. The year below follows the same rule.
        if (cardEndMonth.length() != 2) {
            MessageDialogs.create(activity, R.string.credit_month_error).show();
            AsyncLogWriter.log("pp7_1", activity.getString(R.string.credit_month_error));
            return;
        }

        // 有效期年份
        String cardEndYear = activity.cardValidYearView.getText().toString().trim();
        if (cardEndYear.length() != 2) {
            MessageDialogs.create(activity, R.string.credit_year_error).show();
            AsyncLogWriter.log("pp7_1", activity.getString(R.string.credit_year_error));
            return;
        }

        // 三位安全码
        String cvn = activity.cardCodeView.getText().toString().trim();
        // The code is optional: empty or exactly three characters pass, so "" and "123" are
        // accepted while "12" and "1234" are not. An empty value is still passed to encrypt below.
        if (!(cvn.length() == 0 || cvn.length() == 3)) {
            MessageDialogs.create(activity, R.string.credit_code_error).show();
            AsyncLogWriter.log("pp7_1", activity.getString(R.string.credit_code_error));
            return;
        }

        String cvnEncrypt = CipherUtil.encrypt(cvn, HotelApp.apiKey);

        // 身份证
        String idCardEncrypt = activity.idCardView.getText().toString().trim();
        // The ID number is optional. When it is blank the variable stays an empty string;
        // otherwise the plain text is replaced by its encrypted form.
        if (!idCardEncrypt.equals("")) {
            idCardEncrypt = CipherUtil.encrypt(idCardEncrypt, HotelApp.apiKey);
        }

        CreditCard card = new CreditCard();
        card.setBank("");
        card.setCardnumber(creditCardEncrypt);
        // If UTF-8 encoding throws, the exception is only logged, the holder name is left unset
        // and booking continues.
        try {
            card.setHoldername(URLEncoder.encode(cardHolder, "UTF-8"));
        } catch (Exception e) {
            Log.e(BookGrouponActivity.TAG, "Exception", e);
        }
        card.setExpireyear(cardEndYear);
        card.setExpiremonth(cardEndMonth);
        card.setVerifycode(cvnEncrypt);
        card.setIdentitycard(idCardEncrypt);

        Gson gson = new Gson();
        String strCreditCard = gson.toJson(card);

        // 发票信息
        String strInvoice = "";
        Invoice invoice = null;
        // Invoice fields are checked only after every card check has passed, so a card error is
        // reported before any invoice error.
        if (checkBox.isChecked()) {
            String invoiceTitle = activity.invoiceTitleView.getText().toString().trim();
            if (invoiceTitle.length() == 0) {
                MessageDialogs.create(activity, R.string.invoice_title_null).show();
                AsyncLogWriter.log("pp7_1", activity.getString(R.string.invoice_title_null));
                return;
            }

            String invoiceAddress = activity.invoiceAddrView.getText().toString().trim();
            if (invoiceAddress.length() == 0) {
                MessageDialogs.create(activity, R.string.invoice_addr_null).show();
                AsyncLogWriter.log("pp7_1", activity.getString(R.string.invoice_addr_null));
                return;
            }

            String invoiceZipCode = activity.invoiceZipView.getText().toString().trim();
            if (invoiceZipCode.length() == 0) {
                MessageDialogs.create(activity, R.string.invoice_zip_null).show();
                AsyncLogWriter.log("pp7_1", activity.getString(R.string.invoice_zip_null));
                return;
            }

            String invoiceReceiver = activity.invoiceReceiverView.getText().toString().trim();
            if (invoiceReceiver.length() == 0) {
                MessageDialogs.create(activity, R.string.invoice_receiver_null).show();
                AsyncLogWriter.log("pp7_1", activity.getString(R.string.invoice_receiver_null));
                return;
            }

            // The invoice phone reuses the contact phone, and the postcode is sent without URL
            // encoding. If encoding throws partway, strInvoice stays empty while the partly filled
            // invoice is still passed to the callback.
            invoice = new Invoice();
            try {
                invoice.setAddress(URLEncoder.encode(invoiceAddress, "UTF-8"));
                invoice.setInvoicetitle(URLEncoder.encode(invoiceTitle, "UTF-8"));
                invoice.setPhone(contactPhone);
                invoice.setPostcode(invoiceZipCode);
                invoice.setReceiver(URLEncoder.encode(invoiceReceiver, "UTF-8"));
                strInvoice = gson.toJson(invoice);
            } catch (Exception e) {
                Log.e(BookGrouponActivity.TAG, "Exception", e);
            }
        }

        // In both branches order equals invoice: null when the box is unchecked, and the built
        // Invoice otherwise.
        final Invoice order = (invoice == null) ? null : invoice;

        // Logs the product id and grouponCount joined by a comma; for example, id 1024 with count
        // 2 logs "1024,2".
        AsyncLogWriter.log("bp7_2", activity.groupon.getGroupon().getProdId() + "," + activity.grouponCount);

        // 数据接口调用

        String lookuping = activity.getResources().getString(R.string.lookuping);
        final TaskProgressDialog dialog = new TaskProgressDialog(activity, lookuping);
        

        // contactName is always the empty string here, and the count is sent as text. The callback
        // receives the plain phone and mail, the invoice object and the dialog.
        BookGrouponTask task = new BookGrouponTask(activity, contactName, activity.groupon.getGroupon().getProdId(),
                String.valueOf(activity.grouponCount), contactPhone, contactMail, strCreditCard, strInvoice,
                new BookGrouponResultCallback(this, contactPhone, contactMail, order, dialog));

        // Links the dialog to the task before the task starts.
        dialog.setTask(task);

        task.execute();

        dialog.show();

    }
}
