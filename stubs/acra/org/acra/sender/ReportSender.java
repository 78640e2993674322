/* Stand-in for the app's customised crash reporter (org.acra): sends one report. */
package org.acra.sender;

import org.acra.collector.CrashReportData;

public interface ReportSender {
	void send(CrashReportData report);
}
