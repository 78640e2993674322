/*
 * Declares one handler that takes an untyped result of asynchronous work.
 */
package com.peltemex.hotelpro.tasks;

public abstract interface ResultCallback {

	public abstract void onResult(Object result);

}
