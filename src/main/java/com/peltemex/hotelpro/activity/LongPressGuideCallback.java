/*
 * Last step of the guide-tip chain: once the long-press map tip closes, it shows the ad view
 * through the GuideTipCallback it holds.
 */
package com.peltemex.hotelpro.activity;

import com.peltemex.view.DismissCallback;

final class LongPressGuideCallback implements DismissCallback {

    final GuideTipCallback task;

    LongPressGuideCallback(GuideTipCallback task) {
        this.task = task;
    }

    @Override
    public final void onDismissed() {
        task.task.activity.adView.show(null);
    }

}
