/*
 * Starts the map/list flip on click: the container rotates from 0 to 90 degrees around its centre,
 * and FlipAnimationListener does the view swap and the closing half when this animation ends.
 */
package com.peltemex.hotelpro.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.view.Flip3dAnimation;

final class SlideFlipClickListener implements View.OnClickListener {
    final HotelsActivity activity;
    private final ViewGroup container;
    private final ImageButton mapButton;
    private final ImageButton listButton;
    
    SlideFlipClickListener(HotelsActivity activity, ViewGroup container, ImageButton mapButton, ImageButton listButton) {
        this.activity = activity;
        this.container = container;
        this.mapButton = mapButton;
        this.listButton = listButton;
    }

    @Override
    public void onClick(View v) {
        Rect rect = new Rect();
        container.getDrawingRect(rect);
        // The pivot is the container centre; a 480 by 800 container turns around (240, 400).
        int w = rect.right - rect.left;
        int h = rect.bottom - rect.top;
        Flip3dAnimation animation = new Flip3dAnimation(0, 90, w/2, h/2, true, 2);
        animation.setDuration(300);
        // fillAfter keeps the container at 90 degrees until the listener starts the second half.
        animation.setFillAfter(true);
        animation.setAnimationListener(new FlipAnimationListener(this, mapButton, listButton, w, h, container));
        container.startAnimation(animation);
        // Logged before the swap, so the event name reflects the view being left.
        AsyncLogWriter.log(activity.mapView.getVisibility() == View.VISIBLE ? "bp1_5" : "bp2_5", null);
    }
}
