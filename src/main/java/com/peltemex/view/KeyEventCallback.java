/*
 * Single-method callback that receives a forwarded Android KeyEvent.
 */
package com.peltemex.view;

import android.view.KeyEvent;

public interface KeyEventCallback {
	public void onKeyEvent(KeyEvent event);
}
