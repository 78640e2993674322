/*
 * Stand-in for the app's customised crash reporter (org.acra): init installs an uncaught-exception
 * handler that fills a report, has the sender send it, then hands the crash on.
 */
package org.acra;

import android.app.Application;

import org.acra.annotation.ReportsCrashes;
import org.acra.collector.CrashReportDataFactory;
import org.acra.sender.ReportSender;

public final class ACRA {
	public static final String LOG_TAG = "ACRA";
	public static final ReportField[] DEFAULT_REPORT_FIELDS = ReportField.values();

	private static ReportsCrashes config;

	public static ReportsCrashes getConfig() {
		return config;
	}

	public static void init(final Application app, final ReportSender sender) {
		config = app.getClass().getAnnotation(ReportsCrashes.class);
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread thread, final Throwable error) {
				Thread sending = new Thread(new Runnable() {
					public void run() {
						sender.send(CrashReportDataFactory.create(app, error));
					}
				});
				sending.start();
				try {
					sending.join();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				if (previous != null) {
					previous.uncaughtException(thread, error);
				}
			}
		});
	}
}
