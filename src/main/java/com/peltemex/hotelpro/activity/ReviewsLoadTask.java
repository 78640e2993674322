/*
 * Fetches a hotel's reviews off the main thread and fills the comments screen with them.
 * onPreExecute shows a cancelable loading dialog, and doInBackground asks the API client for the
 * reviews and keeps any exception in error. onPostExecute then fills the rating summary, the
 * per-kind counts and bars, and the adapter's review list, or shows the error when nothing came
 * back.
 */
package com.peltemex.hotelpro.activity;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.peltemex.hotelpro.ExceptionNotifier;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.HotelReviews;
import com.peltemex.hotelpro.api.types.HotelReviewsWrap;
import com.peltemex.view.LoadingDialog;

final class ReviewsLoadTask extends AsyncTask {
	
	final HotelCommentsActivity activity;
	
	private String hotelId;
	
	private Exception error;
	
	public ReviewsLoadTask(HotelCommentsActivity activity, String hotelId) {
		this.activity = activity;
		this.hotelId = hotelId;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return fetchReviews();
	}

	/**
	 * Returns null both when the reply has no hotel and when the call throws; only the second case
	 * sets error.
	 */
	private HotelReviews fetchReviews() {
		HotelReviews hotelReviews = null;
		try {
			HotelReviewsWrap hotelReviewsWrap = activity.app.getApiClient().getHotelReviews(hotelId);
			if (hotelReviewsWrap.getHotel() != null) {
				hotelReviews = hotelReviewsWrap.getHotel().getReviews();
			}
		} catch (Exception e) {
			error = e;
		}
		return hotelReviews;
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		HotelReviews hotelReviews = (HotelReviews) result;
		try {
			activity.loadingDialog.dismiss();
		} catch (Exception e) {
		}
		if (hotelReviews != null) {
			activity.pointsRateView.setRate(hotelReviews.getRating());
			activity.pointsTextView.setText(hotelReviews.getRating() + "");
			activity.goodTextView.setText(hotelReviews.getPercentRecommended() + "%");
			// A zero percentage hides the whole recommendation group, and anything below 60
			// switches the icon to bad_icon; 60 or more keeps the layout's icon.
			if (hotelReviews.getPercentRecommended() == 0) {
				ViewGroup parent = (ViewGroup) activity.goodImageView.getParent();
				parent.setVisibility(View.GONE);
			} else if (hotelReviews.getPercentRecommended() < 60) {
				activity.goodImageView.setBackgroundResource(R.drawable.bad_icon);
			}
			int totalCount = hotelReviews.getTotalCount();
			// Indexes 0, 1 and 2 take the good, neutral and bad counts, and any further index
			// shows 0; rateImgViews must be at least as long as rateTextViews.
			for (int j = 0; j < activity.rateTextViews.length; j++) {
				int tmp = 0;
				if (j == 0) {
					tmp = hotelReviews.getGoodReviewsNum();
				} else if (j == 1) {
					tmp = hotelReviews.getNeutralReviewsNum();
				} else if (j == 2) {
					tmp = hotelReviews.getBadReviewsNum();
				}
				activity.rateTextViews[j].setText(tmp + "");
				int percent = 0;
				if (totalCount > 0) {
					// The percentage is an integer rounded down, e.g. 7 of 30 gives 23; a zero
					// total skips the division and leaves 0.
					percent = (tmp * 100) / totalCount;
				}
				activity.rateImgViews[j].setRate(percent);
			}
			activity.commentNumTextView.setText(hotelReviews.getTotalCount()+ "");
			// Clearing first keeps a repeated load from appending to the old rows.
			activity.commentsAdapter.reviews.clear();
			if(hotelReviews.getUserReviews() != null && hotelReviews.getUserReviews().size() > 0) {
				activity.commentsAdapter.reviews.addAll(hotelReviews.getUserReviews());
			}
			activity.footerView.setOnClickListener(new ReviewsMoreClickListener(this, hotelReviews));
		} else {
			ExceptionNotifier.showError(activity, error);
		}
		// The adapter is set in both branches, so the list is attached even after an error.
		activity.commentsListView.setAdapter(activity.commentsAdapter);
	}

	@Override
	protected final void onPreExecute() {
		activity.loadingDialog = new LoadingDialog(activity, R.string.lookup_comments);
		activity.loadingDialog.setOnCancelListener(new ReviewsCancelListener(this));
		activity.loadingDialog.show();
	}

}
