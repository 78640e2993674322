/*
 * Opens a tapped review's URL in CommentDetailActivity and logs bp4_2; a tap on a review with no
 * URL does nothing.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.UserReview;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class HotelCommentsItemClickListener implements AdapterView.OnItemClickListener {

	final HotelCommentsActivity activity;
	
	HotelCommentsItemClickListener(HotelCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// The first and last rows are skipped, and position - 1 maps the rest onto reviews, so
			// row 1 opens reviews[0]; any exception here is logged, not thrown.
			if (position > 0 && position < parent.getCount()-1) {
				UserReview review = (UserReview) activity.commentsAdapter.reviews.get(position - 1);
				String url = review.getUrl();
				if (url != null) {
					Intent intent = new Intent(activity, CommentDetailActivity.class);
					intent.putExtra("daodaoUrl", review.getUrl());
					activity.startActivity(intent);
					activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
					//记录日志
					AsyncLogWriter.log("bp4_2", null);
				}
			}
		}catch(Exception e) {
			Log.e("HotelCommentsActivity", "onItemClick", e);
		}
	}

}
