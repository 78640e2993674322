/*
 * Repaints a HotelPopupOverlay when a load for its hotel's mini image reports progress, matching
 * requests by that image key.
 */
package com.peltemex.map.overlay;

import com.peltemex.view.ImageRequest;
import com.peltemex.view.ImageTaskListener;

final class PopupImageCallback implements ImageTaskListener {
	final HotelPopupOverlay popup;
	PopupImageCallback(HotelPopupOverlay popup) {
		this.popup = popup;
	}
	
	@Override
	public final String getKey() {
		return popup.hotel.getHotelImg() != null ? popup.hotel.getHotelImg().getMini() : null;
	}

	@Override
	public final void onProgress(ImageRequest req) {
		// Only a request whose key equals the current hotel's image key triggers a redraw.
		// postInvalidate is used because it can be called from any thread.
		if (req.getKey().equals(getKey())) {
			popup.drawPopup(popup.marker, popup.hotel);
			popup.mapView.postInvalidate();
		}
	}
}
