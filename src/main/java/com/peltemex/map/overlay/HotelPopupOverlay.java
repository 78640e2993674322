/*
 * Shows one hotel as a single popup marker and reports clicks on it. showHotel() removes other
 * HotelPopupOverlay instances from mapView.e(), places a marker at the hotel's position and paints
 * its bitmap with drawPopup(). The bitmap holds a thumbnail, the name, the price, a partly filled
 * star bar and an arrow on a level-specific background. On a cache miss a placeholder is drawn,
 * and PopupImageCallback repaints later using the package-visible marker, hotel and mapView
 * fields. A click inside the popup goes to the HotelItemListener with the stored index; a click
 * elsewhere removes the popup.
 */
package com.peltemex.map.overlay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.Hotel;
import com.peltemex.view.ImageCacheManager;
import com.peltemex.view.ImageTaskListener;
import com.ellaza.android.maps.MapView;
import com.ellaza.android.maps.aj;
import com.ellaza.android.maps.al;
import com.ellaza.android.maps.an;
import com.ellaza.android.maps.s;
import com.ellaza.android.maps.t;

public final class HotelPopupOverlay extends t<al> {
	private Context context;
	private ImageTaskListener imageCallback;
	/**
	 * Null until showHotel() receives a non-null hotel. From then on b() reports one item.
	 */
	al marker;
	Hotel hotel;
	/**
	 * Position in the caller's list, passed back unchanged to the listener.
	 */
	private int index;
	private HotelItemListener listener;
	MapView mapView;
	
	public HotelPopupOverlay(Context context, MapView mapView) {
		super(null);
		this.context = context;
		this.mapView = mapView;
		imageCallback = new PopupImageCallback(this);
	}

	/**
	 * Renders the whole popup bitmap for h from scratch and sets it on item. PopupImageCallback
	 * calls it again after the image loads, so every call rebuilds each piece.
	 */
	void drawPopup(al item, Hotel h) {
		Resources rs = context.getResources();
		final float d = rs.getDisplayMetrics().density;
		TextPaint paint = new TextPaint();
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(1.08F);
		// At density 2.0, pad is 12 px, the large text is 36 px and the small text is 32 px.
		float pad = 6 * d;
		float fontSizeLarge = 18 * d;
		float fontSizeSmall = 16 * d;
		paint.setColor(0xFFFFFFFF);
		
		// A hotel with no image object yields a null key here.
		String imageUrl = h.getHotelImg() != null ? h.getHotelImg().getMini() : null;
		Bitmap hicon = ImageCacheManager.getInstance().loadBitmap(context, imageUrl, 0);
		// On a cache miss the placeholder is drawn now and a load is requested. imageCallback
		// later brings this method back with the real image.
		if (hicon == null) {
			hicon = BitmapFactory.decodeResource(rs, R.drawable.loading_pic);
			ImageCacheManager.getInstance().loadImage(context, imageUrl, imageCallback, false);
		}
		float imgSize = 36 * d;
		float imgSpace = 2 * d;
		// scale image to specific size
		float scaleWidth = (imgSize) / hicon.getWidth();   
		float scaleHeight = (imgSize) / hicon.getHeight();
		Matrix matrix = new Matrix();   
		matrix.postScale(scaleWidth, scaleHeight);   
		hicon = Bitmap.createBitmap(hicon, 0, 0, hicon.getWidth(), hicon.getHeight(), matrix, false);
		// draw image area
		float imgWidth = imgSize + 2 * imgSpace;
		Bitmap imgArea = Bitmap.createBitmap((int)imgWidth, (int)imgWidth, Bitmap.Config.ARGB_8888);
		Canvas imgCanvas = new Canvas(imgArea);
		imgCanvas.drawColor(0xFFFFFFFF);
		imgCanvas.drawBitmap(hicon, imgSpace, imgSpace, paint);
		// Only product type "2" or "3", or bookable == 1, leaves the image untouched. Any other
		// hotel gets a translucent white wash and a centered grey label.
		if ("2".equals(h.getProductType()) || "3".equals(h.getProductType()) || h.getBookable() == 1) {
			
		} else {
			imgCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
			imgCanvas.drawColor(0xAAFFFFFF);
			paint.setColor(0xFF333333);
			paint.setTextSize(fontSizeSmall);
			// The label is centered horizontally by half its measured width. Its baseline sits a
			// third of the font size below the middle, so the text looks vertically centered.
			imgCanvas.drawText("满房", (int)(imgWidth) / 2 - paint.measureText("满房")/2F, (int)(imgWidth) / 2+fontSizeSmall/3, paint);
			// Reset to white because the same paint draws the name and price later.
			paint.setColor(0xFFFFFFFF);
		}
		imgArea.setDensity(160);
		paint.setShadowLayer(0.0001F, 0.0F, 1.5F, 0x99000000);
		String name = h.getName()!=null ? h.getName().trim() : "";
		// Names longer than 10 chars keep the first 10 plus "...", so a 12-char name becomes 13
		// chars.
		if (name.length() > 10) {
			name = name.substring(0, 10)+"...";
		}
		String price = "\u00a5"+(int)h.getMinPrice();
		// A star value above 5 is capped so the lit part never exceeds the bar.
		float starCount = h.getStar() > 5 ? 5 : h.getStar();
		Drawable unlight =  rs.getDrawable(R.drawable.stars_gray);
		Drawable light =  rs.getDrawable(R.drawable.stars_golden);
		int sw = light.getIntrinsicWidth();
		int sh = light.getIntrinsicHeight();
		unlight.setBounds(0, 0, sw, sh);
		light.setBounds(0, 0, sw, sh);
		Bitmap star = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888);
		star.setDensity(160);
		Canvas c = new Canvas(star);
		// The grey bar is drawn in full. The clip is then replaced by the left starCount/5 of the
		// bar, and the golden bar is drawn through it, so 3 stars on a 100 px bar light 60 px.
		unlight.draw(c);
		c.clipRect(0, 0, sw, sh);
		c.clipRect(0F, 0F, starCount * sw / 5F, sh, Region.Op.REPLACE);
		light.draw(c);
		BitmapDrawable arrowD = ((BitmapDrawable)rs.getDrawable(R.drawable.blue_right_arrow));
		Bitmap arrow = arrowD.getBitmap();
		arrow.setDensity(160);
		
