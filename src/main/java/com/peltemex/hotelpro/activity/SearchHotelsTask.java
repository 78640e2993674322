/*
 * Runs one hotel search off the UI thread and applies the result to HotelsActivity. onPreExecute
 * clears the arrow, map and both hotel lists and shows the progress dialog that suits the visible
 * screen. doInBackground either fetches a chosen city's hotels or runs a coordinate/keyword
 * search. onPostExecute fills the list and map, sets the summary text, city button and search
 * hint, and stores the city name. An exception thrown in the background is kept in a field so
 * onPostExecute can report it on the UI thread.
 */
package com.peltemex.hotelpro.activity;

import android.content.SharedPreferences;
import android.location.Location;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.peltemex.hotelpro.ExceptionNotifier;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.Hotel;
import com.peltemex.hotelpro.api.types.Hotels;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.util.HotelMapUtil;
import com.peltemex.view.MessageDialogs;

import java.text.SimpleDateFormat;
import java.util.List;

final class SearchHotelsTask extends AsyncTask<Object, Object, Object> {

    final HotelsActivity activity;

    /**
     * Latitude of the search point; 360, outside any valid latitude, means no point was given.
     */
    private double lat;

    /**
     * Same rule as lat: 360 means no longitude was given.
     */
    private double lon;

    private String keyword;

    private String tag;

    private String query;

    /**
     * When true, onPostExecute shows a locate-failure dialog after the results, whatever they
     * were.
     */
    private boolean locate;

    /**
     * When non-null, fetchHotels skips the coordinate search and asks for this city's hotels
     * directly.
     */
    private String cityCode;

    /**
     * Not set by the constructor; fetchHotels fills it from preferences, and onPostExecute uses it
     * when the result has no city.
     */
    private String cityName;

    /**
     * Set only when fetchHotels throws, letting onPostExecute tell an error from an empty result.
     */
    private Exception exception;

    /**
     * When true, a city name found in the result is also stored as the current city, not only as
     * the selected one.
     */
    private boolean saveAsCurrent;

    private int sortType;

    public SearchHotelsTask(HotelsActivity activity, double lat, double lon,
                            String keyword, boolean saveAsCurrent, String tag, String query,
                            boolean locate, int sortType, String cityCode) {
        this.activity = activity;
        this.lat = lat;
        this.lon = lon;
        this.keyword = keyword;
        this.saveAsCurrent = saveAsCurrent;
        this.tag = tag;
        this.query = query;
        this.locate = locate;
        this.sortType = sortType;
        this.cityCode = cityCode;
    }

    /**
     * Runs on the background thread; any exception is logged and kept in exception, and null is
     * returned in its place.
     */
    private Hotels fetchHotels() {
        try {
            if (cityCode != null) {
                // 返回被选中城市的所有酒店
                return activity.app.getApiClient().getMessageDetail(cityCode);
            }

            // 当前坐标不为空时，保存之
            if (lat != 360 && lon != 360) {
                // A given point becomes the activity's reference position, which onPostExecute
                // later uses for hotel distances, and is also stored in preferences as strings.
                activity.latitude = lat;
                activity.longitude = lon;

                SharedPreferences.Editor editor = activity.app.getPreferences().edit();

                editor.putString("SELECT_CITY_LAT", lat + "");
                editor.putString("SELECT_CITY_LON", lon + "");

                editor.commit();
            }

            // 取得经纬度
            SharedPreferences defPref = activity.app.getPreferences();

            // Missing coordinates are sent as "0": lat 360 gives "0", while lat 30.5 gives "30.5".
            String strLat = (lat == 360) ? "0" : (lat + "");
            String strLon = (lon == 360) ? "0" : (lon + "");

            // The device's last known position is sent as curLat/curLon, apart from the search
            // point.
            Location curLocation = activity.app.getLastLocation();
            // 当前地址的经纬度

            String curLat = curLocation.getLatitude() + "";
            String curLon = curLocation.getLongitude() + "";

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

            // The default is the cityName field, which has not been assigned yet at this point
            // because it is first set a few lines below.
            String curCityName = defPref.getString("CUR_CITY_NAME", this.cityName);
            // Check-in and check-out days are the dates view's start and end, formatted as
            // year-month-day.
            String today = dateFormat.format(activity.datesView.getStartMillis());
            String nextDay = dateFormat.format(activity.datesView.getEndMillis());
            cityName = defPref.getString("SELECT_CITY_NAME", activity.getResources().getString(R.string.default_city_name));

            // 返回查询结果
            return activity.app.getApiClient().searchHotels(strLat, strLon, keyword, tag, cityName, curLat, curLon, curCityName, query, sortType + "", today, nextDay);
        } catch (Exception e) {
            Log.e("HotelsActivity", "searchHotels", e);
            exception = e;
            return null;
        }
    }

