/*
 * Holds the five views of one review row, so HotelCommentsAdapter can refill a recycled row
 * without looking its views up again.
 */
package com.peltemex.hotelpro.activity;

import android.widget.TextView;

import com.peltemex.view.RateImgView;

final class ReviewViewHolder {
	
	final HotelCommentsAdapter adapter;
	
	ReviewViewHolder(HotelCommentsAdapter adapter) {
		this.adapter = adapter;
	}
	
	TextView titleTv;
	
	RateImgView rateView;
	
	TextView timeTv;
	
	TextView userNameTv;
	
	TextView contentTv;
	
}
