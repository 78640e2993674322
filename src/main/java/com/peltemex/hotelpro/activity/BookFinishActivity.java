/*
 * Confirms a finished booking by showing the order number, hotel name and total price passed as
 * Intent extras, beneath an ad block. Each time it starts it broadcasts ORDER_FINISHED, and system
 * back opens the hotel list instead of returning to the previous screen.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.view.AdView;

public class BookFinishActivity extends Activity {
	/**
	 * orderId and orderType are never shown on this screen. Unlike the three private values, they
	 * are package-private, so listeners that receive this activity can reach them.
	 */
	String orderId;
	int orderType = 0;
	
	private String hotelName;
	private String totalPrice;
	private String gdsOrderId;

	@Override
	public void onBackPressed() {
		// Back opens HotelsActivity and closes this screen, so the completed booking form is not
		// the next screen shown.
		Intent i = new Intent(BookFinishActivity.this, HotelsActivity.class);
		startActivity(i);
		finish();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
		AsyncLogWriter.log("bp8_1", null);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.book_finish);
		
		// orderId, hotelName and totalPrice must all be present, or finish() is called. gdsOrderId
		// is optional, and orderType defaults to 0.
		if (getIntent().getStringExtra("orderId") != null && getIntent().getStringExtra("hotelName") != null
				&& getIntent().getStringExtra("totalPrice") != null) {
			orderId = getIntent().getStringExtra("orderId");
			gdsOrderId = getIntent().getStringExtra("gdsOrderId");
			hotelName = getIntent().getStringExtra("hotelName");
			totalPrice = getIntent().getStringExtra("totalPrice");
			orderType = getIntent().getIntExtra("orderType", 0);
		}else{
			finish();
		}

		AdView adView = (AdView) findViewById(R.id.adView);
		// The string passed here is the heading for the ad block.
		adView.show("您可能感兴趣的产品");
		
		((TextView)findViewById(R.id.hotelOrderIdView)).setText(gdsOrderId);
		((TextView)findViewById(R.id.hotelPriceView)).setText(totalPrice);
		((TextView)findViewById(R.id.hotelNameView)).setText(hotelName);
		
		Button hotelOrderDetailBtn = (Button) findViewById(R.id.hotelOrderDetailBtn);
		
		hotelOrderDetailBtn.setOnClickListener(new BookFinishLookupOrderListener(this));
				
		ImageButton backBtn = (ImageButton) findViewById(R.id.backBtn);
		backBtn.setOnClickListener(new BookFinishHomeClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Lets the booking screens still open close themselves
		this.sendBroadcast(new Intent("com.peltemex.hotelpro.ORDER_FINISHED"));
	}

}