    /**
     * Strips province and city prefixes from an address for use as the search hint: 甲省乙市丙路 becomes
     * 乙市丙路 and then 丙路. A marker at index 0 is not cut. A result that is blank after trimming
     * becomes null so the caller can fall back to its own hint.
     */
    private static String normalizeAddress(String addr) {
        // 返回格式化过的地址
        if (addr != null) {
            try {
                // 酒店地址的格式化
                int splIdx = addr.indexOf("省");
                String newAddr = addr;
                // 对地址从*省到*市进行截取
                if (splIdx > 0) {
                    newAddr = addr.substring(splIdx + 1, addr.length());
                }

                splIdx = newAddr.indexOf("市");
                // 对地址从*市到*街道进行截取
                if (splIdx > 0) {
                    newAddr = newAddr.substring(splIdx + 1, newAddr.length());
                }
                addr = newAddr;
            } catch (Exception e) {
                Log.e("HotelsActivity", "dealAddrStr", e);
            }

            if (addr.trim().equals("")) {
                addr = null;
            }
        }

        // 返回格式化后的地址
        return addr;
    }

    @Override
    protected final Object doInBackground(Object... args) {
        return fetchHotels();
    }

    @Override
    protected final void onPostExecute(Object returnedObj) {
        // doInBackground returns only a Hotels object or null, so the cast holds.
        Hotels returnedHotels = (Hotels)returnedObj;

        // Both dialogs are dismissed because onPreExecute showed whichever one suited the screen
        // at the time.
        activity.progressDialog.dismiss();
        activity.waitDialog.dismiss();

        activity.cancelButton.performClick();

        // Only a non-empty list counts as success; a null result, a null list or an empty list all
        // go to the else branch.
        if ((returnedHotels != null) &&
                (returnedHotels.getHotels() != null) &&
                (returnedHotels.getHotels().size() > 0)) {
            // 记录所有酒店列表缓存记录
            activity.cityStore.saveKeyword(query, sortType);

            // allHotels keeps every returned hotel, while hotels, filled below, holds only the
            // hotels that pass the level filter.
            activity.hotelAdapter.allHotels
                    .addAll(returnedHotels.getHotels());

            // A query or city search recentres the map on the point reported with the result; a
            // plain coordinate search leaves the map where it is.
            if ((query != null) || (cityCode != null)) {
                double hotelsLat = returnedHotels.getLat();
                double hotelsLon = returnedHotels.getLon();

                // Coordinates are scaled by a million and truncated to int, so 30.5 degrees
                // becomes 30500000.
                com.ellaza.android.maps.s target = new com.ellaza.android.maps.s((int)(1E6 * hotelsLat), (int)(1E6 * hotelsLon));
                activity.locationOverlay.setLocation(target);
                activity.mapView.b().animateTo(target);

                // Kept under the city the hotels are in, which a keyword search may have changed.
                activity.historyStore.saveCityLocation(returnedHotels.getCity() != null ? returnedHotels.getCity().replace("市", "") : cityName, hotelsLat, hotelsLon);

                // print city and LATLON
                Log.e("HotelsActivity", "cityName=" + cityName);
                Log.e("HotelsActivity", "hotelsLat=" + hotelsLat);
                Log.e("HotelsActivity", "hotelsLon=" + hotelsLon);
            }

            // filterHotels fills one count per level choice, and the summary below reads the first
            // three.
            int[] levelsCount = new int[activity.levelChoices.getChecked().length];

            List<Hotel> hotelList = HotelMapUtil.filterHotels(
                    activity.hotelAdapter.allHotels, null, activity.levelChoices.getChecked(), levelsCount);

            activity.paddingView.setText("搜索到" + returnedHotels.getHotels().size()
                    + "家酒店：经济型" + levelsCount[0] + "家，舒适型" + levelsCount[1]
                    + "家，豪华型" + levelsCount[2] + "家");

            int hotelListCount = hotelList.size();

            float[] distance = new float[1];

            if (hotelListCount > 0) {

                // Zoom is computed from the filtered hotels and the screen width before the map is
                // refilled, then applied after showHotels.
                int fitZoom = HotelMapUtil.computeFitZoom(
                        activity.mapView, hotelList, activity.getWindowManager().getDefaultDisplay().getWidth(), null);

                // Distances are measured from the activity's reference position; distanceBetween
                // gives metres, so 2500 m is stored as 2.5.
                for (int i = 0; i < hotelListCount; i++) {
                    Hotel poi = hotelList.get(i);
                    Location.distanceBetween(activity.latitude, activity.longitude,
                            poi.getLatitude(), poi.getLongitude(), distance);
                    distance[0] /= 1000;
                    poi.setDistance(distance[0]);
                }

                activity.hotelAdapter.hotels.addAll(hotelList);
                activity.hotelAdapter.notifyDataSetChanged();

                Hotels hotels = new Hotels();
                hotels.setHotels(hotelList);

                // A search radius is drawn only for a query search made with the second key type
                // selected.
                boolean paintRadius = (query != null)
                        && (activity.keyTypeChoices.getSelectedIndex() == 1);

                activity.mapHelper.showHotels(hotels, activity.locationOverlay, paintRadius);

                activity.mapView.b().setZoomLevel(fitZoom);

                // The arrow is updated only on the map screen; a result of -1 hides it, and any
                // other value is its rotation angle.
                if (activity.mapView.getVisibility() == View.VISIBLE) {
                    int arrowDir = HotelMapUtil.computeArrowDirection(
                            activity, activity.mapView, activity.mapHelper.getSelectedHotel(),
                            (int)(50 * activity.density));

                    if (arrowDir == -1) {
                        activity.arrowView.clearAnimation();
                        activity.arrowView.setVisibility(View.INVISIBLE);
                    } else {
                        activity.arrowView.setVisibility(View.VISIBLE);

                        activity.arrowView.setRotationAngle(arrowDir);
                    }
                }
            } else {
                // Hotels came back but none passed the level filter.
                MessageDialogs.create(activity, R.string.filter_hotel_fail).show();
            }

            // When this toast is dismissed, GuideTipCallback starts the guide-tip chain.
            activity.toastView.showToast(activity.paddingView.getText(), 3000, 3,
                    new GuideTipCallback(this));
        } else {
            activity.paddingView.setText("    ");

            // A caught exception is reported in place of the generic no-hotels message.
            if (exception != null) {
                ExceptionNotifier.showError(activity, exception);
            } else {
                MessageDialogs.create(activity, "您附近没有搜索到酒店").show();
            }

            // 统计日志
            AsyncLogWriter.log((activity.mapView.getVisibility() == View.VISIBLE) ? "pp1_1" : "pp2_1", null);
        }

        // Shown on top of whatever result was displayed, including a successful one.
        if (locate) {
            MessageDialogs.create(activity, R.string.locate_fail).show();
        }

        String cityStr = null;
        String addrStr = null;

        // City and address are read from any non-null result, even one with no hotels.
        if (returnedHotels != null) {
            cityStr = returnedHotels.getCity();
            addrStr = returnedHotels.getAddress();
        }

        // Null or blank city names are dropped; others have every 市 removed, so 乙市 becomes 乙.
        if (cityStr == null) {
            cityStr = null;
        } else if (cityStr.trim().equals("")) {
            cityStr = null;
        } else {
            cityStr = cityStr.replace("市", "");
        }

        // Without a usable city, the stored selection and the city button keep their previous
        // values.
        if (cityStr != null) {
            SharedPreferences.Editor editor = activity.app.getPreferences().edit();

            editor.putString("SELECT_CITY_NAME", cityStr);

            if (saveAsCurrent) {
                editor.putString("CUR_CITY_NAME", cityStr);
            }

            editor.commit();

            activity.cityButton.setText(cityStr);
        }

        // The hint falls back to the where string when the result has no address or normalizing
        // leaves nothing.
        String addrSt = normalizeAddress(addrStr);
        if (addrSt == null) {
            addrSt = activity.getResources().getString(R.string.where);
        }

        activity.searchEdit.setHint(addrSt);

        activity.locationOverlay.refresh();
    }

    /**
     * Runs on the UI thread before the fetch. It clears old results so a failed search leaves an
     * empty map and list. It shows the progress dialog on the map screen or the wait dialog on the
     * list screen, never opening a second copy.
     */
    @Override
    protected final void onPreExecute() {
        // 在查询开始之前移除箭头
        activity.arrowView.clearAnimation();
        activity.arrowView.setVisibility(View.INVISIBLE);

        // 清空地图
        activity.mapHelper.showHotels(null, activity.locationOverlay, false);

        // 清空酒店列表
        activity.hotelAdapter.hotels.clear();
        // Both lists start empty here, so the addAll calls in onPostExecute hold only this
        // search's hotels.
        activity.hotelAdapter.allHotels.clear();
        activity.hotelAdapter.notifyDataSetInvalidated();

        if (activity.mapView.getVisibility() == View.VISIBLE) {
            activity.progressDialog.setMessage(R.string.lookup_hotels);
            if (!activity.progressDialog.isShowing()) {
                activity.progressDialog.show();
            }
        } else {
            activity.progressText.setText(R.string.lookup_hotels);
            if (!activity.waitDialog.isShowing()) {
                activity.waitDialog.show();
            }
        }
    }
}
