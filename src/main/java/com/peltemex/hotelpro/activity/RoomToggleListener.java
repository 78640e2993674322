/*
 * Opens and closes a room row's detail section, using selectedDetailLay and selectedRoomIndex on
 * the parent to track the open row. Tapping the open row sets the index to -1 and redraws the list
 * instead of hiding the view directly. Tapping a different row hides the old section and shows the
 * new one.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;

final class RoomToggleListener implements View.OnClickListener {

	private final int position;

	private final View itemView;

	final HotelRoomsAdapter adapter;

	RoomToggleListener(HotelRoomsAdapter adapter, View itemView, int position) {
		this.adapter = adapter;
		this.itemView = itemView;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.parent.selectedDetailLay == null) {
			adapter.parent.selectedDetailLay = itemView.findViewById(R.id.detailLay);
			adapter.parent.selectedDetailLay.setVisibility(View.VISIBLE);
			adapter.parent.selectedRoomIndex = position;
		} else if (adapter.parent.selectedRoomIndex == position) {
			adapter.parent.selectedRoomIndex = -1;
			adapter.notifyDataSetChanged();
		} else {
			adapter.parent.selectedDetailLay.setVisibility(View.GONE);
			adapter.parent.selectedDetailLay = itemView.findViewById(R.id.detailLay);
			adapter.parent.selectedDetailLay.setVisibility(View.VISIBLE);
			adapter.parent.selectedRoomIndex = position;
		}
	}

}
