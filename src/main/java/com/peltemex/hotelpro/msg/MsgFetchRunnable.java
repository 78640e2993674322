/*
 * Worker for one service start; it carries that start's id so the later stop applies to that
 * request.
 */
package com.peltemex.hotelpro.msg;

/**
 * Runs the service's one fetch off the main thread, then stops the service.
 */
final class MsgFetchRunnable implements Runnable {
	final MsgService service;
	final int startId;

	MsgFetchRunnable(MsgService service, int startId) {
		this.service = service;
		this.startId = startId;
	}

	@Override
	public void run() {
		service.fetchAndNotify();
		// The service stops only if no newer start request has arrived since this one.
		service.stopSelf(startId);
	}
}
