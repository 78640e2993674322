/*
 * Shows the details of one hotel order, read from a serialized "order" extra, and closes at once
 * if none is given. It fills text views from the order's fields. Creation and latest-arrival times
 * are cut at fixed character positions, and the raw string is shown if the cut fails. Characters 3
 * and 4 of each formatted stay date are styled. Last-minute orders (product type "2") get a
 * visible label and a ruler margin adjusted after layout. The cancel button is wired only when
 * online cancellation is allowed. Back navigation reopens the hotel list first when the caller set
 * "backHome".
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.HotelOrderDetail;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.util.AppUtils;

public class HotelOrderDetailActivity extends Activity{

	/**
	 * Order shown on this screen, set once in onCreate from the intent, and null when no extra was
	 * passed.
	 */
	HotelOrderDetail orderDetail;
	
	/**
	 * When true, going back starts HotelsActivity before this screen closes.
	 */
	boolean backHome = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hotel_order_detail);  
		
		// backHome is read only when an order extra is present; without one the screen closes.
		if(getIntent().getSerializableExtra("order")!=null){
			orderDetail = (HotelOrderDetail)getIntent().getSerializableExtra("order");
			backHome = getIntent().getBooleanExtra("backHome", false);
		}
		if(orderDetail==null){
			finish();
			return;
		}
		
		((TextView)findViewById(R.id.hotelOrderIdView)).setText(orderDetail.getOrder().getGdsOrderId());
		
		TextView stateView = (TextView)findViewById(R.id.hotelOrderStatusView);
		stateView.setText(orderDetail.getOrder().getStateName());
		
		((TextView)findViewById(R.id.hotelPriceView)).setText(AppUtils.toIntString(orderDetail.getOrder().getSumPrice()));
		((TextView)findViewById(R.id.hotelOrderPayView)).setText(orderDetail.getOrder().getVouchSet());
		TextView createTimeTv = (TextView)findViewById(R.id.hotelOrderBookTimeView);
		try{
			// Keeps the first ten characters. A string shorter than ten, or null, makes substring
			// throw, and the catch shows the whole value instead.
			createTimeTv.setText(orderDetail.getOrder().getCreateTime().substring(0,10));
		}catch(Exception e){
			createTimeTv.setText(orderDetail.getOrder().getCreateTime());
		}
		
		((TextView)findViewById(R.id.hotelNameView)).setText(orderDetail.getOrder().getHotelName());
		((TextView)findViewById(R.id.roomNameView)).setText(orderDetail.getOrder().getRoomTypeName());
		((TextView)findViewById(R.id.roomCountView)).setText(orderDetail.getOrder().getRoomCount()+"间");
		
		TextView arriveView = ((TextView)findViewById(R.id.arriveDateView));
		SpannableString arrText=new SpannableString(BookRoomActivity.formatDateWithWeekday(orderDetail.getOrder().getArriveDate()));  
		// The three spans cover only indexes 3 and 4 of the formatted date: an opaque ARGB colour,
		// an 18dip size (the true flag means dip) and bold. A formatted date shorter than five
		// characters would make setSpan throw.
		arrText.setSpan(new ForegroundColorSpan(0xFF3AA5DB), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		arrText.setSpan(new AbsoluteSizeSpan(18,true), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		arrText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		arriveView.setText(arrText); 
		TextView leaveView = ((TextView)findViewById(R.id.leaveDateView));
		SpannableString leaText=new SpannableString(BookRoomActivity.formatDateWithWeekday(orderDetail.getOrder().getLeaveDate()));  
		leaText.setSpan(new ForegroundColorSpan(0xFF3AA5DB), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		leaText.setSpan(new AbsoluteSizeSpan(18,true), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		leaText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		leaveView.setText(leaText); 
		ImageView rulerView = ((ImageView)findViewById(R.id.rulerView));
		TextView productTypeView = ((TextView)findViewById(R.id.productTypeView)); 
		
		// The label and ruler changes happen only for this product type. For other orders the
		// label keeps its layout state and the ruler keeps its layout margins.
		if(orderDetail.getOrder().getProductType().equals("2"))// last-minute tonight
		{
			productTypeView.setText(R.string.last_minute_tonight);
			productTypeView.setVisibility(View.VISIBLE);
			ViewGroup.MarginLayoutParams params=(ViewGroup.MarginLayoutParams)rulerView.getLayoutParams();
			// Margins are converted from dp: 10 on the left and right, 25 on top, 0 on the bottom.
			params.setMargins(AppUtils.dpToPx(this,10),AppUtils.dpToPx(this,25),AppUtils.dpToPx(this,10),0);
			ViewTreeObserver vto = rulerView.getViewTreeObserver(); 
			// The listener receives both the label and the ruler and runs on each global layout
			// pass, after the views have been measured.
			ImageMarginListener listener=new ImageMarginListener(this,productTypeView,rulerView);
			vto.addOnGlobalLayoutListener(listener);
		} 
		
		TextView arriveTimeView = (TextView)findViewById(R.id.latestArriveTimeView);
		try{
			// Keeps characters 11 through 15, five characters. A value shorter than sixteen
			// characters, or null, falls back to the raw string.
			arriveTimeView.setText(orderDetail.getOrder().getTimeLate().substring(11,16));
		}catch(Exception e){
			arriveTimeView.setText(orderDetail.getOrder().getTimeLate());
		}
		
		Button cancelBtn = (Button)findViewById(R.id.cancelBtn);
		// Only the value 1 shows the button. The click listener receives the button and the status
		// view, so it can act on both.
		if(orderDetail!=null && orderDetail.getOrder()!=null && orderDetail.getOrder().getOnlineCancel()==1){
			cancelBtn.setVisibility(View.VISIBLE);
			cancelBtn.setOnClickListener(new CancelOrderClickListener(this,cancelBtn,stateView));
		}else{
			cancelBtn.setVisibility(View.GONE);
		}
		
		((TextView)findViewById(R.id.guestsView)).setText(orderDetail.getOrder().getGuestName());
		((TextView)findViewById(R.id.contactPhoneView)).setText(orderDetail.getOrder().getContactPhone());
		
		((Button)findViewById(R.id.hotelDetailBtn)).setOnClickListener(new OpenHotelListener(this));
		((ImageButton)findViewById(R.id.backBtn)).setOnClickListener(new BackToHotelsListener(this));
		((ImageButton)findViewById(R.id.orderPhoneBtn)).setOnClickListener(new DialGdsListener(this));
	}
	
	@Override
	public void onBackPressed() {
		if(backHome){
			// HotelsActivity is started before this activity finishes, and the "bp9_1" event is
			// logged only on this path.
			startActivity(new Intent(this, HotelsActivity.class));
			AsyncLogWriter.log("bp9_1", null);
		}
		finish();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);	
		super.onBackPressed();
	}
	
	
}
