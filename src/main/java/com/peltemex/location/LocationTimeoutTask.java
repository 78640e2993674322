/*
 * Deadline callback posted by LocationRequester.start(). When no fix has arrived, it stops the
 * request and reports the timeout.
 */
package com.peltemex.location;

final class LocationTimeoutTask implements Runnable {
	final LocationRequester requester;
	LocationTimeoutTask(LocationRequester requester) {
		this.requester = requester;
	}
	
	@Override
	public final void run() {
		if (!requester.located) {
			requester.stop();
			requester.onTimeout();
		}
	}
}
