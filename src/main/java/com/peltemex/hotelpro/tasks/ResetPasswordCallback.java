/*
 * Implemented by the receiver of ResetPasswordTask's result, passed as Object.
 */
package com.peltemex.hotelpro.tasks;

/**
 * Called on the UI thread, only with a non-null UserShow.
 */
public abstract interface ResetPasswordCallback {

	public abstract void onResult(Object result);

}
