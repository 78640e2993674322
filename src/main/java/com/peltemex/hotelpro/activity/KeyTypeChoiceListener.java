/*
 * Choice listener for the key-type selector in HotelsActivity. A change of single choice toggles
 * the current-location row and re-sets the search text, so suggestions that depend on the key type
 * update.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.TextView;

import com.peltemex.view.ChoiceListener;

final class KeyTypeChoiceListener implements ChoiceListener {

	final HotelsActivity activity;

	KeyTypeChoiceListener(HotelsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSingleChoiceChanged(TextView[] views, int index, int newChoice) {
		// The current-location row shows only for choice 0.
		if (newChoice == 0) {
			activity.currentLocationLayout.setVisibility(View.VISIBLE);
		} else {
			activity.currentLocationLayout.setVisibility(View.GONE);
		}
		// Setting the same text again fires the text watcher, which refreshes suggestions for the
		// new key type.
		activity.searchEdit.setText(activity.searchEdit.getText());
	}

	/**
	 * Multiple choices are not handled here; the call does nothing.
	 */
	@Override
	public final void onMultiChoiceChanged(TextView[] views) {
	}

}
