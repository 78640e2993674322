/*
 * Recomputes the map's direction arrow when the sliding panel settles on screen 0 while the map is
 * shown.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.util.HotelMapUtil;
import com.peltemex.view.IndexCallback;

final class MapSlideListener implements IndexCallback {
    final HotelsActivity activity;
    
    MapSlideListener(HotelsActivity hotelsActivity) {
        activity = hotelsActivity;
    }
    @Override
    public final void onSelected(int index) {
        // The mapHelper null check covers callbacks that arrive before the map helper exists; the
        // list view and other screens leave the arrow unchanged.
        if (activity.mapHelper != null && index == 0 && activity.mapView.getVisibility() == View.VISIBLE) {
            // Uses a margin of 50 dp in pixels; on a density of 1.5 this is 75 px.
            int arrowAngle = HotelMapUtil.computeArrowDirection(activity, activity.mapView, activity.mapHelper.getSelectedHotel(), (int) (50 * activity.density));
            // -1 means no arrow direction; the arrow's animation is cleared and the arrow hidden,
            // otherwise it is shown and rotated.
            if (arrowAngle == -1) {
                activity.arrowView.clearAnimation();
                activity.arrowView.setVisibility(View.INVISIBLE);
            } else {
                activity.arrowView.setVisibility(View.VISIBLE);
                activity.arrowView.setRotationAngle(arrowAngle);
            }
        }
    }
}
