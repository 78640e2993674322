/*
 * Lists reviews for one hotel, whose id and average rating arrive as "EXTRA_HOTEL_ID" and
 * "EXTRA_AVER_RATING". onCreate builds a header that shows the average as a rating image and as
 * text. The header also holds three rate rows plus the good and count labels, kept in fields with
 * no values set here. A fixed-text footer row is styled as a link. A ReviewsLoadTask, started at
 * the end of onCreate with the hotel id, does the loading, and onDestroy cancels it.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.R;
import com.peltemex.view.LoadingDialog;
import com.peltemex.view.RateImgView;

/**
 * 酒店点评列表
 * 
 * 
 */
public class HotelCommentsActivity extends Activity {
	ListView commentsListView;
	HotelCommentsAdapter commentsAdapter;
	RateImgView pointsRateView;
	TextView pointsTextView;
	/**
	 * These two arrays run in parallel: index i holds the views named rateTv_i and rateView_i.
	 */
	TextView[] rateTextViews;
	RateImgView[] rateImgViews;
	ImageView goodImageView;
	TextView goodTextView, commentNumTextView;
	HotelApp app;
	ReviewsLoadTask commentsTask;
	TextView footerView;
	LoadingDialog loadingDialog;

	private View headerView;

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_comments_activity);
		app = (HotelApp) this.getApplication();
		ImageButton backBtn = (ImageButton) findViewById(R.id.backBtn);
		backBtn.setOnClickListener(new HotelCommentsCloseListener(this));

		commentsListView = (ListView) findViewById(R.id.commentsLv);
		commentsListView.setHeaderDividersEnabled(false);
		commentsAdapter = new HotelCommentsAdapter(this, this);
		commentsListView.setOnItemClickListener(new HotelCommentsItemClickListener(this));

		Intent params = this.getIntent();
		String hotelId = params.getStringExtra("EXTRA_HOTEL_ID");
		// Defaults to 0 when the extra is missing. String concatenation of a float shows 4.5f as
		// "4.5" and 0 as "0.0".
		float aveRating = params.getFloatExtra("EXTRA_AVER_RATING", 0);

		headerView = LayoutInflater.from(this).inflate(R.layout.comments_lv_header, null);
		pointsRateView = (RateImgView) headerView.findViewById(R.id.pointsView);
		pointsRateView.setImageResources(R.drawable.points_big_on, R.drawable.points_big_off, 5);
		pointsRateView.setRate(aveRating);
		pointsTextView = (TextView) headerView.findViewById(R.id.pointsTv);
		pointsTextView.setTypeface(Typeface.DEFAULT_BOLD);
		pointsTextView.setText(aveRating + "");

		goodImageView = (ImageView) headerView.findViewById(R.id.goodIv);
		goodTextView = (TextView) headerView.findViewById(R.id.goodTv);
		goodTextView.setTypeface(Typeface.DEFAULT_BOLD);

		commentNumTextView = (TextView) headerView.findViewById(R.id.commentNumTv);
		commentNumTextView.setTypeface(Typeface.DEFAULT_BOLD);
		rateTextViews = new TextView[3];
		rateImgViews = new RateImgView[rateTextViews.length];
		for (int i = 0; i < rateTextViews.length; i++) {
			// The ids are resolved by name at runtime, as "<package>:id/rateTv_0" through "_2" and
			// the matching rateView names. The header layout must therefore define all six.
			rateTextViews[i] = (TextView) headerView.findViewById(this.getResources().getIdentifier(this.getPackageName() + ":id/rateTv_" + i, null, null));
			rateImgViews[i] = (RateImgView) headerView.findViewById(this.getResources().getIdentifier(this.getPackageName() + ":id/rateView_" + i, null, null));
			rateImgViews[i].setImageResources(R.drawable.green_rec_shape, R.drawable.green_border_rec_shape, 100);
		}

		// The header becomes the first list row, so positions given to the item click listener
		// count it as position 0.
		commentsListView.addHeaderView(headerView);

		
		footerView = new TextView(this);
		// ColorStateList uses the first state set that matches, so the empty set must come last as
		// the default. Text is white when pressed, focused or selected, and 0xff4e81a3 otherwise.
		int[][] states = new int[][] { new int[] { android.R.attr.state_pressed }, new int[] { android.R.attr.state_focused }, new int[] { android.R.attr.state_selected },
				new int[] {} };
		int[] colors = new int[] { 0xffffffff, 0xffffffff, 0xffffffff, 0xff4e81a3 };
		ColorStateList csl = new ColorStateList(states, colors);
		footerView.setTextColor(csl);
		
		// 10dp converted to pixels for the current density, for example 15px at a density of 1.5.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				10, getResources().getDisplayMetrics());
		footerView.setPadding(padding,padding,padding,padding);
		footerView.setText("查看所有点评");
		footerView.setBackgroundResource(R.drawable.center_strip_layout_selector);
		// The footer is also a list row and comes after every review row.
		commentsListView.addFooterView(footerView);
		commentsTask = new ReviewsLoadTask(this, hotelId);
		commentsTask.execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the review load when the screen is destroyed.
		if (commentsTask != null) {
			commentsTask.cancel(true);
		}
	}
}
