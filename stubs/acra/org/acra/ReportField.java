/* Stand-in for the app's customised crash reporter (org.acra): the fields a report can hold. */
package org.acra;

public enum ReportField {
	USER_CRASH_DATE, ANDROID_VERSION, APP_VERSION_NAME, BUILD, AVAILABLE_MEM_SIZE, TOTAL_MEM_SIZE,
	CUSTOM_DATA, DUMPSYS_MEMINFO, STACK_TRACE
}
