/*
 * Passes key events from the map to the search cancel button. It clicks the button only on key
 * release, so one press-and-release gives one click.
 */
package com.peltemex.hotelpro.activity;

import android.view.KeyEvent;

import com.peltemex.view.KeyEventCallback;

final class MapKeyListener implements KeyEventCallback {

    final HotelsActivity activity;

    MapKeyListener(HotelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            // 按键抬起时点击取消按钮
            activity.cancelButton.performClick();
        }
    }
}
