/*
 * Receives StartupTask's start data on the main thread, or null on failure.
 */
package com.peltemex.hotelpro.tasks;

public abstract interface StartupCallback {

	public abstract void onResult(Object result);

}
