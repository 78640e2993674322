/*
 * Shows hotel reviews as list rows inflated from comments_lv_adapter, each showing title, rating,
 * date, author and summary. A ReviewViewHolder kept in each row's tag lets reused rows skip the
 * view lookups. The reviews list starts empty; ReviewsLoadTask clears and refills it and then sets
 * this adapter on the list.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.UserReview;
import com.peltemex.hotelpro.util.AppUtils;
import com.peltemex.view.RateImgView;

import java.util.ArrayList;
import java.util.List;

final class HotelCommentsAdapter extends BaseAdapter {

	final HotelCommentsActivity activity;
	
	private Context context;
	
	List<UserReview> reviews;
	
	/**
	 * Holds the holder of whichever row was set up or fetched last; each getView call sets it
	 * before using it.
	 */
	private ReviewViewHolder holder;
	
	public HotelCommentsAdapter(HotelCommentsActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		this.reviews = new ArrayList<UserReview>();
	}
	
	public final int getCount() {
		return reviews.size();
	}

	@Override
	public final Object getItem(int position) {
		return reviews.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			// A fresh row gets its views looked up, styled and tagged once; a recycled row already
			// carries all of this.
			convertView = LayoutInflater.from(context).inflate(R.layout.comments_lv_adapter, null);
			holder = new ReviewViewHolder(this);
			holder.titleTv = (TextView) convertView.findViewById(R.id.titleTv);
			holder.titleTv.setTypeface(Typeface.DEFAULT_BOLD);
			holder.rateView = (RateImgView) convertView.findViewById(R.id.rateView);
			// The rating view is given an on image, an off image and a count of 5.
			holder.rateView.setImageResources(R.drawable.points_on, R.drawable.points_off, 5);
			holder.timeTv = (TextView) convertView.findViewById(R.id.timeTv);
			holder.userNameTv = (TextView) convertView.findViewById(R.id.userNameTv);
			holder.contentTv = (TextView) convertView.findViewById(R.id.contentTv);
			
			convertView.setTag(holder);
			
			// The empty state set comes last so that it serves as the default. The three listed
			// states share one color, and the title, the date and author, and the content each get
			// their own default color.
			int[][] states = { { android.R.attr.state_pressed }, { android.R.attr.state_focused },
					{ android.R.attr.state_selected }, { } };
			
			int[] colors = { -1, -1, -1, -11632221 };
			ColorStateList colorList = new ColorStateList(states, colors);
			holder.titleTv.setTextColor(colorList);
			
			colors = new int[] { -1, -1, -1, -6118750 };
			colorList = new ColorStateList(states, colors);
			holder.timeTv.setTextColor(colorList);
			holder.userNameTv.setTextColor(colorList);
			
			colors = new int[] { -1, -1, -1, -9471616 };
			colorList = new ColorStateList(states, colors);
			holder.contentTv.setTextColor(colorList);
		}else {
			holder = (ReviewViewHolder) convertView.getTag();
		}
		
		UserReview review = reviews.get(position);
		holder.titleTv.setText(review.getTitle());
		holder.rateView.setRate(review.getRating());
		// If the date cannot be reformatted, the failure is logged and the date is shown as it came.
		try {
			// Keeps only the date part of the review date and drops the time of day.
			holder.timeTv.setText(AppUtils.reformatDate(review.getDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
		}catch(Exception e) {
			Log.e("HotelCommentsActivity", "getView", e);
			holder.timeTv.setText(review.getDate());
		}
		holder.userNameTv.setText(review.getAuthor());
		holder.contentTv.setText(review.getSummary());
		return convertView;
	}

}
