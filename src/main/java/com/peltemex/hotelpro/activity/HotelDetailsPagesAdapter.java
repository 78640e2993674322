/*
 * List adapter that turns each Hotel in its list into a HotelDetailsPageView. A page is created
 * only when no recycled view is given, and the hotel at that position is then bound into it. The
 * activity reaches the data through the package-visible hotels list.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.peltemex.hotelpro.api.types.Hotel;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies one page view per hotel. Item ids are list positions, so they shift whenever hotels
 * changes.
 */
final class HotelDetailsPagesAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Starts empty and is read on every adapter call, so after changing it callers must notify the
	 * adapter before the next layout pass.
	 */
	List<Hotel> hotels;

	final HotelDetailsActivity activity;

	public HotelDetailsPagesAdapter(HotelDetailsActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		hotels = new ArrayList<Hotel>();
	}

	@Override
	public final int getCount() {
		return hotels.size();
	}

	@Override
	public final Object getItem(int position) {
		// Positions outside 0..size-1 throw from the list.
		return hotels.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are reused as HotelDetailsPageView. A convertView of any other type would
		// fail the cast below.
		View view = convertView;
		if (view == null) {
			view = new HotelDetailsPageView(activity, context);
		}
		HotelDetailsPageView pageView = (HotelDetailsPageView) view;
		// Binding runs for new and recycled pages alike.
		HotelDetailsPageView.bindHotel(pageView, hotels.get(position));
		return pageView;
	}

}
