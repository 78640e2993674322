/*
 * Single-method callback, run after ToastTextView's slide-out animation ends.
 */
package com.peltemex.view;

public interface DismissCallback {
	public void onDismissed();
}
