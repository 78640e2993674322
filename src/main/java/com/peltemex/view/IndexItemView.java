package com.peltemex.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Index entry that selects itself when a touch lands strictly inside its bounds. The shared
 * selection lives in owner.selectedIndex.
 */
final class IndexItemView extends TextView {
	public IndexItemView(VertiIndexView owner, Context context, int index) {
		super(context);
		this.owner = owner;
		this.index = index;
	}

	final VertiIndexView owner;

	private int index;

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Select this item only while the touch stays inside it and it is not already selected
		if (((event.getX() > getLeft()) && (event.getX() < getRight()))
				&& ((event.getY() > getTop()) && (event.getY() < getBottom()))
				&& (this.owner.selectedIndex != this.index)) {
			this.owner.selectedIndex = this.index;
			if (this.owner.listener != null) {
				this.owner.listener.onIndexSelected(this.index);
			}
		}
		// Always consumes the event, so later move events of the same gesture also reach this
		// item.
		return true;
	}
}
