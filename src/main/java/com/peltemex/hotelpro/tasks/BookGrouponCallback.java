/*
 * Receives BookGrouponTask's order result on the main thread, or null on failure.
 */
package com.peltemex.hotelpro.tasks;

public abstract interface BookGrouponCallback {

	public abstract void onResult(Object result);

}
