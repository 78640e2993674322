/*
 * Receives CurrentUserShowTask's user info on the main thread, or null on failure.
 */
package com.peltemex.hotelpro.tasks;

public abstract interface CurrentUserShowCallback {

	public abstract void onResult(Object result);

}
