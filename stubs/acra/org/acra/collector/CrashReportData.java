/* Stand-in for the app's customised crash reporter (org.acra): one report's fields. */
package org.acra.collector;

import java.util.EnumMap;

import org.acra.ReportField;

public final class CrashReportData extends EnumMap<ReportField, String> {
	public CrashReportData() {
		super(ReportField.class);
	}
}
