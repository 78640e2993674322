/*
 * Opens the filter panel by making the choice layout visible and sliding it in using the anchor
 * layout's height.
 */
package com.peltemex.hotelpro.activity;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

final class ToggleFilterClickListener implements View.OnClickListener {
    final HotelsActivity activity;
    private final LinearLayout filterLayout;
    private final LinearLayout anchorLayout;
    
    ToggleFilterClickListener(HotelsActivity hotelsActivity, LinearLayout filterLayout, LinearLayout anchorLayout) {
        this.activity = hotelsActivity;
        this.filterLayout = filterLayout;
        this.anchorLayout = anchorLayout;
    }

    @Override
    public void onClick(View v) {
        // The filter section is shown only in list mode; in map mode it is hidden.
        if (activity.mapView.getVisibility() == View.VISIBLE) {
            filterLayout.setVisibility(View.GONE);
        } else {
            filterLayout.setVisibility(View.VISIBLE);
        }
        // The panel must be visible before startSlip, since FilterConfirmClickListener and
        // PanelStateListener leave it hidden or slid away.
        activity.choiceLayout.setVisibility(View.VISIBLE);
        Rect rect = new Rect();
        anchorLayout.getDrawingRect(rect);
        // Offsets come from the anchor height; a 300 px anchor gives -300 and 300, over 200.
        activity.choiceLayout.startSlip(0, rect.top - rect.bottom, 0, rect.bottom - rect.top, 200);
    }
}
