/*
 * Click listener in HotelsActivity that closes the choice panel by simulating a click on the
 * hide-choice button, so both paths run the same handler.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

final class HideChoicesClickListener implements View.OnClickListener {
    final HotelsActivity activity;
    
    HideChoicesClickListener(HotelsActivity hotelsActivity) {
        activity = hotelsActivity;
    }

    @Override
    public void onClick(View v) {
        // Reuses the hide-choice button's handler instead of repeating it.
        activity.hideChoiceButton.performClick();
    }
}
