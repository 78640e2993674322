/*
 * Callback told which page is selected; the slide animation's end reports page 0.
 */
package com.peltemex.view;

public abstract interface SlipPageListener {
	public abstract void onPageSelected(int page);
}
