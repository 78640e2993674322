/*
 * Map helpers for hotel results. computeArrowDirection picks an arrow direction when a hotel falls
 * outside the visible map area. computeFitZoom reports the hotels' mean position through
 * CenterCallback and picks a zoom from the distance of the hotel at the 70% mark. filterHotels
 * keeps hotels that match facility and level flags. computeFitZoom writes distances into the
 * caller's Hotel objects and leaves the map at the last zoom level it tried.
 */
package com.peltemex.hotelpro.util;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;

import com.peltemex.hotelpro.api.types.Facility;
import com.peltemex.hotelpro.api.types.Hotel;
import com.ellaza.android.maps.MapView;
import com.ellaza.android.maps.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HotelMapUtil {

    /**
     * @return the direction toward the hotel when it lies outside the visible map (up, down, left, right), else -1
     */
    public static int computeArrowDirection(Context context, MapView mapView, Hotel hotel,
            int navigationHeight) {
        if (hotel == null) {
            return -1;
        }
        Rect drawingRect = new Rect();
        mapView.getDrawingRect(drawingRect);
        int width = drawingRect.right - drawingRect.left;
        int height = drawingRect.bottom - drawingRect.top;
        if (width == 0 || height == 0) {
            return -1;
        }
        // Only the top edge moves, so a hotel hidden under the navigationHeight band at the top
        // still gets an arrow.
        drawingRect.left += 0;
        drawingRect.top += navigationHeight;
        drawingRect.right += 0;
        drawingRect.bottom += 0;

        // Coordinates go in as integer millionths of a degree, e.g. latitude 39.9 becomes
        // 39900000.
        s hotelMapTarget = new s(
                (int) (hotel.getLatitude() * 1E6),
                (int) (hotel.getLongitude() * 1E6));
        Point hotelPoint = mapView.f()
                .a(hotelMapTarget, null);
        // True when the projected point lies outside the shrunk rectangle on any side; offsets are
        // then measured from the screen centre.
        boolean outsideTopRight = !drawingRect.contains(hotelPoint.x, hotelPoint.y);

        // 如果不在屏幕内，则指定方向(上下左右)
        if (outsideTopRight) {
            int screenWidth = DeviceUtil.getScreenWidth(context);
            int screenHeight = DeviceUtil.getScreenHeight(context);
            hotelPoint.x -= (screenWidth / 2);
            hotelPoint.y -= (screenHeight / 2);
            // The larger offset decides, e.g. on a 1080x1920 screen a point at (1500, 900) gives
            // (960, -60) and returns 0 for right. 180 means left, 270 below and 90 above, since
            // screen y grows downward.
            if (Math.abs(hotelPoint.x) > Math.abs(hotelPoint.y)) {
                return hotelPoint.x > 0 ? 0 : 180;
            } else {
                return hotelPoint.y > 0 ? 270 : 90;
            }
        }
        return -1;
    }

    public static int computeFitZoom(final MapView mapView, List<Hotel> hotels,
            int mapHalfWidth, CenterCallback centerCallback) {
        // Returned unchanged when hotels is empty or no level from 12 down to 1 passes the test.
        int zoom = mapView.g();
        float[] distanceResult = new float[1];
        // Sorting a copy keeps the caller's list order, but the Hotel objects are shared and get
        // their distance overwritten.
        List<Hotel> sortedHotels = new ArrayList<>();
        sortedHotels.addAll(hotels);
        int size = sortedHotels.size();
        if (size > 0) {
            double avg_lat = 0;
            double avg_lon = 0;
            for (int j = 0; j < size; ++j) {
                Hotel hotel = sortedHotels.get(j);
                avg_lat += hotel.getLatitude();
                avg_lon += hotel.getLongitude();
            }
            avg_lat /= size;
            avg_lon /= size;
            if (centerCallback != null) {
                centerCallback.onCenterComputed(avg_lat, avg_lon);
            }
            for (int j = 0; j < size; ++j) {
                Hotel hotel = sortedHotels.get(j);
                Location.distanceBetween(avg_lat, avg_lon, hotel.getLatitude(),
                        hotel.getLongitude(), distanceResult);
                // Kept in kilometres, for HotelSortComparator mode 1, which orders by ascending
                // distance.
                distanceResult[0] /= 1000;
                hotel.setDistance(distanceResult[0]);
            }
            Collections.sort(sortedHotels, new HotelSortComparator(1));
            // Size 10 gives index 7 and size 1 gives index 0, so the index stays below size; the
            // farthest 30% may fall outside the fit.
            Hotel farHotel = sortedHotels.get((int) (size * 0.7f));
            // Recomputed because the array holds kilometres; this call leaves metres in
            // distanceResult[0] for the zoom test.
            Location.distanceBetween(avg_lat, avg_lon, farHotel.getLatitude(),
                    farHotel.getLongitude(), distanceResult);
            mapView.f();
            mapView.d();
            // Keeps the first level, from 12 down, where f().a of that distance is under
            // mapHalfWidth. Each try sets the map's zoom, so the map ends at the chosen level, or
            // at 1 when no level qualifies.
            for (int j = 12; j > 0; --j) {
                mapView.b().setZoomLevel(j);
                if (mapView.f().a(distanceResult[0]) < mapHalfWidth) {
                    zoom = j;
                    break;
                }
            }
        }
        return zoom;
    }

    public static List<Hotel> filterHotels(List<Hotel> hotels, boolean[] facilityChecked,
            boolean[] levelChecked, int[] levelStats) {
        List<Hotel> result = new ArrayList<>();
        for (int j = 0; j < hotels.size(); ++j) {
            Hotel hotel = hotels.get(j);
            Facility facility = hotel.getFacility();
            boolean matchFacility = true;
            // A hotel with no Facility, or a null facilityChecked, passes. Otherwise each set flag
            // among the first five needs a non-zero network, restaurant, parking, laundry or
            // conference value, in that order.
            if (facility != null && facilityChecked != null) {
                if (facilityChecked[0] && facility.getNetwork() == 0) {
                    matchFacility = false;
                } else if (facilityChecked[1] && facility.getRestaurant() == 0) {
                    matchFacility = false;
                } else if (facilityChecked[2] && facility.getParking() == 0) {
                    matchFacility = false;
                } else if (facilityChecked[3] && facility.getLaundry() == 0) {
                    matchFacility = false;
                } else if (facilityChecked[4] && facility.getConference() == 0) {
                    matchFacility = false;
                }
            }
            boolean matchLevel = true;
            // Applies only if one of the first three flags is set; then the level must be 0, 1 or
            // 2 with its flag set, e.g. {false, true, true} keeps levels 1 and 2.
            if (levelChecked != null && (levelChecked[0] | levelChecked[1] | levelChecked[2])) {
                boolean l1 = levelChecked[0] && hotel.getLevel() == 0;
                boolean l2 = levelChecked[1] && hotel.getLevel() == 1;
                boolean l3 = levelChecked[2] && hotel.getLevel() == 2;
                matchLevel = l1 | l2 | l3;
            }
            if (matchFacility && matchLevel) {
                result.add(hotel);
            }
            // Counts every hotel, kept or not, with its level as index, so levelStats must be
            // longer than the highest level.
            if (levelStats != null) {
                ++levelStats[hotel.getLevel()];
            }
        }
        return result;
    }
}
