/*
 * Puts one marker at a hotel's coordinates on a MapView and, when a(int) runs, creates a
 * HotelNavigationOverlay balloon for the same hotel. showHotel must be called first, because
 * a(int) and the item count both read the map, hotel and item that it stores.
 */
package com.peltemex.hotel.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.peltemex.hotelpro.api.types.Hotel;
import com.ellaza.android.maps.MapView;
import com.ellaza.android.maps.al;
import com.ellaza.android.maps.s;
import com.ellaza.android.maps.t;

/**
 * 酒店Marker
 */
public final class HotelMarkerOverlay extends t<al> {
	private Context context;
	private Drawable drawable;
	
	private MapView mapView;
	private Hotel hotel;
	private al item;
	
	public HotelMarkerOverlay(Context context, Drawable defaultMarker) {
		super(a(defaultMarker));
		this.context = context;
		this.drawable=defaultMarker;
	}
	
	@Override
	public void a(Canvas canvas, MapView mapView, boolean shadow) {		
		super.a(canvas, mapView, false);
	}
	
	public void showHotel(MapView mapView, Hotel  hotel) {		
		// Degrees are scaled by a million and truncated toward zero, e.g. 39.904214 becomes
		// 39904214.
		int latitude = (int)(hotel.getLatitude() * 1E6);
		int longitude = (int)(hotel.getLongitude() * 1E6);
		this.mapView = mapView;
		this.hotel = hotel;
		// Emptying the mapView.e() collection before adding this overlay leaves this overlay as
		// that collection's only member.
		mapView.e().clear();		
		item = new al(new s(latitude, longitude), null, null);
		c();
		mapView.e().add(this);
	}

	@Override
	protected boolean a(int index) {	
		HotelNavigationOverlay nagOverlay = new HotelNavigationOverlay(context);		
		nagOverlay.show(mapView, hotel, drawable.getIntrinsicHeight());
		return super.a(index);
	}

	@Override
	public int b() {		
		return item == null ? 0 : 1;
	}

	@Override
	protected al b(int index) {
		return item;
	}
}
