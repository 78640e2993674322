/*
 * Shows a list of hotels as price tags on the map and can open a popup for one of them.
 * showHotels() empties mapView.e() and builds one marker per hotel, drawing a level-specific
 * background, the price and, when recommended, an icon. It then adds this overlay and the given
 * LocationOverlay back. The a(int) override and the showNearest flag both lead to showPopup(),
 * which builds a HotelPopupOverlay wired to a HotelDetailsLauncher. The launcher reads this
 * overlay's package-visible context and hotels fields.
 */
package com.peltemex.map.overlay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.Hotel;
import com.peltemex.hotelpro.api.types.Hotels;
import com.ellaza.android.maps.MapView;
import com.ellaza.android.maps.al;
import com.ellaza.android.maps.s;
import com.ellaza.android.maps.t;

import java.util.ArrayList;
import java.util.List;

public final class HotelOverlay extends t<al> {
	/**
	 * Package-visible for HotelDetailsLauncher, which starts the details activity with it and
	 * casts it to Activity.
	 */
	Context context;
	private MapView mapView;
	/**
	 * Last list passed to showHotels(), stored even when null. HotelDetailsLauncher sends it whole
	 * as an intent extra.
	 */
	Hotels hotels;
	/**
	 * The last hotel in the latest list with recommend == 1, or null when none has it.
	 */
	private Hotel selectedHotel;
	/**
	 * Filled in the same order as hotels.getHotels(), so an item index is also a hotel index in
	 * showPopup().
	 */
	private ArrayList<al> items;
	
	public HotelOverlay(Context context, MapView mapView) {
		super(null);
		this.context = context;
		this.mapView = mapView;
		items = new ArrayList<al>();
	}
	
	/**
	 * Calls animateTo with the item's point and builds a fresh popup for the hotel at the same
	 * index. The popup removes older popups itself when it shows.
	 */
	private void showPopup(int index) {
		al item = c(index);
		mapView.b().animateTo(item.c());
		HotelPopupOverlay popup = new HotelPopupOverlay(context, mapView);
		popup.showHotel(index, hotels.getHotels().get(index));
		popup.setListener(new HotelDetailsLauncher(this));
	}
	
	public final Hotel getSelectedHotel() {
		return selectedHotel;
	}
	
	@Override
	public final void a(Canvas canvas, MapView mapView, boolean shadow) {
		// Forwards with the shadow flag forced to false, whatever the caller passed.
		super.a(canvas, mapView, false);
	}

	public final void showHotels(Hotels hotels, LocationOverlay locationOverlay, boolean showNearest) {
		// Stored before the try, so the launcher sees the new list even if building the markers
		// fails.
		this.hotels = hotels;
		
		Hotel recommendedHotel = null;
		
		try {
			// Everything in mapView.e() is removed, any popup included. The finally block puts the
			// location overlay back.
			mapView.e().clear();
			items.clear();
			
			List<Hotel> hotelList = null;
			if (hotels != null) {
				hotelList = hotels.getHotels();
			}
			if (hotelList != null && hotelList.size() > 0) {
				Resources rs = context.getResources();
				// All sizes scale with density. At 2.0 the font is 32 px, the gap is 4 px and a
				// plain tag is 120 by 80 px.
				final float d = rs.getDisplayMetrics().density;
				Paint paint = new Paint();
				int fontSize = (int)(16 * d);
				float gap = 2 * d;
				paint.setShadowLayer(0.5F, 0.0F, 1F, 0xFF000000);
				paint.setTextSize(fontSize);
				paint.setColor(0xFFFFFFFF);
				paint.setTypeface(Typeface.DEFAULT_BOLD);
				int size = hotelList.size();
				BitmapDrawable recd = (BitmapDrawable) rs.getDrawable(R.drawable.recommend);
				Bitmap iconBmp = recd.getBitmap();
				iconBmp.setDensity(160);
				final int recw = iconBmp.getWidth();
				for (int i = 0; i < size; i++) {
					Hotel h = hotelList.get(i);
					// Degrees become integers scaled by one million and truncated, so 31.2304
					// becomes 31230400.
					int lat = (int) (h.getLatitude() * 1E6);
					int lon = (int) (h.getLongitude() * 1E6);
					s point = new s(lat, lon);
					al item = new al(point, null, null);
					// When several hotels have recommend == 1, the last one becomes selectedHotel.
					boolean isRecommended = h.getRecommend() == 1;
					if (isRecommended) {
						recommendedHotel = h;
					}
					// The price is ¥ followed by minPrice truncated to an int, so 299.9 shows as
					// ¥299.
					String priceStr = "\u00a5"+(int)h.getMinPrice();
					float pricew = paint.measureText(priceStr);
					int level = h.getLevel();
					// The background is looked up by name from the level, so level 3 resolves
					// hotel_level_pop_3. An unknown name gives id 0, getDrawable throws, and the
					// catch below logs it.
					int id = rs.getIdentifier(context.getPackageName()+":drawable/hotel_level_pop_"+level, null, null);
					Drawable d9p = rs.getDrawable(id);
					// A recommended tag widens by the gap plus the icon width. At density 2 with a
					// 40 px icon, w = 120 + 4 + 40 = 164.
					int recwpad = isRecommended ? (int) (gap) + recw : 0;
					int w = (int)(60 * d) + recwpad;
					int height = (int)(40 * d);
					d9p.setBounds(0, 0, w, height);
					// render to bitmap
					Bitmap iconBg = Bitmap.createBitmap(w, height, Bitmap.Config.ARGB_8888);
					iconBg.setDensity(160);
					Canvas iconCanvas = new Canvas(iconBg);
					iconCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
					d9p.draw(iconCanvas);
					d9p.draw(iconCanvas);
					if (isRecommended) {
						// Icon and price are centered as one group of width recw + gap + pricew.
						// The icon starts at (w - group) / 2, and the text starts recw + gap after
						// it.
						iconCanvas.drawBitmap(iconBmp, (w - pricew - recw - gap) / 2F, 0.15F * height, paint);
						iconCanvas.drawText(priceStr, (w - pricew + recw + gap) / 2F, fontSize + 0.1F * height, paint);
					} else {
						iconCanvas.drawText(priceStr, (w - pricew) / 2F, fontSize + 0.1F * height, paint);
					}
					BitmapDrawable iconDrawable = new BitmapDrawable(iconBg);
					a(iconDrawable);
					item.a(iconDrawable);
					items.add(item);
				}
				c();
				mapView.e().add(this);
			}
		} catch (Exception e) {
			// A failure partway through leaves items holding only the hotels built so far, and the
			// error is only logged.
			Log.e("HotelsOverLay", "showHotels", e);
		} finally {
			// Runs after both success and failure, so the location overlay is re-added and the map
			// redrawn. The first popup opens only when at least one marker was built.
			selectedHotel = recommendedHotel;
			mapView.e().add(locationOverlay);
			if (showNearest && !items.isEmpty()) {
				showPopup(0);
			}
			mapView.invalidate();
		}
	}

	@Override
	protected final boolean a(int idx) {
		// idx indexes items and therefore the hotel list. The method reports true after opening
		// the popup.
		showPopup(idx);
		return true;
	}

	@Override
	public final int b() {
		// The count comes from items, so it reflects the last showHotels() call.
		return items.size();
	}

	@Override
	protected final al b(int idx) {
		return items.get(idx);
	}

}
