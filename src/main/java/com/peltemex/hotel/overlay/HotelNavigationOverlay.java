/*
 * Draws a balloon for one hotel, with a name line, a gray hint line and an arrow icon, and hands
 * the hotel's coordinates to an external map when a(int) runs. show must be called first: it
 * stores the map, hotel and offset and builds the single item that drawing and a(int) read.
 */
package com.peltemex.hotel.overlay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.Hotel;
import com.ellaza.android.maps.MapView;
import com.ellaza.android.maps.al;
import com.ellaza.android.maps.s;
import com.ellaza.android.maps.t;

import java.util.List;

/**
 * 导航
 */
public final class HotelNavigationOverlay extends t<al> {
	private Hotel hotel;
	private MapView mapView;
	private al item;
	private Context context;
	private int yOffset;
	
	public HotelNavigationOverlay(Context context) {
		super(null);
		this.context=context;
	}
	@Override
	public void a(Canvas canvas, MapView mapView, boolean shadow) {
		// A null text becomes empty, and text longer than 10 characters keeps its first 10 plus
		// "...", so a 14-character name is drawn as 13 characters.
		String name = item.a() != null ? item.a().trim() : "";
		if(name.length() > 10)
		name =name.substring(0, 10) + "...";
		String navStr = item.b();		
		float dense = context.getResources().getDisplayMetrics().density;
		// At density 2 this gives a text size of 36, a small size of 24 and a margin of 20 pixels.
		int textSize=(int)(18 * dense);
		int smallTextSize=textSize*2/3;
		int marginWidth=(int)(10 * dense);
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		paint.setColor(Color.BLACK);		
		Drawable navIco = context.getResources().getDrawable(R.drawable.blue_right_arrow);		
		
		Drawable balloon=context.getResources().getDrawable(R.drawable.popup_arrow_down_bg);
		// The hint is measured at the small size and the name at the large one, so the size must
		// be set before each measureText; each width adds the icon width and three margins.
		paint.setTextSize(smallTextSize);
		int navWidth = (int)paint.measureText(navStr)+navIco.getIntrinsicWidth() + marginWidth*3;
		paint.setTextSize(textSize);//设置大字体
		int nameWidth= (int)paint.measureText(name)+navIco.getIntrinsicWidth() + marginWidth*3;
		int width=nameWidth > navWidth ? nameWidth : navWidth;
		int height=balloon.getIntrinsicHeight()/4  + textSize *2 + marginWidth*3;
		
			// 显示气球
			balloon.setBounds(-width/2,- height-yOffset,width/2,-yOffset);		
			// The bounds just set are centred on zero across and end yOffset pixels above it, so
			// width 200 and yOffset 40 give left -100, right 100 and bottom -40.
			item.a(balloon);
			
			super.a(canvas, mapView, false);
		
			Point point = mapView.f().a(item.c(), null);
			
			int left =balloon.getBounds().left;
			int top =balloon.getBounds().top;
			// Adding the balloon's relative left and top to point places the name one and a half
			// margins in from its left edge, with its baseline one margin plus one text size below
			// its top.
			canvas.drawText (name, point.x+left+marginWidth*1.5f, point.y+top+marginWidth+textSize, paint);
			
			paint.setColor(Color.GRAY);			
			paint.setTextSize(smallTextSize);
			canvas.drawText(navStr, point.x+left+marginWidth*1.5f, point.y+top+marginWidth*2+textSize+smallTextSize, paint);
			// The icon's right edge sits one margin inside the balloon's right edge, and the icon
			// is centred half a margin below the name's baseline.
			int navLeft =point.x + width / 2 - marginWidth - navIco.getIntrinsicWidth();							
			int navTop =point.y + top + marginWidth + textSize + marginWidth/2 - navIco.getIntrinsicHeight()/2;
			int right =point.x + width/2 - marginWidth;			
			int bottom=point.y + top + marginWidth + textSize + marginWidth/2 + navIco.getIntrinsicHeight()/2;
			navIco.setBounds(navLeft, navTop, right, bottom);
			navIco.draw(canvas);

	}

	public void show(MapView mapView, Hotel hotel,int yOffset) {
		this.mapView = mapView;
		this.hotel = hotel;
		this.yOffset =yOffset;
		int latitude = (int)(hotel.getLatitude() * 1E6);
		int longitude = (int)(hotel.getLongitude() * 1E6);
		
		String name = hotel.getName() != null ? hotel.getName().trim() : "";
		item = new al(new s(latitude, longitude),
						name, "点击右侧箭头查看行车路线");
		c();
		mapView.e().add(this);
	}

	@Override
	protected boolean a(int index) {
		mapView.e().remove(this);
		
		Context context = this.context;
		// String.valueOf gives the plain decimal form, e.g. 39.904214, and a null hotel name
		// becomes the text "null" before encoding.
		String curLocaLat=String.valueOf(hotel.getLatitude());
		String curLocaLon = String.valueOf(hotel.getLongitude());
		// Encoded, brackets too, so that spaces, &, # and brackets stay inside the place's label
		String hotelName=Uri.encode(String.valueOf(hotel.getName())).replace("(", "%28").replace(")", "%29");
		Intent googleIntent =new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://ditu.google.cn/maps?hl=zh&q="+curLocaLat+","+curLocaLon+"("+hotelName+")"));
		googleIntent.setClassName("com.google.android.apps.maps",
				"com.google.android.maps.MapsActivity");
		//判断是否有google map 客户端
		PackageManager packageManager = context.getPackageManager();
		// Each candidate is started only when queryIntentActivities finds a handler, since
		// startActivity throws ActivityNotFoundException otherwise.
		List<ResolveInfo> list = packageManager.queryIntentActivities(googleIntent, 0);
		if (list!=null && list.size()>0) {
			context.startActivity(googleIntent);
		}else{
			Intent bestIntent =new Intent(Intent.ACTION_VIEW, 
					Uri.parse("geo:"+curLocaLat+","+curLocaLon+"?q="+curLocaLat+","+curLocaLon+"("+hotelName+")"));			
			list = packageManager.queryIntentActivities(bestIntent, 0);
			if (list!=null && list.size()>0) {
				context.startActivity(bestIntent);
			}else{
				//判断是否可用google map
				Intent  webIntent =new Intent(Intent.ACTION_VIEW, 
							Uri.parse("http://ditu.google.cn/maps?hl=zh&q="+curLocaLat+","+curLocaLon+"("+hotelName+")"));						
				list = packageManager.queryIntentActivities(webIntent, 0);
					if (list!=null && list.size()>0) {
					context.startActivity(webIntent);
				}
			}
		}
		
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
