/*
 * Stand-in for the map SDK's location client (a device, which can't be had): it hands on the fix of
 * Android's LocationManager to one listener, on the main thread.
 */
package com.ellaza.android.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public final class b {
	private final LocationManager manager;
	private LocationListener listener;

	public b(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/** sets the listener */
	public void a(LocationListener listener) {
		this.listener = listener;
	}

	/** starts updates; a fix already known is handed on first */
	public void a() {
		if (listener == null) {
			return;
		}
		final LocationListener target = listener;
		manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, target, Looper.getMainLooper());
		final Location known = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (known != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					if (listener == target) {
						target.onLocationChanged(known);
					}
				}
			});
		}
	}

	/** stops updates */
	public void b() {
		if (listener != null) {
			manager.removeUpdates(listener);
		}
	}

	/** lets the listener go */
	public void c() {
		listener = null;
	}
}
