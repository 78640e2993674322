/*
 * Watches the search box text. The clear button shows only while the box has text. While the
 * suggestion list is open, its items are replaced with cityStore matches for the trimmed text and
 * the selected key type plus one.
 */
package com.peltemex.hotelpro.activity;

import android.text.Editable;
import android.view.View;
import android.widget.Button;

import com.peltemex.view.SimpleTextWatcher;

import java.util.ArrayList;

final class SearchTextWatcher extends SimpleTextWatcher {

	final HotelsActivity activity;

	private final Button clearButton;

	SearchTextWatcher(HotelsActivity activity, Button clearButton) {
		this.activity = activity;
		this.clearButton = clearButton;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			clearButton.setVisibility(View.VISIBLE);
		} else {
			clearButton.setVisibility(View.GONE);
		}
		if (activity.autoListLayout.getVisibility() == View.VISIBLE) {
			String start = s.toString().trim();
			// Items are cleared before the lookup, so a null or empty result leaves an empty list
			// instead of old suggestions.
			activity.autoAdapter.items.clear();
			ArrayList<String> cities = activity.cityStore.searchKeywords(start, activity.keyTypeChoices.getSelectedIndex() + 1);
			if (cities != null && cities.size() > 0) {
				activity.autoAdapter.items.addAll(cities);
			}
			activity.autoAdapter.notifyDataSetChanged();
		}
	}

}
