/*
 * Validates the booking form on click and starts CreateOrderTask. The checks run in a fixed order,
 * and the first failure shows a message, usually logs it as pp6_1, and returns. The order is guest
 * names, then contact phone. Only when isAfterArriveStartTime holds for latestArriveMillis does it
 * check card number, holder, expiry month and year, security code and the agreement box. Guest
 * names and holder are URL-encoded; card number, code and ID number go through CipherUtil.encrypt
 * with HotelApp.apiKey. OrderCreateCallback handles the result and closes the progress dialog.
 */
package com.peltemex.hotelpro.activity;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.CreditCard;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.tasks.CreateOrderTask;
import com.peltemex.hotelpro.util.CipherUtil;
import com.peltemex.hotelpro.util.AppUtils;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

final class SubmitOrderListener implements View.OnClickListener {
    private final CheckBox agreeBox;
    /**
     * Passed to CreateOrderTask as its last string; the contact phone typed in contactPhoneView is
     * read separately at click time.
     */
    private final String phone;
    final BookRoomActivity activity;

    SubmitOrderListener(BookRoomActivity activity, CheckBox agreeBox, String phone) {
        this.activity = activity;
        this.agreeBox = agreeBox;
        this.phone = phone;
    }

    @Override
    public final void onClick(View v) {
        List<String> records = BookRoomActivity.collectGuestNames(this.activity.roomPersonsLayout, this.activity.roomPersonsEdit);
        if (records == null || records.size() == 0) {
            MessageDialogs.create(this.activity, R.string.guest_null).show();
            AsyncLogWriter.log("pp6_1", this.activity.getString(R.string.guest_null));
            return;
        }
        // Names are URL-encoded as UTF-8 in place by copying, clearing and re-adding; a name whose
        // encoding throws is logged and left out.
        List<String> cacheList = new ArrayList<>();
        cacheList.addAll(records);
        records.clear();
        for (String name : cacheList) {
            try {
                records.add(URLEncoder.encode(name, "UTF-8"));
            } catch (Exception e) {
                Log.e(BookRoomActivity.TAG, "Exception", e);
            }
        }
        cacheList.clear();
        // One guest name per room: repeat the first one for the remaining rooms
        while (records.size() < this.activity.roomCount) {
            // Names [A] with roomCount 3 become [A, A, A]; names beyond roomCount are kept.
            records.add(records.get(0));
        }
        String phoneStr = this.activity.contactPhoneView.getText().toString().trim();
        if (phoneStr.length() == 0) {
            MessageDialogs.create(this.activity, R.string.phone_null).show();
            AsyncLogWriter.log("pp6_1", this.activity.getString(R.string.phone_null));
            return;
        }
        // The format check runs only after the empty check, so each case gets its own message.
        if (!AppUtils.isMobileValid(phoneStr)) {
            MessageDialogs.create(this.activity, R.string.phone_error).show();
            AsyncLogWriter.log("pp6_1", this.activity.getString(R.string.phone_error));
            return;
        }
        // The first encoded guest name also serves as the contact name.
        String contactName = records.get(0);
        Gson gson = new Gson();
        String jsonPersons = gson.toJson(records);
        // Stays empty when no card is required, so the task then receives an empty card string.
        String cardJson = "";
        if (this.activity.isAfterArriveStartTime(this.activity.latestArriveMillis)) {
            // Spaces are removed before the Luhn check, so "1234 5678" is checked as "12345678".
            String card = this.activity.creditCardView.getText().toString().trim().replace(" ", "");
            if (card.length() == 0) {
                MessageDialogs.create(this.activity, R.string.credit_card_null).show();
                AsyncLogWriter.log("pp6_1", this.activity.getString(R.string.credit_card_null));
                return;
            }
            if (!AppUtils.isLuhnValid(card)) {
                MessageDialogs.create(this.activity, R.string.credit_card_error).show();
                AsyncLogWriter.log("pp6_1", this.activity.getString(R.string.credit_card_error));
                return;
            }
            String encryptCard = CipherUtil.encrypt(card, HotelApp.apiKey);
            String card_holder = this.activity.cardOwnerView.getText().toString().trim();
            if (card_holder.equals("")) {
                MessageDialogs.create(this.activity, R.string.credit_holder_null).show();
                AsyncLogWriter.log("pp6_1", this.activity.getString(R.string.credit_holder_null));
                return;
            }
            String card_valid_m = this.activity.cardValidMonthView.getText().toString().trim();
            // Month and year must each be exactly two characters; their content is not checked
            // here.
            if (card_valid_m.length() != 2) {
                MessageDialogs.create(this.activity, R.string.credit_month_error).show();
                AsyncLogWriter.log("pp6_1", this.activity.getString(R.string.credit_month_error));
                return;
            }
            String card_valid_y = this.activity.cardValidYearView.getText().toString().trim();
            if (card_valid_y.length() != 2) {
                MessageDialogs.create(this.activity, R.string.credit_year_error).show();
                AsyncLogWriter.log("pp6_1", this.activity.getString(R.string.credit_year_error));
                return;
            }
            String card_code = this.activity.cardCodeView.getText().toString().trim();
            // The security code is optional: empty or exactly three characters pass.
            if (card_code.length() != 0 && card_code.length() != 3) {
                MessageDialogs.create(this.activity, R.string.credit_code_error).show();
                AsyncLogWriter.log("pp6_1", this.activity.getString(R.string.credit_code_error));
                return;
            }
            if (!this.agreeBox.isChecked()) {
                // Unlike the other checks, this one is not logged.
                MessageDialogs.create(this.activity, "\u8bf7\u9605\u8bfb\u62c5\u4fdd\u6761\u4ef6").show();
                return;
            }
            String encryptCode = CipherUtil.encrypt(card_code, HotelApp.apiKey);
            String card_id = this.activity.identityCardView.getText().toString().trim();
            String encryptIdNum;
            // An empty ID number is sent as the empty string instead of being encrypted.
            if (card_id.equals("")) {
                encryptIdNum = card_id;
            } else {
                encryptIdNum = CipherUtil.encrypt(card_id, HotelApp.apiKey);
            }
            CreditCard cardBean = new CreditCard();
            // The bank is always sent empty, and expiry month and year go as typed.
            cardBean.setBank("");
            cardBean.setCardnumber(encryptCard);
            try {
                cardBean.setHoldername(URLEncoder.encode(card_holder, "UTF-8"));
            } catch (Exception e2) {
                Log.e(BookRoomActivity.TAG, "Exception", e2);
            }
            cardBean.setExpireyear(card_valid_y);
            cardBean.setExpiremonth(card_valid_m);
            cardBean.setVerifycode(encryptCode);
            cardBean.setIdentitycard(encryptIdNum);
            cardJson = gson.toJson(cardBean);
        }
        // Logs hotel, room type, dates, room count and total price (per-room price × rooms) under
        // bp6_2 before the request starts.
        AsyncLogWriter.log("bp6_2", this.activity.hotelId + "," + this.activity.hotelRoom.getTypeId() + "," + this.activity.arriveDate + "," + this.activity.leaveDate + "," + this.activity.roomCount + "," + (this.activity.totalPrice * this.activity.roomCount));
        TaskProgressDialog loadingDialog = new TaskProgressDialog(this.activity, this.activity.getResources().getString(R.string.handling));
        BookRoomActivity bookRoomActivity = this.activity;
        String hotelId = this.activity.hotelId;
        String typeId = this.activity.hotelRoom.getTypeId();
        String arriveDate = this.activity.arriveDate;
        String leaveDate = this.activity.leaveDate;
        String roomCountStr = String.valueOf(this.activity.roomCount);
        String ratePlanId = this.activity.hotelRoom.getRatePlanId();
        String totalPriceStr = String.valueOf(this.activity.totalPrice * this.activity.roomCount);
        // The latest arrival time is passed twice, once shifted by hourBefore and once unchanged,
        // both formatted by formatTime.
        String adjustedArriveTime = BookRoomActivity.formatTime(BookRoomActivity.hourBefore(this.activity.latestArriveMillis));
        CreateOrderTask task = new CreateOrderTask(bookRoomActivity, hotelId, typeId, arriveDate, leaveDate, roomCountStr, ratePlanId, totalPriceStr, phoneStr, contactName, adjustedArriveTime, BookRoomActivity.formatTime(this.activity.latestArriveMillis), jsonPersons, this.activity.hotelRoom.getGuestType(), cardJson, this.phone, new OrderCreateCallback(this, phoneStr, loadingDialog));
        // The dialog is tied to the task before execution and shown after the task starts;
        // OrderCreateCallback dismisses it.
        loadingDialog.setTask(task);
        task.execute();
        loadingDialog.show();
    }
}
