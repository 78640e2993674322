/*
 * Supplies ACRA with one extra report entry, UserAgent. It joins the Android release, the app
 * version name, the source meta-data value and the device model as
 * "Android:<release>/hotelpro:<version>/source:<source>/deviceinfo:<model>".
 */
package com.peltemex.hotelpro.stats;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.acra.ACRA;
import org.acra.collector.ICollector;

import com.peltemex.hotelpro.util.DeviceUtil;

public final class UserAgentCollector implements ICollector {

	private Context context;

	public UserAgentCollector(Context context) {
		this.context = context;
	}

	@Override
	public Map<?, ?> collect() {
		Map map = new HashMap();
		// If any lookup throws, the error is logged and an empty map is returned.
		try {
			StringBuilder userAgent = new StringBuilder();

			userAgent.append(
					new StringBuilder("Android:")
							.append(android.os.Build.VERSION.RELEASE).toString())
					.append("/")
					.append(new StringBuilder("hotelpro:").append(
							DeviceUtil.getVersionName(context)).toString())
					.append("/")
					.append(new StringBuilder("source:").append(
							DeviceUtil.getMetaData(context, "source")).toString())
					.append("/")
					.append(new StringBuilder("deviceinfo:").append(
							Build.MODEL).toString());

			map.put("UserAgent", userAgent.toString());
		} catch (Exception e) {
			Log.e(ACRA.LOG_TAG, "Exception", e);
		}
		return map;
	}

}
