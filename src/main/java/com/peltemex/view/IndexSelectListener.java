/*
 * Callback fired with an item's index when an index entry becomes selected.
 */
package com.peltemex.view;

public abstract interface IndexSelectListener {
	public abstract void onIndexSelected(int index);
}
