/*
 * Loads the city list off the UI thread and fills the activity's grouped adapter and index view.
 * It first parses a cached JSON file in the app's files directory and, if that throws, asks the
 * API client for the list with the same path. Hot cities form a first group, followed by the
 * non-empty groups, with one index title per group in the same order. On the UI thread it
 * dismisses the loading dialog that onPreExecute showed, then fills and expands the list or
 * reports the stored exception.
 */
package com.peltemex.hotelpro.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.peltemex.hotelpro.ExceptionNotifier;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.City;
import com.peltemex.hotelpro.api.types.CityGroup;
import com.peltemex.hotelpro.api.types.CityListWrap;
import com.peltemex.view.LoadingDialog;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

final class CityListLoadTask extends AsyncTask {
	final CityListActivity activity;
	private Exception exception;
	/** the index titles, handed to the index view on the UI thread */
	private List<String> indexItems;

	private CityListLoadTask(CityListActivity activity) {
		this.activity = activity;
	}

	CityListLoadTask(CityListActivity activity, byte byte0) {
		this(activity);
	}

	/**
	 * Returns null when neither source yields data; indexItems then stays null.
	 */
	private List<CityGroup> loadCities() {
		String path = activity.getFilesDir() + "/json/cityList.txt";
		FileInputStream fis;
		CityListWrap data = null;
		try {
			fis = new FileInputStream(path);
			BufferedReader reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line = "";
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			reader.close();
			String json = sb.toString();
			Gson gson = new Gson();
			data = gson.fromJson(json, CityListWrap.class);
		} catch (Exception e) {
			Log.e("CityListActivity", "get local cityList", e);
			try {
				data = activity.app.getApiClient().getCityList("0", path);
			} catch (Exception e1) {
				exception = e1;
				data = null;
			}
		}
		List<CityGroup> groupList = null;
		if (data != null && data.getData() != null) {
			List<String> stringList = new ArrayList<String>();
			groupList = new ArrayList<CityGroup>();
			List<City> hots = data.getData().getHots();
			CityGroup hotGroup = new CityGroup();
			// The hot group is added only when it has cities, so an empty hot list yields no hot
			// index title.
			if (hots != null && hots.size() > 0) {
				hotGroup.setGroup(activity.getResources().getString(R.string.hot));
				hotGroup.setCities(hots);
				stringList.add(hotGroup.getGroup());
				groupList.add(hotGroup);
			}

			if (data.getData().getGroups() != null) {
				List<CityGroup> cityGroups = data.getData().getGroups();
				int cityCount = cityGroups.size();
				for (int i = 0; i < cityCount; i++) {
					CityGroup cityGroup = cityGroups.get(i);
					// Groups that are null or have no cities are skipped, keeping index titles and
					// groups aligned one to one.
					if (cityGroup != null && cityGroup.getCities().size() > 0) {
						groupList.add(cityGroup);
						stringList.add(cityGroup.getGroup());
					}
				}
			}
			indexItems = stringList; // 设置字母
		}
		return groupList;
	}

	@Override
	protected final Object doInBackground(Object aobj[]) {
		return loadCities();
	}

	@Override
	protected final void onPostExecute(Object result) {
		List<CityGroup> groupList = (List<CityGroup>) result;
		activity.indexView.setItems(indexItems);
		activity.indexView.populate(); // 显示字母
		try {
			activity.progressDialog.dismiss();
		} catch (Exception e) {
			// nothing
		}
		if (groupList != null) {
			activity.cityAdapter.groups.clear();
			activity.cityAdapter.groups.addAll(groupList);
			activity.cityAdapter.notifyDataSetChanged();
			for (int i = 0; i < activity.cityAdapter.groups.size(); i++) {
				// 展开所有节点
				activity.cityListView.expandGroup(i);
			}

		} else {
			ExceptionNotifier.showError(activity, exception);
		}

		if (exception != null)
			Log.e("CityListActivity", "CityListTask", exception);
	}

	@Override
	protected final void onPreExecute() {
		activity.progressDialog = new LoadingDialog(activity, R.string.loading);
		activity.progressDialog.setOnCancelListener(new CityListCancelListener(this));
		activity.progressDialog.show();
	}
}
