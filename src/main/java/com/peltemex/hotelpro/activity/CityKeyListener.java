/*
 * Clicks the given button when a key is released; the key-down half of each press is ignored, so
 * one press clicks once.
 */
package com.peltemex.hotelpro.activity;

import android.view.KeyEvent;
import android.widget.Button;

import com.peltemex.view.KeyEventCallback;

final class CityKeyListener implements KeyEventCallback {
	final CityListActivity activity;
	private final Button button;

	CityKeyListener(CityListActivity activity , Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public final void onKeyEvent(KeyEvent keyEvent) {
		if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
			button.performClick();
		}		
	}

}
