/*
 * Shows a grouped, expandable city list with a vertical index bar, plus a separate flat list for
 * search results, all inside a SlipLinearLayout wrapper. The search box, cancel button, shadow
 * overlay, title bar and wrapper are handed to several listeners that share these same view
 * instances, so any of them can switch the screen in and out of search mode. The search list
 * starts hidden. A CityListLoadTask started at the end of onCreate does the loading. onDestroy
 * cancels that task and dismisses the activity's loading dialog if one has been set.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.R;
import com.peltemex.view.ListenBackEditText;
import com.peltemex.view.LoadingDialog;
import com.peltemex.view.SlipLinearLayout;
import com.peltemex.view.VertiIndexView;

/**
 * 城市列表界面
 * 
 */
public class CityListActivity extends Activity {
	ExpandableListView cityListView;
	CityGroupAdapter cityAdapter;
	ListView searchListView;
	CityListAdapter searchAdapter;
	CityListLoadTask cityLoadTask;
	LoadingDialog progressDialog;
	VertiIndexView indexView;
	HotelApp app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The inflated layout is placed inside a SlipLinearLayout that becomes the content view.
		// Most lookups go through root, but the activity-level findViewById calls for cancelBtn
		// and indexView also work because those views sit in the same tree.
		SlipLinearLayout window = new SlipLinearLayout(this, null);
		View root = LayoutInflater.from(this).inflate(R.layout.city_list_activity, null);
		window.addView(root, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		setContentView(window);
		app = (HotelApp) this.getApplication();
		RelativeLayout titleLay = (RelativeLayout) root.findViewById(R.id.titleLay);
		ImageButton backButton = (ImageButton) root.findViewById(R.id.backBtn);
		TextView titleView = (TextView) root.findViewById(R.id.titleTv);
		titleView.setTypeface(Typeface.DEFAULT_BOLD);
		Button cancelBtn = (Button) findViewById(R.id.cancelBtn);
		// The cancel button and shadow overlay both start gone. The same instances are passed to
		// the search listeners below, which can change their visibility later.
		cancelBtn.setVisibility(View.GONE);
		LinearLayout shadowLay = (LinearLayout) root.findViewById(R.id.shadowLay);
		shadowLay.setVisibility(View.GONE);
		backButton.setOnClickListener(new CityListCloseListener(this));
		ListenBackEditText searchText = (ListenBackEditText) root.findViewById(R.id.searchEt);
		searchText.setBackListener(new CityKeyListener(this, cancelBtn));
		searchText.setOnTouchListener(new CityListTouchListener(this, window, shadowLay, cancelBtn, titleLay));
		searchText.addTextChangedListener(new CitySearchWatcher(this));
		cancelBtn.setOnClickListener(new CitySearchCancelListener(this, cancelBtn, shadowLay, searchText, window));
		shadowLay.setOnClickListener(new CityClearClickListener(this, cancelBtn));

		cityListView = (ExpandableListView) root.findViewById(R.id.totalLv);
		// A null group indicator removes the default expand arrow. The transparent selector drops
		// the default press highlight, and a cacheColorHint of 0 stops the list from painting a
		// solid fill while scrolling.
		cityListView.setGroupIndicator(null);
		cityAdapter = new CityGroupAdapter(this, this);
		cityListView.setAdapter(cityAdapter);
		cityListView.setSelector(R.drawable.transparent_shape);
		cityListView.setCacheColorHint(0);
		cityListView.setOnGroupCollapseListener(new CityGroupCollapseListener(this));
		cityListView.setOnChildClickListener(new CityChildClickListener(this));

		searchListView = (ListView) root.findViewById(R.id.searchLv);
		searchAdapter = new CityListAdapter(this, this);
		searchListView.setAdapter(searchAdapter);
		// Search results start hidden, so only the grouped list shows until a search listener
		// changes that.
		searchListView.setVisibility(View.GONE);
		searchListView.setSelector(R.drawable.transparent_shape);
		searchListView.setCacheColorHint(0);
		searchListView.setOnItemClickListener(new CityItemClickListener(this));

		indexView = (VertiIndexView) this.findViewById(R.id.indexView);
		indexView.setListener(new CityIndexListener(this));

		// The task is kept in a field so that onDestroy can cancel it.
		cityLoadTask = new CityListLoadTask(this, (byte) 0);
		cityLoadTask.execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This null check covers destruction before the task was created.
		if (cityLoadTask != null) {
			cityLoadTask.cancel(true);
		}
		// The cancelled task no longer closes its dialog, so it is closed here.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

}
