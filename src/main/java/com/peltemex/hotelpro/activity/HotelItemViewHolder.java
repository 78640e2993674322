/*
 * Groups the widgets of one hotel row together with the UsualHotelsAdapter that owns it; only the
 * owner is fixed at construction, and every view field starts null and is left for package code to
 * assign.
 */
package com.peltemex.hotelpro.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltemex.view.LoadingImgView;
import com.peltemex.view.RateImgView;
import com.peltemex.view.SlipLinearLayout;

final class HotelItemViewHolder {
    final UsualHotelsAdapter owner;
    Button actionButton;
    ImageView thumbView;
    LoadingImgView loadingImage;
    TextView titleView, priceView, starView, addressView, distanceView, tagView;
    RateImgView rateImage;
    SlipLinearLayout slipLayout;
    private HotelItemViewHolder(UsualHotelsAdapter owner) {
        this.owner = owner;
    }

    // Accessor used by the adapter to reach the private constructor.
    HotelItemViewHolder(UsualHotelsAdapter owner, byte unused) {
        this(owner);
    }
}
