/*
 * Static lookups through the context's package manager and display metrics. The package lookups
 * return an empty string instead of throwing when the package is not found.
 */
package com.peltemex.hotelpro.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the device and this package.
 */
public final class DeviceUtil {
	private DeviceUtil() {
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** a meta-data value of the application in the manifest */
	public static String getMetaData(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// String.valueOf turns a name missing from a present bundle into the text "null", not
			// an empty string, and a number value into its digits.
			return info.metaData == null ? "" : String.valueOf(info.metaData.get(name));
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static int getScreenWidth(Context context) {
		// Raw pixels, not density-independent units.
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
