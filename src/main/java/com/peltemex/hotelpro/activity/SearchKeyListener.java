/*
 * Key handler for the hotel search box. When Enter is released with a keyword, it hides the
 * suggestion list and keyboard, starts a keyword search and logs which view was showing. An empty
 * keyword only clears the box. Enter is consumed either way, and every other key is passed on.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class SearchKeyListener implements View.OnKeyListener {

	final HotelsActivity activity;

	SearchKeyListener(HotelsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		// 处理编辑框的回车事件
		// 点回车搜索当前的关键字
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
			// Trimming means a keyword made only of spaces counts as empty.
			String keyword = activity.searchEdit.getText().toString().trim();
			if (!keyword.equals("")) {
				activity.autoListLayout.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);

				// The key type sent is the selected index plus one, so the first choice is sent as
				// 1.
				activity.searchTask = new SearchHotelsTask(activity, 360.0, 360.0, null, false, null, keyword, false,
						activity.keyTypeChoices.getSelectedIndex() + 1, null);
				activity.searchTask.execute();

				AsyncLogWriter.log(activity.mapView.getVisibility() == View.VISIBLE ? "bp1_8" : "bp2_8", null);
			} else {
				activity.searchEdit.setText(null);
			}
			return true;
		}
		return false;
	}

}
