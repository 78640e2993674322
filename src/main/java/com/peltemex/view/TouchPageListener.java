/*
 * Callback receiving the selected page index from the touch-driven horizontal layout.
 */
package com.peltemex.view;

public abstract interface TouchPageListener {
	public abstract void onPageSelected(int page);
}
