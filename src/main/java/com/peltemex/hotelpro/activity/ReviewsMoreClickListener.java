/*
 * Opens the hotel's full review page, taken from getHotelDetailUrl, in CommentDetailActivity under
 * "daodaoUrl" like the item listener, and logs bp4_2; a null URL makes the click do nothing.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.HotelReviews;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class ReviewsMoreClickListener implements View.OnClickListener {

	final ReviewsLoadTask task;
	
	private final HotelReviews reviews;
	
	ReviewsMoreClickListener(ReviewsLoadTask task, HotelReviews reviews) {
		this.task = task;
		this.reviews = reviews;
	}

	@Override
	public final void onClick(View v) {
		if(reviews.getHotelDetailUrl() != null) {
			Intent intent = new Intent(task.activity,CommentDetailActivity.class);
			intent.putExtra("daodaoUrl", reviews.getHotelDetailUrl());
			task.activity.startActivity(intent);
			task.activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
			//记录日志
			AsyncLogWriter.log("bp4_2",null);
		}
	}

}
