/* Stand-in for the app's customised crash reporter (org.acra): fills a report for a crash. */
package org.acra.collector;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.acra.ReportField;

public final class CrashReportDataFactory {
	private static ICollector customCollector;

	public static void setCustomCollector(ICollector collector) {
		customCollector = collector;
	}

	public static CrashReportData create(Context context, Throwable error) {
		CrashReportData data = new CrashReportData();
		data.put(ReportField.USER_CRASH_DATE, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date()));
		data.put(ReportField.ANDROID_VERSION, Build.VERSION.RELEASE);
		try {
			data.put(ReportField.APP_VERSION_NAME, context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
		} catch (Exception e) {
			data.put(ReportField.APP_VERSION_NAME, "");
		}
		data.put(ReportField.BUILD, "BRAND=" + Build.BRAND + "\nMODEL=" + Build.MODEL + "\nDEVICE=" + Build.DEVICE
				+ "\nSDK_INT=" + Build.VERSION.SDK_INT + "\n");
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		data.put(ReportField.AVAILABLE_MEM_SIZE, String.valueOf(stat.getAvailableBytes()));
		data.put(ReportField.TOTAL_MEM_SIZE, String.valueOf(stat.getTotalBytes()));
		StringBuilder custom = new StringBuilder();
		if (customCollector != null) {
			for (Map.Entry<?, ?> entry : customCollector.collect().entrySet()) {
				custom.append(entry.getKey()).append(" = ").append(entry.getValue()).append('\n');
			}
		}
		data.put(ReportField.CUSTOM_DATA, custom.toString());
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
		data.put(ReportField.DUMPSYS_MEMINFO, "availMem=" + memory.availMem + "\ntotalMem=" + memory.totalMem
				+ "\nnativeHeap=" + Debug.getNativeHeapAllocatedSize() + "\n");
		StringWriter trace = new StringWriter();
		error.printStackTrace(new PrintWriter(trace));
		data.put(ReportField.STACK_TRACE, trace.toString());
		return data;
	}
}
