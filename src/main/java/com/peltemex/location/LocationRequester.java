/*
 * Runs a one-shot request with a six-second deadline. start() registers this listener with locator
 * and posts LocationTimeoutTask on a Handler. The first onLocationChanged() call sets located and
 * stops the request. If no call comes first, the task stops the request and calls the subclass's
 * onTimeout(). The located flag is the state shared with that task.
 */
package com.peltemex.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;

public abstract class LocationRequester implements LocationListener {
	private com.ellaza.android.location.b locator;
	private Handler handler;
	private Runnable timeoutTask;
	boolean located = false;
	
	public LocationRequester(Context context) {
		locator = new com.ellaza.android.location.b(context);
		locator.c();
		// new Handler() binds to the constructing thread's Looper, so the timeout runs on that
		// thread, and that thread needs a Looper.
		handler = new Handler();
		timeoutTask = new LocationTimeoutTask(this);
	}
	
	public final void start() {
		// Reset so that a restarted request is judged only by a fix from this run.
		located = false;
		locator.a(this);
		locator.a();
		handler.postDelayed(timeoutTask, 6000);
	}
	
	public final void stop() {
		locator.b();
		locator.c();
		// Removing the pending task keeps a late timeout from firing after stop(), including the
		// stop triggered by a fix.
		handler.removeCallbacks(timeoutTask);
	}
	
	@Override
	public void onProviderEnabled(String provider) {
	}
	
	@Override
	public void onProviderDisabled(String provider) {
	}
	
	@Override
	public void onStatusChanged(String provider, int status, Bundle extra) {
	}
	
	@Override
	public void onLocationChanged(Location location) {
		located = true;
		stop();
	}
	
	public abstract void onTimeout();
}
