/*
 * Runs the main hotel search screen: a map with a location marker and hotel overlay, a draggable
 * hotel list, a search box with a suggestion list, date and filter panels, and an exit dialog.
 * onCreate builds the views and hands each event to a small listener object that receives this
 * activity, so the listeners share state through the package-visible fields. Searches run as
 * SearchHotelsTask instances held in searchTask. At launch, a search starts for a notification's
 * message id, or else the locate button is clicked. Further searches start when a city or date
 * result returns, and onDestroy cancels the held search. Selected dates, city and filter choices
 * are read from or written to the app's SharedPreferences.
 */
package com.peltemex.hotelpro.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.msg.NotiIQ;
import com.peltemex.hotelpro.storage.CityLocation;
import com.peltemex.hotelpro.storage.CityLocaDbHelper;
import com.peltemex.hotelpro.storage.SearchKeywordsDbHelper;
import com.peltemex.hotelpro.tasks.StartupTask;
import com.peltemex.hotelpro.util.IntentExtrasUtil;
import com.peltemex.location.LocationRequester;
import com.peltemex.map.overlay.HotelOverlay;
import com.peltemex.map.overlay.LocationOverlay;
import com.peltemex.view.AdView;
import com.peltemex.view.ChoicesView;
import com.peltemex.view.ListDragView;
import com.peltemex.view.ListenBackEditText;
import com.peltemex.view.LoadingDialog;
import com.peltemex.view.MessageDialog;
import com.peltemex.view.RotateImgView;
import com.peltemex.view.ScrollListenedMapView;
import com.peltemex.view.SlipLinearLayout;
import com.peltemex.view.ToastTextView;
import com.peltemex.view.TwoDatesView;
import com.peltemex.view.VertiTouchListView;
import com.ellaza.android.maps.MapActivity;
import com.ellaza.android.maps.s;

import java.util.Calendar;

public class HotelsActivity extends MapActivity {
	/**
	 * Suggestion list under the search box; its first row is a header holding
	 * currentLocationLayout.
	 */
	private ListView autoListView;
	LinearLayout autoListLayout;
	
	ListenBackEditText searchEdit;
	StringListAdapter autoAdapter;
	Button cityButton;
	Button cancelButton;
	
	LoadingDialog progressDialog;
	Dialog waitDialog;
	TextView progressText;
	ChoicesView keyTypeChoices;
	ChoicesView levelChoices;
	SlipLinearLayout choiceLayout;
	Button hideChoiceButton;
	
	TextView paddingView;
	TwoDatesView datesView;

	LinearLayout currentLocationLayout;
	ToastTextView toastView;
	AdView adView;
	MessageDialog exitDialog;
	
	ScrollListenedMapView mapView;
	
	LocationOverlay locationOverlay;
	HotelOverlay mapHelper;

	LocationRequester locationLoader;
	
	RotateImgView arrowView;

	/**
	 * Screen density, used to turn dp sizes into pixels, e.g. 35 * 2.0 gives a 70 px height.
	 */
	float density;
	
	HotelApp app;
	
	/**
	 * The date-result branch recenters on and searches around these; onCreate does not set them,
	 * so Java starts them at 0.0.
	 */
	double latitude;
	double longitude;
	
	boolean pendingReload;
	
	/**
	 * Looked up by city name in the city-result branch, ahead of the coordinates saved in
	 * preferences.
	 */
	CityLocaDbHelper historyStore;
	SearchKeywordsDbHelper cityStore;
	
