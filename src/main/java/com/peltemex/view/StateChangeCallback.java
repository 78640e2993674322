/*
 * Single-method callback reporting an int state together with a boolean flag.
 */
package com.peltemex.view;

public interface StateChangeCallback {
	public void onStateChanged(boolean isDropOrRestore, int state);
}
