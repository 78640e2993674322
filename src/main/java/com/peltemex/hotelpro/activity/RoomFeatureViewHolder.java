/*
 * Holds the icon and text views of one feature grid cell. RoomFeaturesAdapter stores it in the
 * cell's tag so a recycled cell needs no findViewById lookups.
 */
package com.peltemex.hotelpro.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class RoomFeatureViewHolder {
    @SuppressWarnings("unused")
    final RoomFeaturesAdapter adapter;
    ImageView featureIv;
    TextView featureTv;

    private RoomFeatureViewHolder(RoomFeaturesAdapter adapter) {
        this.adapter = adapter;
    }

    RoomFeatureViewHolder(RoomFeaturesAdapter adapter, byte marker) {
        this(adapter);
    }

}
