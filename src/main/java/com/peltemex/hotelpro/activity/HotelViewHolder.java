/*
 * Holds the views of one hotel list row together with its adapter. Every view field starts null
 * and is package-visible, so whoever builds the row must assign them; only the adapter reference
 * is fixed at construction.
 */
package com.peltemex.hotelpro.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.peltemex.view.LoadingImgView;
import com.peltemex.view.RateImgView;

final class HotelViewHolder {

    final HotelListAdapter adapter;

    TextView nameView;

    TextView pointView;

    TextView minPriceView;

    TextView oriPriceView;

    ImageView oriPriceIcon;

    TextView distanceView;

    TextView recommendView;

    TextView noRoomView;

    LoadingImgView picView;

    RateImgView rateView;

    TextView typeView;

    HotelViewHolder(HotelListAdapter adapter) {
        this.adapter = adapter;
    }

}
