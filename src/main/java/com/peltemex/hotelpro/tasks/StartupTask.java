/*
 * Fetches start-up data in the background, sending the stored city list version, and caches parts
 * of the reply before handing it to the callback. A non-empty city list is written as JSON to
 * json/cityList.txt under the files directory, and its version is stored. A system id is passed to
 * saveDeviceInfo, and the ad table is filled from the ad info or cleared when there is none.
 */
package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.CityListWrap;
import com.peltemex.hotelpro.api.types.StartBean;
import com.peltemex.hotelpro.storage.AdDbHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class StartupTask extends AsyncTask<Void, Void, Object> {

	private final static String tag = StartupTask.class.getSimpleName();

	private Activity activity;

	private StartupCallback callback;

	public StartupTask(Activity activity, StartupCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	private Object loadStartup() {

		HotelApp app = (HotelApp) activity.getApplication();

		StartBean start = null;

		try {
			// The stored version is sent as a decimal string, which is "0" before any city list
			// was saved.
			start = app.getApiClient().getStartInfo(
					new StringBuilder().append(app.getPreferences().getInt(
							"CITY_LIST_VERSION", 0)).toString());

			if (start != null) {
				if ((start != null) && (start.getCitylist() != null)
						&& (start.getCitylist().getGroups() != null)
						&& (start.getCitylist().getGroups().size() > 0)) {
					CityListWrap cityListWrap = new CityListWrap();
					cityListWrap.setStat(1);
					cityListWrap.setMsg("success");
					cityListWrap.setData(start.getCitylist());

					Gson gson = new Gson();
					String jsonStr = gson.toJson(cityListWrap);

					File cityListJson = new File(activity.getFilesDir()
							+ "/json/cityList.txt");

					if (!cityListJson.getParentFile().exists()) {
						cityListJson.getParentFile().mkdirs();
					}

					// The file is written before CITY_LIST_VERSION is updated. If writing throws,
					// the old version stays and the next start asks for the list again.
					BufferedWriter bw = new BufferedWriter(
							new FileWriter(cityListJson));
					try {
						bw.write(jsonStr);
						bw.flush();
					} finally {
						bw.close();
					}

					SharedPreferences.Editor editor = app
							.getPreferences().edit();
					editor.putInt("CITY_LIST_VERSION", start
							.getCitylist().getVersion());

					editor.commit();
				}

				if ((start.getExtra() != null)
						&& (start.getExtra().getSysId() != null)) {
					app.saveDeviceInfo(start.getExtra().getSysId());
				}
				AdDbHelper adDbHelper = new AdDbHelper(activity);

				if (start.getAdInfo() != null)
					adDbHelper.saveAd(start.getAdInfo());
				else {
					adDbHelper.clearAds();
				}
			}
		} catch (Exception e) {
			// Any exception makes the result null, even when some of the caching above already
			// happened.
			Log.e(tag, "Exception", e);
			return null;
		}

		return start;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return loadStartup();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (callback != null)
			callback.onResult(result);
	}

}
