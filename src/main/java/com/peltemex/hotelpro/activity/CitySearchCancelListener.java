/*
 * Leaves search mode. It hides the results list, clear button and hint, empties and unfocuses the
 * search field and hides the soft keyboard. If the layout is scrolled, it slides the layout back.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.peltemex.view.ListenBackEditText;
import com.peltemex.view.SlipLinearLayout;

final class CitySearchCancelListener implements View.OnClickListener {
	final CityListActivity activity;
	private final Button button;
	private final LinearLayout layout;
	private final ListenBackEditText searchEdit;
	private final SlipLinearLayout scrollLayout;

	CitySearchCancelListener(CityListActivity activity, Button clear, LinearLayout hintLayout, ListenBackEditText edit, SlipLinearLayout layout) {
		this.activity = activity;
		this.button = clear;
		this.layout = hintLayout;
		this.searchEdit = edit;
		this.scrollLayout = layout;
	}

	@Override
	public final void onClick(View v) {
		activity.searchListView.setVisibility(View.GONE);// 取消按钮的active事件，隐藏searchList，清除edit的text和焦点，然后把keyboard隐藏
		button.setVisibility(View.GONE);
		layout.setVisibility(View.GONE);
		searchEdit.setText(null);
		searchEdit.clearFocus();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(CityListActivity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		// The slip receives the current offset and its negative, e.g. 1800 and -1800, over 300 ms;
		// at offset zero no slip starts.
		if (scrollLayout.getScrollY() != 0) {
			scrollLayout.startSlip(0, scrollLayout.getScrollY(), 0, -scrollLayout.getScrollY(), 300);
		}
	}

}
