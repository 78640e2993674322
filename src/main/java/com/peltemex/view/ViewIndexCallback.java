/*
 * Single-method callback receiving a bound page view and its index.
 */
package com.peltemex.view;

import android.view.View;

public interface ViewIndexCallback {
	public void onPageBound(View view, int index);
}
