/*
 * Shows one hotel, passed in the intent under "EXTRA_HOTEL", on a map, with its address and
 * optional description, amenities and nearby text below it. If the extra is missing or can't be
 * read as a Hotel, the activity closes at once. Otherwise the map is centred on the hotel at zoom
 * 8, shifted by a density-scaled offset, and given a marker overlay. Each text section is hidden
 * by collapsing its parent view when its text is null or blank after trimming.
 */
package com.peltemex.hotelpro.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.peltemex.hotel.overlay.HotelMarkerOverlay;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.Hotel;
import com.peltemex.view.PartScrollView;
import com.ellaza.android.maps.MapActivity;
import com.ellaza.android.maps.MapController;
import com.ellaza.android.maps.MapView;

public class HotelMapActivity extends MapActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_map_activity);
		((ImageButton)findViewById(R.id.backBtn)).setOnClickListener(new MapBackListener(this));

		Hotel hotel = null;
		// Any failure reading the extra, such as a ClassCastException, is swallowed and leaves
		// hotel null, so the null check below closes the screen.
		try{
			hotel = (Hotel)getIntent().getSerializableExtra("EXTRA_HOTEL");
		}catch(Exception e){}
		if(hotel==null){
			finish();
		}else{
			MapView mapView = (MapView)findViewById(R.id.mapView);
			((PartScrollView)findViewById(R.id.scrollView)).setScrollPart(mapView);
			MapController mapController = mapView.b(); 
			TextView addrTv = (TextView)findViewById(R.id.addrTv);
			
			// The degrees are scaled by 1E6 and truncated to int, for example latitude 31.2304
			// becomes 31230400.
			mapController.moveTo(new com.ellaza.android.maps.s((int)(hotel.getLatitude() * 1E6), (int)(hotel.getLongitude() * 1E6)));
			mapController.setZoomLevel(8);
			// The offset is 50 density-independent pixels converted to pixels, for example -100 px
			// at density 2.0.
			mapController.panBy(0, (int)(-50*getResources().getDisplayMetrics().density));

			Drawable marker = getResources().getDrawable(R.drawable.loca_nail);
			HotelMarkerOverlay markerOverlay = new HotelMarkerOverlay(this, marker);
			// The overlay is created with this activity and the marker drawable, then asked to
			// show the hotel on this map view.
			markerOverlay.showHotel(mapView, hotel);
			addrTv.setText(hotel.getAddress());
			
			TextView hotelDesc = (TextView)findViewById(R.id.introTv);
			TextView hotelAmenities = (TextView)findViewById(R.id.amensTv);
			TextView hotelNearby = (TextView)findViewById(R.id.traficTv);
			
			// Trimming first means text that is only whitespace also hides the section.
			String hf = hotel.getFeature()!=null ? hotel.getFeature().trim():null;
			if(hf!=null && !hf.equals("")){
				hotelDesc.setText(hf);
			}else{
				((View)hotelDesc.getParent()).setVisibility(View.GONE);
			}
			
			// Both the amenities object and its text are null-checked, so a missing amenities
			// object hides the section instead of throwing.
			String hamen = hotel.getAmenities()!=null && hotel.getAmenities().getText()!=null ? hotel.getAmenities().getText().trim(): null;
			if(hamen!=null && !hamen.equals("")){
				hotelAmenities.setText(hamen);
			}else{
				((View)hotelAmenities.getParent()).setVisibility(View.GONE);
			}
			
			String hnear = hotel.getNearby()!=null ? hotel.getNearby().trim():null;
			if(hnear!=null && !hnear.equals("")){
				hotelNearby.setText(hnear);
			}else{
				((View)hotelNearby.getParent()).setVisibility(View.GONE);
			}
		}
		
	}
	@Override
	public void onBackPressed() {
		// The closing uses a slide animation in from the left and out to the right.
		finish();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
		super.onBackPressed();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}   
}
