/*
 * Callback for a click on a hotel popup, given the hotel's index in the shown list.
 */
package com.peltemex.map.overlay;

public interface HotelItemListener {
	void onItemClick(int idx);
}
