/*
 * Opens the comments screen for the hotel on this page, passing its id and average rating as
 * extras, slides the new screen in from the right, and then logs the event.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class CommentsClickListener implements View.OnClickListener {
    final HotelDetailsPageView pageView;

    CommentsClickListener(HotelDetailsPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(pageView.activity, HotelCommentsActivity.class);
        // The hotel is read when the click happens, so these are the values of whichever hotel
        // bindHotel stored last.
        intent.putExtra("EXTRA_HOTEL_ID", pageView.hotel.getHotelId());
        intent.putExtra("EXTRA_AVER_RATING", pageView.hotel.getRating());
        pageView.activity.startActivity(intent);
        pageView.activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);

        AsyncLogWriter.log("bp3_1", null);
    }

}
