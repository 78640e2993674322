/*
 * Receives VersionCheckTask's version data on the main thread, or null on failure.
 */
package com.peltemex.hotelpro.tasks;

public abstract interface VersionCheckCallback {

	public abstract void onResult(Object result);

}