	/**
	 * Holds only the latest search; starting a new one replaces the reference, so onDestroy
	 * cancels just that one.
	 */
	SearchHotelsTask searchTask;
	HotelListAdapter hotelAdapter;
	
	
	/**
	 * Only two request codes are handled, and only with RESULT_OK; any other result is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if(requestCode == 1002 && resultCode == RESULT_OK) {
			// update cityButton
			String cityId = app.getPreferences().getString("SELECT_CITY_ID", getResources().getString(R.string.default_city_id));
			String cityName = app.getPreferences().getString("SELECT_CITY_NAME", getResources().getString(R.string.default_city_name));
			cityButton.setText(cityName);
			searchEdit.setHint(cityName);
			
			// look up city coordinates
			double cityLat=360, cityLon=360;
			// A stored CityLocation for the name wins over the coordinates saved in preferences.
			CityLocation location = historyStore.findCityLocation(cityName);
			if(location != null) {
				cityLat = location.getLat();
				cityLon = location.getLon();
			} else {
				// A malformed string throws NumberFormatException, which is logged. If the
				// latitude parses but the longitude fails, cityLon stays 360 and the map is not
				// moved.
				try {
					cityLat = Double.parseDouble(app.getPreferences().getString("SELECT_CITY_LAT", "360"));
					cityLon = Double.parseDouble(app.getPreferences().getString("SELECT_CITY_LON", "360"));
				} catch (Exception e) {
					Log.e("HotelsActivity", "parseDouble", e);
				} 
			}
			
			// set locaOverlay position
			if(cityLat != 360 && cityLon != 360) {
				// Degrees are scaled by 1E6 and truncated to int, e.g. 31.2304 becomes 31230400;
				// digits past the sixth decimal are dropped.
				s center = new s((int)(cityLat*1E6), (int)(cityLon*1E6));
				locationOverlay.setLocation(center);
				mapView.b().animateTo(center);
				mapView.b().setZoomLevel(10);
			}
			
			// search hotels
			searchTask = new SearchHotelsTask(this,
					cityLat, cityLon, null, false, cityId, null, false,
					keyTypeChoices.getSelectedIndex()+1, null);
			// The search carries the city id and these coordinates. The key-type index is shifted
			// by one, so the first choice is sent as 1 and the second as 2.
			searchTask.execute();
			
		} else if(requestCode == 1001 && resultCode == RESULT_OK) {
			// calulate two dates or get datepicker result
			Calendar yesterday = Calendar.getInstance();
			// The Calendar named yesterday holds the current time. So today is now and tomorrow is
			// now plus one day, and these are the defaults when the result lacks the date extras.
			long today = yesterday.getTimeInMillis();
			yesterday.add(Calendar.DATE, 1);
			long tomorrow = yesterday.getTimeInMillis();
			long start = intent.getLongExtra("EXTRA_DATE_0", today);
			long end = intent.getLongExtra("EXTRA_DATE_1", tomorrow);
			datesView.setDates(start, end);
			
			// The dates are saved under the same keys onCreate seeds, so preferences match
			// datesView.
			SharedPreferences.Editor editor = app.getPreferences().edit();
			editor.putLong("SELECT_DATE_0", start);
			editor.putLong("SELECT_DATE_1", end);
			editor.commit();
			
			// search hotels
			s center = new s((int)(latitude*1E6), (int)(longitude*1E6));
			// Recenters on the latitude/longitude fields, not on the city, and searches with no
			// city id.
			locationOverlay.setLocation(center);
			mapView.b().animateTo(center);
			mapView.b().setZoomLevel(10);
			searchTask = new SearchHotelsTask(this,
					latitude, longitude, null, false, null, null, false,
					keyTypeChoices.getSelectedIndex()+1, null);
			searchTask.execute();
		}
	}

	/**
	 * Back first closes the filter panel if it is open. Only otherwise does it show the exit
	 * dialog; super is not called, so back never finishes the activity directly.
	 */
	@Override
	public void onBackPressed() {
		if(choiceLayout.getVisibility() == View.VISIBLE) {
			choiceLayout.setVisibility(View.GONE);
		} else {
			exitDialog.show();
		}
	}

	/** Called when the activity is first created. */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
    	density = metrics.density;
        setContentView(R.layout.hotels_activity);
        cityStore = new SearchKeywordsDbHelper(this);
        historyStore = new CityLocaDbHelper(this);
        
        app = (HotelApp)getApplication();
        
		toastView = (ToastTextView) findViewById(R.id.toastTv);
		adView = (AdView) findViewById(R.id.adView);

        pendingReload = false;
        
        // The positive button goes to ResetGuideListener and the negative one to
        // DismissDialogClickListener.
        exitDialog = new MessageDialog(this);
		exitDialog.setTitle(R.string.exit_title);
		exitDialog.setMessage(R.string.exit);
		exitDialog.setPositiveButton(R.string.confirm, new ResetGuideListener(this));
		exitDialog.setNegativeButton(R.string.cancel, new DismissDialogClickListener(this));
		
		
		progressDialog = new LoadingDialog(this, null);
        // Cancelling the loading dialog is routed to a listener holding this activity, which can
        // reach searchTask through the shared field.
        progressDialog.setOnCancelListener(new CancelSearchListener(this));
        
