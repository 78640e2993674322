/*
 * Loads hotel details in the background for the given position and up to two neighbours on each
 * side. It runs one HotelDetailLoadTask per hotel on a fixed thread pool, then waits on a latch
 * before refreshing the pager. Each load is given this task, through which it can reach hotels,
 * latch and error; an error left there is reported in onPostExecute. The progress dialog is shown
 * before the loads start and is dismissed afterwards.
 */
package com.peltemex.hotelpro.activity;

import android.os.AsyncTask;

import com.peltemex.hotelpro.ExceptionNotifier;
import com.peltemex.hotelpro.api.types.Hotel;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class HotelDetailsPreloadTask extends AsyncTask {

	final HotelDetailsActivity activity;
	
	List<Hotel> hotels;

	private int position;

	Exception error;
	
	CountDownLatch latch;
	
	private ExecutorService executor;

	private SimpleDateFormat dateFormat;
	
	boolean loadDetail;

	public HotelDetailsPreloadTask(HotelDetailsActivity activity, List hotels, int position, boolean loadDetail) {
		this.activity = activity;
		this.hotels = hotels;
		this.position = position;
		this.loadDetail = loadDetail;
		this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return preloadHotels();
	}

	private Void preloadHotels() {
		int size = hotels.size();
		// The window is clamped to the list: with size 10, position 1 gives hotels 0 to 3 and a
		// pool and latch of 4, and position 9 gives hotels 7 to 9 and 3.
		int from = position - 2 >= 0 ? position - 2 : 0;
		int to = position + 2 <= size - 1 ? position + 2 : size-1;

		// pool多大
		int poolSize = to - from + 1;

		executor = Executors.newFixedThreadPool(poolSize);
		latch = new CountDownLatch(poolSize);
		
		String checkIn = dateFormat.format(activity.checkInMillis);
		String checkOut = dateFormat.format(activity.checkOutMillis);
		
		for (int i = from; i <= to; i++) {
			executor.submit(new HotelDetailLoadTask(this, i, checkIn, checkOut));
		}
		try {
			// Blocks the background thread until the latch count reaches zero. An interrupt from
			// cancel(true) lands in the empty catch, and the method goes on to shut the pool down.
			latch.await();
		}catch(Exception e) {
		}
		// The pool's threads end once its loads are done.
		executor.shutdown();
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		try {
			activity.progressDialog.dismiss();
		}catch(Exception e) {
		}
		activity.pagerAdapter.notifyDataSetChanged();
		ExceptionNotifier.showError(activity, error);
	}

	@Override
	protected final void onPreExecute() {
		activity.progressDialog.show();
	}

}
