/*
 * Each tap starts a fresh task that fetches the user's usual hotels while showing the given
 * loading text.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

final class UsualHotelsClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	UsualHotelsClickListener(PersonCenterActivity personCenterActivity) {
		activity = personCenterActivity;
	}

	@Override
	public final void onClick(View view) {
		(new UsualHotelsTask(this, activity, "正在加载...")).execute();
	}
}