        // set wait dialog
		LayoutInflater inflater = LayoutInflater.from(this);
		// The content is inflated first so that progressText can be updated later without looking
		// it up again.
		View view = inflater.inflate(R.layout.wait_progress_on_lv, null);
		progressText = (TextView) view.findViewById(R.id.lvProgTv);
		waitDialog = new Dialog(this);
		// requestWindowFeature must come before setContentView on the dialog, or Android throws
		// when the feature is requested after content is added.
		waitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		waitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		waitDialog.setContentView(view);
		WindowManager.LayoutParams dialogParams = waitDialog.getWindow().getAttributes();
		// A dim amount of 0 leaves the screen behind the wait dialog undimmed; the changed
		// attributes take effect only through setAttributes.
		dialogParams.dimAmount = 0;
		waitDialog.getWindow().setAttributes(dialogParams);
		waitDialog.setOnCancelListener(new CancelSearchDialogListener(this));

		// init values
        cityButton = (Button) findViewById(R.id.cityBtn);
		cityButton.setText(app.getPreferences().getString("SELECT_CITY_NAME", getResources().getString(R.string.default_city_name)));
		cityButton.setOnClickListener(new CityListClickListener(this));

		datesView = (TwoDatesView) findViewById(R.id.twoDatesView);
		
		// Seeds the preferences with the dates the view starts with, so SELECT_DATE_0/1 match
		// datesView even before any date result.
		SharedPreferences.Editor editor = app.getPreferences().edit();
		editor.putLong("SELECT_DATE_0", datesView.getStartMillis());
		editor.putLong("SELECT_DATE_1", datesView.getEndMillis());
		editor.commit();
		
		datesView.setOnClickListener(new SelectDatesClickListener(this));

		cancelButton = (Button) findViewById(R.id.cancelBtn);
		cancelButton.setOnClickListener(new ClearSearchClickListener(this));
		
		searchEdit = (ListenBackEditText) findViewById(R.id.searchEt);
		searchEdit.setSingleLine(true);
		searchEdit.setHint(R.string.where);
		searchEdit.setText(null);

		searchEdit.setBackListener(new MapKeyListener(this));

		Button deleTextBtn = (Button) findViewById(R.id.deleTextBtn);
		deleTextBtn.setOnClickListener(new ClearTextClickListener(this));
		
		searchEdit.addTextChangedListener(new SearchTextWatcher(this, deleTextBtn));
		searchEdit.setOnKeyListener(new SearchKeyListener(this));

		searchEdit.setOnTouchListener(new SearchTouchListener(this));

		keyTypeChoices = (ChoicesView) findViewById(R.id.keyTypeCv);
		// Two search-type options start at index 0. The width is two fifths of the display, e.g.
		// 1080 px gives 432 px, and the height is 35 dp.
		keyTypeChoices.build(0, new String[]{"搜索地点", "搜索酒店名"},
				new boolean[]{false,false},
				new int[]{R.drawable.transparent_shape,R.drawable.transparent_shape},
				new int[]{R.drawable.transparent_shape,R.drawable.transparent_shape},
				new int[]{R.drawable.r_left_on,R.drawable.r_right_on},
				new int[]{R.drawable.r_left_off,R.drawable.r_right_off},
				14, Color.WHITE, 0xff666666, false,
				null,
				new LinearLayout.LayoutParams(getWindowManager().getDefaultDisplay().getWidth()*2/5, (int)(35*density)),
				0);
		keyTypeChoices.setListener(new KeyTypeChoiceListener(this));
		
