/*
 * Hides the filter panel as soon as the sliding panel prepares to move away from the first screen.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.view.StateChangeCallback;

final class PanelStateListener implements StateChangeCallback {
    final HotelsActivity activity;
    
    PanelStateListener(HotelsActivity hotelsActivity) {
        activity = hotelsActivity;
    }
    @Override
    public void onStateChanged(boolean isPrepare, int scrollToScreen) {
        //离开第一屏时隐藏筛选框
        if (isPrepare && scrollToScreen != 0) {
            activity.choiceLayout.setVisibility(View.GONE);
        }
    }
}
