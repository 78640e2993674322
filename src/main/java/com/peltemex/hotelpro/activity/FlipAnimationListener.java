/*
 * Completes the map/list flip that SlideFlipClickListener starts. When the first half of the
 * animation ends, it switches visibility between the map and the list, stores the chosen view as
 * SHOW_MAP, shows each one-time guide toast only once, and updates the direction arrow. It then
 * runs the closing half of the flip on the same container.
 */
package com.peltemex.hotelpro.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageButton;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.util.HotelMapUtil;
import com.peltemex.view.AnimationListenerAdapter;
import com.peltemex.view.Flip3dAnimation;

final class FlipAnimationListener extends AnimationListenerAdapter {
    /**
     * The click listener that started the flip; it is used to reach the activity.
     */
    final SlideFlipClickListener flip;
    private final ImageButton mapButton;
    private final ImageButton listButton;
    private final int width;
    private final int height;
    private final ViewGroup container;
    
    FlipAnimationListener(SlideFlipClickListener flip, ImageButton mapButton, ImageButton listButton, int width, int height,
            ViewGroup container) {
        this.flip = flip;
        this.mapButton = mapButton;
        this.listButton = listButton;
        this.width = width;
        this.height = height;
        this.container = container;
    }
    @Override
    public final void onAnimationEnd(Animation animation) {
        // Guide flags are read before editing so each toast appears only the first time its view
        // is shown.
        boolean pressMapGuidShown = flip.activity.app.getPreferences().getBoolean("GUID_PRESS_MAP_SHOWN", false);
        boolean deleteHotelShown = flip.activity.app.getPreferences().getBoolean("GUID_DELETE_HOTEL_SHOWN", false);
        SharedPreferences.Editor e = flip.activity.app.getPreferences().edit();
        // A visible map means the user is flipping to the list, so the map, list button, ad and
        // arrow are hidden.
        if (flip.activity.mapView.getVisibility() == View.VISIBLE) {
            mapButton.setImageResource(R.drawable.map_icon);
            flip.activity.mapView.setVisibility(View.GONE);
            listButton.setVisibility(View.GONE);
            e.putBoolean("SHOW_MAP", false);
            if (!deleteHotelShown) {
                flip.activity.toastView.showToast("滑动可以剔除", 2000, 3, null);
                e.putBoolean("GUID_DELETE_HOTEL_SHOWN", true);
            }
            flip.activity.adView.setVisibility(View.GONE);
            flip.activity.arrowView.clearAnimation();
            flip.activity.arrowView.setVisibility(View.INVISIBLE);
        } else {
            mapButton.setImageResource(R.drawable.list_btn);
            flip.activity.mapView.setVisibility(View.VISIBLE);
            listButton.setVisibility(View.VISIBLE);
            e.putBoolean("SHOW_MAP", true);
            if (!pressMapGuidShown) {
                flip.activity.toastView.showToast("长按地图可以搜索酒店", 2000, 3, null);
                e.putBoolean("GUID_PRESS_MAP_SHOWN", true);
            }
            // The arrow angle is recomputed for the selected hotel with a margin of 50 dp
            // converted to pixels; -1 means no arrow is shown.
            int arrowAngle = HotelMapUtil.computeArrowDirection(flip.activity, flip.activity.mapView, flip.activity.mapHelper.getSelectedHotel(), (int) (50 * flip.activity.density));
            if (arrowAngle == -1) {
                flip.activity.arrowView.clearAnimation();
                flip.activity.arrowView.setVisibility(View.INVISIBLE);
            } else {
                flip.activity.arrowView.setVisibility(View.VISIBLE);
                flip.activity.arrowView.setRotationAngle(arrowAngle);
            }
        }
        // All preference changes are saved in one commit.
        e.commit();
        // Rotates from -90 back to 0 around the container centre, finishing the turn the first
        // half began at 0 to 90.
        Flip3dAnimation animation1 = new Flip3dAnimation(-90, 0, width/2, height/2, true, 2);
        animation1.setDuration(300);
        animation1.setFillAfter(true);
        animation1.setInterpolator(new AccelerateInterpolator());
        container.startAnimation(animation1);
    }
}
