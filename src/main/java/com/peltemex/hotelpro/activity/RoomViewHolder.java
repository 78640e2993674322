/*
 * Holds the views of one room row so that HotelRoomsAdapter can refill a recycled row without
 * looking each view up again. Every field starts as null until the code that builds the row fills
 * it in.
 */
package com.peltemex.hotelpro.activity;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltemex.view.LoadingImgView;
import com.peltemex.view.UnTouchableGridView;

final class RoomViewHolder {

	ViewGroup detailLayout;

	LoadingImgView imageView;

	ImageView thumbView;

	TextView tagView;

	TextView nameView;

	TextView addressView;

	TextView priceView;

	TextView distanceView;

	UnTouchableGridView roomGrid;

	TextView detailView;

	Button bookButton;

	final HotelRoomsAdapter adapter;

	RoomViewHolder(HotelRoomsAdapter adapter) {
		this.adapter = adapter;
	}

}
