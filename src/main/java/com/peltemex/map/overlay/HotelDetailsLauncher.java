/*
 * Opens HotelDetailsActivity for a tapped popup. It passes the overlay's whole hotel list and the
 * tapped index, then plays a slide-from-right transition.
 */
package com.peltemex.map.overlay;

import android.app.Activity;
import android.content.Intent;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.activity.HotelDetailsActivity;

final class HotelDetailsLauncher implements HotelItemListener {
	final HotelOverlay overlay;
	HotelDetailsLauncher(HotelOverlay overlay) {
		this.overlay = overlay;
	}
	
	@Override
	public final void onItemClick(int idx) {
		Intent i = new Intent(overlay.context, HotelDetailsActivity.class);
		i.putExtra("EXTRA_HOTELS", overlay.hotels);
		i.putExtra("EXTRA_PAGE_INDEX", idx);
	    // overlay.context must be an Activity, because the transition call below casts it.
	    overlay.context.startActivity(i);
	    ((Activity)overlay.context).overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
	}
}
