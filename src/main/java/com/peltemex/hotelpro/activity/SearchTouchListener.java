/*
 * When a touch on the search box ends, this switches the screen into search mode. It hides the
 * dates, shows the cancel button and the suggestion list, focuses the box, requests the keyboard
 * and fills the suggestions from cityStore for the current text. It returns false so the touch
 * still reaches the box.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

import java.util.ArrayList;

final class SearchTouchListener implements View.OnTouchListener {

	final HotelsActivity activity;

	SearchTouchListener(HotelsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.datesView.setVisibility(View.GONE);
			activity.cancelButton.setVisibility(View.VISIBLE);

			activity.autoListLayout.setVisibility(View.VISIBLE);
			activity.searchEdit.setHint(R.string.where);
			activity.searchEdit.requestFocus();
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(activity.searchEdit, InputMethodManager.SHOW_IMPLICIT);
			// Suggestions are rebuilt from scratch in the same way as in SearchTextWatcher, so the
			// opened list matches any text already in the box.
			activity.autoAdapter.items.clear();

			ArrayList<String> cities = activity.cityStore.searchKeywords(activity.searchEdit.getText().toString().trim(),
					activity.keyTypeChoices.getSelectedIndex() + 1);
			if (cities != null && cities.size() > 0) {
				activity.autoAdapter.items.addAll(cities);
			}
			activity.autoAdapter.notifyDataSetChanged();

			// The logged event depends on whether the map was visible when search mode opened.
			AsyncLogWriter.log(activity.mapView.getVisibility() == View.VISIBLE ? "bp1_7" : "bp2_7", null);
		}
		return false;
	}

}
