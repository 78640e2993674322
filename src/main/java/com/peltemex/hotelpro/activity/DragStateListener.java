/*
 * Callback for state changes of the hotel list's ListDragView. Index 1 resets the drag view and
 * then redraws the hotel list, index 0 only redraws it, and any other index is ignored.
 */
package com.peltemex.hotelpro.activity;

import com.peltemex.view.IntCallback;
import com.peltemex.view.ListDragView;

final class DragStateListener implements IntCallback {

	final HotelsActivity activity;

	private final ListDragView listDragView;

	DragStateListener(HotelsActivity activity, ListDragView listDragView) {
		this.activity = activity;
		this.listDragView = listDragView;
	}

	@Override
	public final void onIndex(int which) {
		if (which == 1) {
			listDragView.reset();
			activity.hotelAdapter.notifyDataSetChanged();
		} else if (which == 0) {
			activity.hotelAdapter.notifyDataSetChanged();
		}
	}

}