		autoListLayout = (LinearLayout) findViewById(R.id.autoLvLay);
		autoListView = (ListView) findViewById(R.id.autoLv);
		LinearLayout headerLay = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.auto_lv_header, null);
		currentLocationLayout = (LinearLayout) headerLay.findViewById(R.id.curLocaLay);
		// The header is added before setAdapter, as older ListView versions require. It occupies
		// position 0, so suggestion rows reach the item click listener from position 1.
		autoListView.addHeaderView(headerLay);
		autoListView.setSelector(R.drawable.transparent_shape);
		autoListView.setCacheColorHint(Color.TRANSPARENT);
		autoListView.setDivider(new ColorDrawable(0xff888888));
		autoListView.setDividerHeight(1);
		
		autoAdapter = new StringListAdapter(this, this);
		autoListView.setAdapter(autoAdapter);
		autoListView.setOnItemClickListener(new HotelItemClickListener(this));
		
		// set false header view used to expand or shrink list
		paddingView = new TextView(this);
		// Four spaces give one line of 12 sp text height while showing nothing; the view is handed
		// to hotelsLdv below with the list.
		paddingView.setText("    ");
		paddingView.setGravity(Gravity.CENTER);
		paddingView.setMaxLines(1);
		paddingView.setTextColor(0xff869299);
		paddingView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		
		// used to expand or shrink list
		ListDragView hotelsLdv = (ListDragView) findViewById(R.id.hotelsLdv);
		// The drag listener gets the ListDragView itself alongside this activity.
		hotelsLdv.setListener(new DragStateListener(this, hotelsLdv));

		// The hotel list is created in code and placed inside the ListDragView instead of coming
		// from the layout.
		VertiTouchListView listView = new VertiTouchListView(this, null);
		hotelsLdv.setListView(listView, paddingView);
		listView.setDividerHeight(0);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setSelector(R.drawable.transparent_shape);
		listView.setVerticalFadingEdgeEnabled(false);
		
		hotelAdapter = new HotelListAdapter(this, this);
		listView.setAdapter(hotelAdapter);
        listView.setOnTouchListener(new ListTouchListener(this));
        
        arrowView = (RotateImgView) findViewById(R.id.hotelArrowIv);
        arrowView.setVisibility(View.INVISIBLE);

		mapView = (ScrollListenedMapView) findViewById(R.id.mapView);
		mapView.b().setZoomLevel(10); // ZOOM
        mapView.setOnScrollListener( new MapSlideListener(this) );
        mapView.setOnSlideListener( new MapRefreshListener(this) );

        // The starting center comes from the app's last known location, scaled by 1E6 like every
        // other point here.
        Location lastLocation = app.getLastLocation();
    	double lastLat = lastLocation.getLatitude();
    	double lastLon = lastLocation.getLongitude();
    	s lastCenter = new s((int)(lastLat*1E6),(int)(lastLon*1E6));
		mapView.b().animateTo(lastCenter);  // CENTER
		
		locationOverlay = new LocationOverlay(this, mapView, lastCenter);
		locationOverlay.setLocation(lastCenter);
		// rememberCenter runs after setLocation, so the remembered center is this starting point.
		locationOverlay.rememberCenter();
		locationOverlay.setListener(new MapLocationListener(this));
		
        mapHelper = new HotelOverlay(this, mapView);
        
		// onDestroy stops this loader.
		locationLoader = new LocationUpdateListener(this, this);
        
        ImageButton locaBtn = (ImageButton) findViewById(R.id.locaBtn);
        locaBtn.setOnClickListener(new LocateClickListener(this));
        
        final ViewGroup rotateLay = (ViewGroup) findViewById(R.id.rotateLay);

        final ImageButton flipBtn = (ImageButton) findViewById(R.id.switchBtn);
        // SHOW_MAP defaults to true. It sets the visibility of both the map and the locate button
        // and picks the flip button's icon, so the three start in agreement.
        boolean mapShownInitially = app.getPreferences().getBoolean("SHOW_MAP", true);
        mapView.setVisibility(mapShownInitially ? View.VISIBLE : View.GONE);
        locaBtn.setVisibility(mapShownInitially ? View.VISIBLE : View.GONE);
        flipBtn.setImageResource(mapShownInitially ? R.drawable.list_btn : R.drawable.map_icon);
        // The flip listener receives the rotating layout and both buttons so it can switch them
        // together.
        flipBtn.setOnClickListener(new SlideFlipClickListener(this, rotateLay, flipBtn, locaBtn));
        
        ImageButton userCenterBtn = (ImageButton) findViewById(R.id.userCenterBtn);
        userCenterBtn.setOnClickListener(new PersonCenterClickListener(this));
        
		
		ChoicesView ameniChoicesView = (ChoicesView) findViewById(R.id.ameniChoicesView);
		String[] ameniNames = getResources().getStringArray(R.array.hotel_amenity_choices);
		boolean[] ameniSelected = new boolean[ameniNames.length];
		int[] ameniIcons = new int[]{
				R.drawable.amen_network_on,
				R.drawable.amen_restaurant_on,
				R.drawable.amen_parking_on,
				R.drawable.amen_laundry_on,
				R.drawable.amen_conference_on
		};
		int[] ameniUnselectedIcons = new int[]{
				R.drawable.amen_network_off,
				R.drawable.amen_restaurant_off,
				R.drawable.amen_parking_off,
				R.drawable.amen_laundry_off,
				R.drawable.amen_conference_off
		};
		int[] ameniBg = new int[]{
				R.drawable.transparent_shape, R.drawable.transparent_shape, R.drawable.transparent_shape,
				R.drawable.transparent_shape, R.drawable.transparent_shape
		};
		// Each amenity's state is restored from HOTEL_AMENITY_<index>, defaulting to false.
		// Because the keys are positional, reordering the string array changes which saved flag
		// applies to which amenity.
		for (int i = 0; i < ameniNames.length; ++i) {
			ameniSelected[i] = app.getPreferences().getBoolean("HOTEL_AMENITY_"+i, false);
		}
		// Icons are 35 dp square and each item is 60 dp wide.
		ameniChoicesView.build(-2, ameniNames, ameniSelected,
				ameniIcons, ameniUnselectedIcons, ameniBg, ameniBg,
				12, 0xff708696, 0xff94a8b6, false,
				new LinearLayout.LayoutParams((int)(35*density), (int)(35*density)),
				new LinearLayout.LayoutParams((int)(60*density), LinearLayout.LayoutParams.WRAP_CONTENT),
				0);
		
		
		levelChoices = (ChoicesView) findViewById(R.id.levelChoicesView);
		String[] levelNames = getResources().getStringArray(R.array.hotel_level_choices);
		boolean[] levelSelected = new boolean[levelNames.length];
		int[] levelIcons = new int[levelNames.length];
		int[] levelUnselectedIcons = new int[levelNames.length];
		for(int i=0; i<levelNames.length; i++) {
			levelSelected[i] = app.getPreferences().getBoolean("HOTEL_LEVEL_"+i, false);
			// Builds a name such as "<package>:drawable/hotel_level_2"; getIdentifier returns 0
			// when no such drawable exists.
			String name = getPackageName()+":drawable/hotel_level_"+i;
			levelIcons[i] = getResources().getIdentifier(name, null, null);
			// The selected and unselected icons are the same, so selection shows only through the
			// white versus gray backgrounds.
			levelUnselectedIcons[i] = levelIcons[i];
		}
		
		int[] levelSelectedBg = new int[]{
				R.drawable.round_corner_white, R.drawable.round_corner_white, R.drawable.round_corner_white,
				R.drawable.round_corner_white, R.drawable.round_corner_white
		};
		int[] levelUnselectedBg = new int[]{
				R.drawable.round_corner_gray, R.drawable.round_corner_gray, R.drawable.round_corner_gray,
				R.drawable.round_corner_gray, R.drawable.round_corner_gray
		};
		LinearLayout.LayoutParams levelLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Adds a 5 dp left margin between level items.
		levelLp.setMargins((int)(5*density), 0, 0, 0);
		levelChoices.build(-2,
				levelNames, levelSelected, levelIcons, levelUnselectedIcons,
				levelSelectedBg, levelUnselectedBg, 15, 0xff4b4b4b, 0xff9c9c9c, true , null, levelLp, 5);
		
		ChoicesView sortChoicesView = (ChoicesView) findViewById(R.id.sortChoicesView);
		String[] sortNames = getResources().getStringArray(R.array.hotel_sort_choices);
		boolean[] sortSelected = new boolean[sortNames.length];
		int[] sortIcons = new int[sortNames.length];
		int[] sortUnselectedIcons = new int[sortNames.length];
		// The saved sort index, 0 by default, is passed as the first argument to build, while
		// every sortSelected flag stays false.
		int sortChoice = app.getPreferences().getInt("HOTEL_SORT_CHOICE", 0);
		
		for(int i=0; i<sortNames.length; i++) {
			sortIcons[i] = R.drawable.transparent_shape;
			sortUnselectedIcons[i] = R.drawable.transparent_shape;
		}

		sortChoicesView.setListener(new ChoicesSpanner(this, sortChoicesView));

		sortChoicesView.build(sortChoice,
				sortNames, sortSelected, sortIcons, sortUnselectedIcons, 
				new int[]{
				R.drawable.round_corner_white, R.drawable.round_corner_white, R.drawable.round_corner_white,
				R.drawable.round_corner_white, R.drawable.round_corner_white
				},
				new int[]{
				R.drawable.round_corner_gray, R.drawable.round_corner_gray, R.drawable.round_corner_gray,
				R.drawable.round_corner_gray, R.drawable.round_corner_gray
				},
		14, -1, -1, true, null, null, 5);
		
		ImageButton choiceBtn = (ImageButton) findViewById(R.id.showChoiceBtn);
		final LinearLayout choiceInnerLay = (LinearLayout) findViewById(R.id.choiceInnerLay);
		final LinearLayout sortLay = (LinearLayout) findViewById(R.id.sortLay);
		// The toggle listener gets the sort layout and the inner choice layout, both locals of
		// this method.
		choiceBtn.setOnClickListener(new ToggleFilterClickListener(this, sortLay, choiceInnerLay));
		
		choiceLayout = (SlipLinearLayout) findViewById(R.id.choiceLay);
		// The panel starts hidden; onBackPressed checks this visibility.
		choiceLayout.setVisibility(View.GONE);
		choiceLayout.setEdgeListener(new PanelStateListener(this));
		choiceLayout.setOnClickListener(new HideChoicesClickListener(this));
		
		hideChoiceButton = (Button) findViewById(R.id.hideChoiceBtn);
		// The amenity and sort views are locals, not fields, so they are passed to the confirm
		// listener directly.
		hideChoiceButton.setOnClickListener(
				new FilterConfirmClickListener(this, choiceInnerLay, ameniChoicesView, sortChoicesView));
		
		NotiIQ iq = IntentExtrasUtil.getSerialExtra(getIntent(), "EXTRA_NOTIIQ", NotiIQ.class);
		// Putting the constant first keeps a null message type from throwing; a null type counts
		// as not "0", so the search runs. The coordinates are 360, meaning none, and the message
		// id is sent instead.
		if(iq != null && !"0".equals(iq.getMsgType())) {
			searchTask = new SearchHotelsTask(this,
					360, 360, null, false, null, null, false,
					keyTypeChoices.getSelectedIndex()+1, iq.getMsgId());
			searchTask.execute();
		} else {
			// performClick runs the locate listener synchronously, still inside onCreate.
			locaBtn.performClick();
		}
        
        ImageButton msgBtn = (ImageButton) findViewById(R.id.msgBtn);
        // The message button is hidden, though it still gets a listener.
        msgBtn.setVisibility(View.GONE);
        msgBtn.setOnClickListener(new MsgListClickListener(this));

        // run the startup task
		StartupTask startupTask = new StartupTask(this, new StartupResultCallback(this));
		startupTask.execute();
    }
    
    @Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops location updates and cancels the held search, if any, when the screen is
		// destroyed.
		locationLoader.stop();
		if(searchTask != null) {
			searchTask.cancel(true);
		}
	}

    @Override
	protected void onNewIntent(Intent intent) {
		// getIntent() still returns the launching intent here, so the extra is read from the new
		// intent parameter.
		super.onNewIntent(intent);
		
		Log.e("HotelsActivity", "onNewIntent");
		
		NotiIQ iq = IntentExtrasUtil.getSerialExtra(intent, "EXTRA_NOTIIQ", NotiIQ.class);
		// Unlike onCreate, there is no locate fallback when the intent carries no usable
		// notification.
		if(iq != null && !"0".equals(iq.getMsgType())) {
			searchTask = new SearchHotelsTask(this,
					360, 360, null, false, null, null, false,
					keyTypeChoices.getSelectedIndex()+1, iq.getMsgId());
			searchTask.execute();
		}
	}

	/** Redraws the map with the result markers once the result toast has closed. */
	final void loadMergeView() {
		mapView.invalidate();
	}

}
