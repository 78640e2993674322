/*
 * Applies the filter panel's choices to the hotel list and map. It slides the panel closed, saves
 * each amenity and level flag plus the sort index to preferences, and logs the choices. Next it
 * filters the activity's full hotel list, fits the map to the matches, sets each match's distance
 * and sorts it, or shows a message when nothing matches. Finally it puts the result, even when
 * empty, into the list adapter and the map overlay.
 */
package com.peltemex.hotelpro.activity;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.location.Location;
import android.view.View;
import android.widget.LinearLayout;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.Hotel;
import com.peltemex.hotelpro.api.types.Hotels;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.util.HotelMapUtil;
import com.peltemex.hotelpro.util.HotelSortComparator;
import com.peltemex.view.ChoicesView;
import com.peltemex.view.MessageDialogs;

import java.util.Collections;
import java.util.List;

final class FilterConfirmClickListener implements View.OnClickListener {
    final HotelsActivity activity;
    private final LinearLayout layout;
    private final ChoicesView amenityChoices;
    private final ChoicesView levelChoices;
    
    FilterConfirmClickListener(HotelsActivity hotelsActivity, 
            LinearLayout layout, ChoicesView amenityChoices, ChoicesView levelChoices) {
        activity = hotelsActivity;
        this.layout = layout;
        this.amenityChoices = amenityChoices;
        this.levelChoices = levelChoices;
    }

    @Override
    public void onClick(View v) {
        //收起筛选框
        Rect rect = new Rect();
        layout.getDrawingRect(rect);
        // The vertical offset is the negative of the panel height; e.g. a 300 px panel gives 0 -
        // 300 = -300, animated over 400.
        activity.choiceLayout.startSlip(0, 0, 0, rect.top - rect.bottom, 400);
        boolean[] amenityFilter = amenityChoices.getChecked();
        // Level flags are read from the activity's own levelChoices, while the sort index below
        // comes from the ChoicesView passed in as levelChoices.
        boolean[] levelFilter = activity.levelChoices.getChecked();
        int sortChoice = levelChoices.getSelectedIndex();
        SharedPreferences.Editor e = activity.app.getPreferences().edit();
        StringBuilder filters = new StringBuilder();
        // Builds a comma-separated 1/0 string; amenities [true,false] and levels [false,true] give
        // "1,0,0,1".
        for (int i = 0; i < amenityFilter.length; i++) {
            if (i > 0) {
                filters.append(",");
            }
            filters.append(amenityFilter[i] ? 1 : 0);
            // Keys are indexed by position, so the saved flags match the current order of the
            // choice lists.
            e.putBoolean("HOTEL_AMENITY_" + i, amenityFilter[i]);
        }
        for (int i = 0; i < levelFilter.length; i++) {
            filters.append(",");
            filters.append(levelFilter[i] ? 1 : 0);
            e.putBoolean("HOTEL_LEVEL_" + i, levelFilter[i]);
        }
        e.putInt("HOTEL_SORT_CHOICE", sortChoice);
        e.commit();
        String str;
        if (activity.mapView.getVisibility() == View.VISIBLE) {
            //从地图转完成筛选
            str = "bp1_9";
        } else {
            //从列表完成筛选
            str = "bp2_9";
        }
        // In list mode sortChoice + 1 is appended with no separator, so "1,0,0,1" with sortChoice
        // 2 becomes "1,0,0,13"; in map mode no sort value is logged.
        AsyncLogWriter.log(str, activity.mapView.getVisibility() == View.VISIBLE ? filters.toString() : filters.append(sortChoice + 1).toString());
        List<Hotel> filteredHotels = HotelMapUtil.filterHotels(activity.hotelAdapter.allHotels, amenityFilter, levelFilter, null);
        int filteredCount = filteredHotels.size();
        //在地图上显示过滤后的酒店
        if (filteredCount > 0) {
            //先把酒店按经纬度放大到适当比例尺
            HotelMapUtil.computeFitZoom(activity.mapView, filteredHotels, activity.getWindowManager().getDefaultDisplay().getWidth(),
                    new HotelsMarkerListener(FilterConfirmClickListener.this));
            float[] distance = new float[1];
            // distanceBetween reports meters; dividing by 1000 stores kilometers, e.g. 2350 m
            // becomes 2.35.
            for (int i = 0; i < filteredCount; i++) {
                Hotel hotel = filteredHotels.get(i);
                Location.distanceBetween(activity.latitude, activity.longitude, 
                        hotel.getLatitude(), hotel.getLongitude(), distance);
                distance[0] /= 1000;
                hotel.setDistance(distance[0]);
            }
            // Sorting is skipped for a negative index, which leaves the filter order in place.
            if (sortChoice >= 0) {
                Collections.sort(filteredHotels, new HotelSortComparator(sortChoice));
            }
        } else if (activity.hotelAdapter.allHotels.size() == 0) {
            MessageDialogs.create(activity,
                    "您附近没有搜索到酒店").show();
        } else {
            MessageDialogs.create(activity, 
                    R.string.filter_hotel_fail).show();
            AsyncLogWriter.log(activity.mapView.getVisibility() == View.VISIBLE ? "pp1_2" : "pp2_2", null);
        }
        // The adapter's visible list is replaced while allHotels stays intact, so later filters
        // always start from the full set.
        activity.hotelAdapter.hotels.clear();
        activity.hotelAdapter.hotels.addAll(filteredHotels);
        activity.hotelAdapter.notifyDataSetChanged();
        Hotels h = new Hotels();
        h.setHotels(filteredHotels);
        activity.mapHelper.showHotels(h, activity.locationOverlay, false);
    }
}
