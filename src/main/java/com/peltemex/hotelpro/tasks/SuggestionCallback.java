/*
 * Implemented by the receiver of SuggestionTask's result, delivered as Object.
 */
package com.peltemex.hotelpro.tasks;

/**
 * Receives a SimpleMsg, or null when the request failed.
 */
public abstract interface SuggestionCallback {

	public abstract void onResult(Object result);

}
