/*
 * Single-method callback that receives an integer index.
 */
package com.peltemex.view;

public interface IntCallback {
	public void onIndex(int index);
}
