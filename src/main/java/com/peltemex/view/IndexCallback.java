/*
 * Single-method callback that reports the index of a selected item.
 */
package com.peltemex.view;

public interface IndexCallback {
	public void onSelected(int index);
}
