/*
 * Fetches the usual hotels list through the app's API client. If a Hotels object comes back, it
 * opens UsualHotelsActivity with that object under EXTRA_USUAL_HOTELS. With no result and an
 * exception, the error is shown through ExceptionNotifier; if both are null, nothing happens and
 * no screen opens.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.content.Intent;

import com.peltemex.hotelpro.ExceptionNotifier;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.Hotels;
import com.peltemex.hotelpro.util.ProgressTask;

final class UsualHotelsTask extends ProgressTask {
	final UsualHotelsClickListener parent;

	UsualHotelsTask(UsualHotelsClickListener usualHotelsClickListener,
			Context context, String s) {
		super(context, s);
		parent = usualHotelsClickListener;
	}

	// 执行界面加载中任务
	@Override
	public final Object compute() throws Exception {
		return parent.activity.app.getApiClient().getUsualHotels();
	}

	// 加载完成后事件
	@Override
	public final void onResult(Object result, Exception e) {
		Hotels hotels = (Hotels) result;
		if (hotels != null) {
			Intent intent = new Intent(parent.activity,
					UsualHotelsActivity.class);
			intent.putExtra("EXTRA_USUAL_HOTELS", hotels);
			parent.activity.startActivity(intent);
			parent.activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
		} else if (e != null) {
			ExceptionNotifier.showError(parent.activity, e);
		}
	}
}