		paint.setTextSize(fontSizeLarge);
		float nw = paint.measureText(name);
		paint.setTextSize(fontSizeSmall);
		float pw = paint.measureText(price);
		// The text column is as wide as the wider of the name line and the price-plus-stars line.
		float textWidth = pw + pad + star.getWidth();
		textWidth = nw > textWidth ? nw : textWidth;
		// Four pads sit left of the image, between image and text, between text and arrow, and
		// after the arrow. This matches the x offsets used below.
		int w = (int)(4 * pad + imgArea.getWidth() + textWidth + arrow.getWidth());
		// At density 2 this gives 2 * 12 + 80 + 32 = 136 px.
		int height = (int)(2 * pad + imgArea.getHeight() + fontSizeSmall);
		Bitmap iconBg = Bitmap.createBitmap(w, height, Bitmap.Config.ARGB_8888);
		iconBg.setDensity(160);
		Canvas iconCanvas = new Canvas(iconBg);
		iconCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
		int levelId = h.getLevel();
		int drawableId = rs.getIdentifier(context.getPackageName()+":drawable/hotel_level_pop_"+levelId, null, null);
		Drawable d9p = rs.getDrawable(drawableId);
		d9p.setBounds(0, 0, w, height);
		d9p.draw(iconCanvas);
		d9p.draw(iconCanvas);
		iconCanvas.drawBitmap(imgArea, pad, pad*1.35F, paint);
		paint.setTextSize(fontSizeLarge);
		iconCanvas.drawText(name, imgArea.getWidth()+2*pad, fontSizeLarge+pad, paint);
		paint.setTextSize(fontSizeSmall);
		// The arrow's bottom sits at 2 * fontSizeLarge + 2 * pad. The star bar's bottom aligns
		// with the price baseline.
		iconCanvas.drawBitmap(arrow, textWidth+imgArea.getWidth() + 3*pad, fontSizeLarge+fontSizeLarge+pad*2 - arrow.getHeight(), paint);
		iconCanvas.drawText(price, imgArea.getWidth()+2*pad, fontSizeLarge+fontSizeSmall+pad*2, paint);
		iconCanvas.drawBitmap(star, imgArea.getWidth() + pw + 3 * pad, fontSizeLarge+fontSizeSmall+pad*2 - star.getHeight(), paint);
		BitmapDrawable popupDrawable = new BitmapDrawable(iconBg);
		a(popupDrawable);
		item.a(popupDrawable);
		c();
	}
	
	public final void showHotel(int index, Hotel hotel) {
		this.index = index;
		this.hotel = hotel;
		int size = mapView.e().size();
		// Popups found in mapView.e() are removed before this one is added.
		for (int i = 0; i< size; i++) {
			aj obj = (aj) mapView.e().get(i);
			if (obj instanceof HotelPopupOverlay) {
				mapView.e().remove(obj);
			}
		}
		// A null hotel only removes other popups and adds nothing. marker and b() keep their
		// earlier state.
		if (hotel != null) {
			int lat = (int) (hotel.getLatitude() * 1E6);
			int lon = (int) (hotel.getLongitude() * 1E6);
			s point = new s(lat, lon);
			marker = new al(point, null, null);
			drawPopup(marker, hotel);
			mapView.e().add(this);
		}
	}
	
	@Override
	public final void a(Canvas canvas, MapView mapView, boolean shadow) {
		super.a(canvas, mapView, false);
	}
	
	public final void setListener(HotelItemListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Builds the popup's on-screen box from its drawable bounds: centered horizontally on the
	 * marker's Point, with its bottom edge on that Point. The click Point is tested against that
	 * box. With the marker at (300,500) and a 200x136 popup, the box spans x 200..400 and y
	 * 364..500.
	 */
	@Override
	public final boolean a(s point, MapView mapView) {
		Rect rect = marker.a(0).getBounds();
		an projection = mapView.f();
		Point markerPoint = projection.a(marker.c(), null);
		Point clickPoint = projection.a(point, null);
		
		// popup receives finger click
		Rect r = new Rect();
		r.left = markerPoint.x - (rect.right - rect.left)/2;
		r.right = markerPoint.x + (rect.right - rect.left)/2;
		r.top = markerPoint.y - (rect.bottom - rect.top);
		r.bottom = markerPoint.y;
		if (r.contains(clickPoint.x, clickPoint.y)) {
			if (listener != null) {
				listener.onItemClick(index);
			}
			// True is returned for a click inside the box even when no listener is set.
			return true;
		} else {
			// A click outside removes this popup and passes the click on to the superclass.
			mapView.e().remove(this);
			return super.a(point, mapView);
		}
	}
	
	@Override
	public final int b() {
		return marker != null ? 1 : 0;
	}
	
	@Override
	protected final al b(int i) {
		// i is ignored, since there is at most one marker.
		return marker;
	}
}
