/*
 * Runs when the search summary toast is dismissed and shows at most one one-time guide tip, chosen
 * by which screen is visible. Each tip's flag is stored in shared preferences so the tip appears
 * once. The long-press tip hands off to LongPressGuideCallback, which shows the ad view after it
 * closes. On the map screen, with both tips already shown and no reload pending, it loads the
 * merge view and shows the ad view instead.
 */
package com.peltemex.hotelpro.activity;

import android.content.SharedPreferences;
import android.view.View;

import com.peltemex.view.DismissCallback;

final class GuideTipCallback implements DismissCallback {

    final SearchHotelsTask task;

    GuideTipCallback(SearchHotelsTask task) {
        this.task = task;
    }

    @Override
    public final void onDismissed() {
        // Both flags default to false, so on a fresh install the map screen gets the long-press
        // tip and the list screen gets the swipe tip.
        boolean hasTriedShowLongPressMapTip = task.activity.app
                .getPreferences().getBoolean("GUID_PRESS_MAP_SHOWN", false);
        boolean hasTriedShowDeleteHotelTip = task.activity.app
                .getPreferences().getBoolean("GUID_DELETE_HOTEL_SHOWN", false);

        SharedPreferences.Editor editor = task.activity.app.getPreferences().edit();

        if ((task.activity.mapView.getVisibility() == View.VISIBLE)
                && !hasTriedShowLongPressMapTip) {
            // 如果当前显示的为地图界面且长按地图提示没有显示过，
            // 则显示长按地图提示
            task.activity.toastView.showToast("长按地图可以搜索酒店", 2000, 3,
                    new LongPressGuideCallback(this));

            // The flag is set as soon as the tip is shown, not when it is dismissed.
            editor.putBoolean("GUID_PRESS_MAP_SHOWN", true);
        } else if ((task.activity.mapView.getVisibility() == View.GONE)
                && !hasTriedShowDeleteHotelTip) {
            // 如果当前显示的为列表界面且删除酒店提示没有显示过，
            // 则显示删除酒店提示
            task.activity.toastView.showToast("滑动可以剔除", 2000, 3, null);

            editor.putBoolean("GUID_DELETE_HOTEL_SHOWN", true);
        } else if ((task.activity.mapView.getVisibility() == View.VISIBLE)
                && !task.activity.pendingReload) {
            // Reached only on the map screen once the long-press tip has been shown before, which
            // is the same end state the tip chain reaches through LongPressGuideCallback.
            task.activity.loadMergeView();
            task.activity.adView.show(null);
        }

        // A single commit covers whichever flag was put, or none.
        editor.commit();
    }
}
