/*
 * Single-method callback that signals something has completed.
 */
package com.peltemex.view;

public interface CompletionCallback {
	public void onComplete();
}
