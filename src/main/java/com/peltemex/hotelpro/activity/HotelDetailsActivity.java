/*
 * Pages through hotel details in a PartScrollPagesView. It starts from a single hotel id, taken
 * from saved state first and then from the intent, or else from the serialized "EXTRA_HOTELS" list
 * at "EXTRA_PAGE_INDEX". Check-in and check-out times come from the "SELECT_DATE_0" and
 * "SELECT_DATE_1" preferences, defaulting to now and one day later. When a result arrives with
 * request code 10001 and RESULT_OK, the times are replaced and HotelDetailsPreloadTask reloads
 * from the page in currentIndex. The same index picks the hotel id saved in onSaveInstanceState,
 * so a recreated screen holds only that one hotel.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.Hotel;
import com.peltemex.hotelpro.api.types.Hotels;
import com.peltemex.view.LoadingDialog;
import com.peltemex.view.PartScrollPagesView;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 酒店详情
 * 
 * 
 */
public class HotelDetailsActivity extends Activity {
	/**
	 * synchronizedSet locks each single call on the set; iterating over it still needs a lock held
	 * by the caller.
	 */
	Set<String> hotelIds;
	PartScrollPagesView pagesView;
	HotelDetailsPagesAdapter pagerAdapter;
	int currentIndex;
	LoadingDialog progressDialog;
	HotelDetailsPreloadTask loadTask;
	long checkInMillis, checkOutMillis;
	HotelApp app;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 10001 && resultCode == RESULT_OK) {
			Calendar calendar = Calendar.getInstance();
			// Missing extras fall back to now and now plus one day, the same defaults onCreate
			// uses.
			checkInMillis = data.getLongExtra("EXTRA_DATE_0", calendar.getTimeInMillis());
			calendar.add(Calendar.DATE, 1);
			checkOutMillis = data.getLongExtra("EXTRA_DATE_1", calendar.getTimeInMillis());
			// The reload starts from the page currently shown, using the adapter's existing hotel
			// list.
			loadTask = new HotelDetailsPreloadTask(this, pagerAdapter.hotels, currentIndex, true);
			loadTask.execute();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(0, R.anim.slide_out_to_bottom);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("HotelDetailsActivity", "onCreate");
		pagesView = new PartScrollPagesView(this, null);
		setContentView(pagesView);
		app = (HotelApp) this.getApplication();
		hotelIds = Collections.synchronizedSet(new HashSet<String>());
		progressDialog = new LoadingDialog(this, R.string.lookup_hotel_detail);
		progressDialog.setOnCancelListener(new HotelDetailsCancelListener(this));
		Calendar calendar = Calendar.getInstance();
		long currentTimeMillis = calendar.getTimeInMillis();
		// Adding to DAY_OF_MONTH rolls over correctly, so the last day of a month becomes the
		// first day of the next.
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		long tomorrowTimeMillis = calendar.getTimeInMillis();
		checkInMillis = app.getPreferences().getLong("SELECT_DATE_0", currentTimeMillis);
		checkOutMillis = app.getPreferences().getLong("SELECT_DATE_1", tomorrowTimeMillis);
		pagerAdapter = new HotelDetailsPagesAdapter(this, this);
		int defaultPos = this.getIntent().getIntExtra("EXTRA_PAGE_INDEX", 0);
		String hotelId = null;
		if (savedInstanceState != null) {
			hotelId = savedInstanceState.getString("EXTRA_HOTEL_ID");
		} else {
			hotelId = this.getIntent().getStringExtra("EXTRA_HOTEL_ID");
		}
		// A single id takes precedence over EXTRA_HOTELS and forces position 0, because the
		// adapter then holds exactly one hotel.
		if (hotelId != null) {
			Hotel hotel = new Hotel();
			hotel.setHotelId(hotelId);
			pagerAdapter.hotels.add(hotel);
			defaultPos = 0;
		} else {
			Hotels hotels = (Hotels) this.getIntent().getSerializableExtra("EXTRA_HOTELS");
			pagerAdapter.hotels.addAll(hotels.getHotels());
		}

		pagesView.setOnPageChangeListener(new HotelDetailsItemListener(this));
		pagesView.setAdapterWithSelection(pagerAdapter, defaultPos);
	}

	@Override
	protected void onDestroy() {
		overridePendingTransition(0, R.anim.slide_out_to_bottom);
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only the current page's hotel id is saved, so after recreation onCreate rebuilds the
		// pager with that hotel alone.
		outState.putString("EXTRA_HOTEL_ID", pagerAdapter.hotels.get(currentIndex).getHotelId());
	}

}
