/*
 * Shows a booked group-buy order taken from the serialized "order" extra, and finishes at once if
 * that extra is absent. Order fields fill fixed text views. The book time is cut to its first ten
 * characters, and the validity dates are reformatted from yyyy-MM-dd to yyyy/MM/dd. The mobile and
 * email rows are hidden when blank. Each voucher gets an inflated card, numbered from 01 and
 * greyed out when not usable. The order and the backHome flag live in fields on the activity,
 * which is passed to the back, hotel-detail and dial listeners.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.GrouponOrderDetail;
import com.peltemex.hotelpro.api.types.Quan;
import com.peltemex.hotelpro.util.AppUtils;

import java.util.List;

/**
 * 团购预订成功
 * 
 */
public class GrouponOrderDetailActivity extends Activity {
	GrouponOrderDetail grouponOrder;
	/**
	 * Stays false unless the intent carries "backHome". It is read only when the order extra is
	 * present.
	 */
	boolean backHome = false;

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.groupon_order_detail);
		// Without an order, the else branch calls finish(); no view is filled and no listener is
		// set.
		if (this.getIntent().getSerializableExtra("order") != null) {
			grouponOrder = (GrouponOrderDetail) this.getIntent().getSerializableExtra("order");
			backHome = this.getIntent().getBooleanExtra("backHome", false);
			TextView orderIdView = (TextView) findViewById(R.id.grouponOrderIdView);
			orderIdView.setText(grouponOrder.getGrouponOrder().getGdsOrderId());
			TextView statusView = (TextView) findViewById(R.id.grouponOrderStatusView);
			statusView.setText(grouponOrder.getGrouponOrder().getOrderStatus());
			TextView grouponSalePriceView = (TextView) findViewById(R.id.grouponSalePriceView);
			grouponSalePriceView.setText(grouponOrder.getGrouponOrder().getSumPrice());
			TextView grouponOrderPayView = (TextView) findViewById(R.id.grouponOrderPayView);
			grouponOrderPayView.setText(grouponOrder.getGrouponOrder().getPayType());
			TextView grouponOrderBookTimeView = (TextView) findViewById(R.id.grouponOrderBookTimeView);
			String bookTime = grouponOrder.getGrouponOrder().getBookTime();
			// A value shaped like "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd". Null values, and
			// values of ten characters or fewer, pass through unchanged.
			if (bookTime != null && bookTime.length() > 10) {
				bookTime = bookTime.substring(0, 10);
			}
			grouponOrderBookTimeView.setText(bookTime);
			TextView hotelNameView = (TextView) findViewById(R.id.hotelNameView);
			hotelNameView.setText(grouponOrder.getGrouponOrder().getHotelName());
			TextView effectTimeView = (TextView) findViewById(R.id.effectStartTimeView);
			effectTimeView.setText(AppUtils.reformatDate(grouponOrder.getGrouponOrder().getEffectStartTime(), "yyyy-MM-dd", "yyyy/MM/dd"));
			TextView endTimeView = (TextView) findViewById(R.id.effectEndTimeView);
			endTimeView.setText(AppUtils.reformatDate(grouponOrder.getGrouponOrder().getEffectEndTime(), "yyyy-MM-dd", "yyyy/MM/dd"));
			TextView tel = (TextView) findViewById(R.id.telNumTv);
			tel.setText(grouponOrder.getGrouponOrder().getReservePhone());
			
			String userMobile = grouponOrder.getGrouponOrder().getUserMobile();
			// A null, empty or whitespace-only mobile number hides the whole row rather than
			// showing a blank label.
			if(userMobile==null||userMobile.trim().equals(""))
			{
				LinearLayout userMobileLayout = (LinearLayout) findViewById(R.id.userMobileLayout);
				userMobileLayout.setVisibility(View.GONE);
			}
			else
			{
				TextView userMobileView = (TextView) findViewById(R.id.userMobileView);
				userMobileView.setText(userMobile);
			}
			
			String userEmail = grouponOrder.getGrouponOrder().getUserEmail();
			// Same rule as the mobile row: a blank email hides the row.
			if(userEmail==null||userEmail.trim().equals(""))
			{
				LinearLayout userEmailLayout = (LinearLayout) findViewById(R.id.userEmailLayout);
				userEmailLayout.setVisibility(View.GONE);
			}
			else
			{
				TextView userEmailView = (TextView) findViewById(R.id.userEmailView);
				userEmailView.setText(userEmail);
			}
			
			
			final TextView priductTypeView = (TextView) findViewById(R.id.productTypeView);
			final ImageView rulerView = (ImageView) findViewById(R.id.rulerView);
			// The listener runs on global layout passes, once the ruler and product-type views
			// have been measured. It receives both views so it can work with their sizes.
			rulerView.getViewTreeObserver().addOnGlobalLayoutListener(new GrouponOrderLayoutListener(this, priductTypeView, rulerView));

			LinearLayout grouponQuanLayout = (LinearLayout) findViewById(R.id.grouponQuanLayout);

			List<Quan> quans = grouponOrder.getGrouponOrder().getQuans();
			if (quans != null && quans.size() > 0) {
				// The counter starts at 1 and is zero-padded to two digits. The first card shows
				// "01", the tenth "10" and the hundredth "100".
				int index = 1;
				for (Quan quan : quans) {
					View quanView = getLayoutInflater().inflate(R.layout.groupon_order_quan, null);
					TextView quanIdView = (TextView) quanView.findViewById(R.id.quanIdView);
					quanIdView.setText(String.format("%02d", index));
					TextView quanCodeView = (TextView) quanView.findViewById(R.id.quanCodeView);
					quanCodeView.setText(quan.getQuanCode());
					TextView quanPwdView = (TextView) quanView.findViewById(R.id.quanPwdView);
					quanPwdView.setText(quan.getQuanPwd());
					// A usable value of 0 selects the grey card and id backgrounds; any other
					// value gets the normal ones.
					if (quan.getUsable() == 0) {
						quanView.setBackgroundResource(R.drawable.quan_gray_bg);
						quanIdView.setBackgroundResource(R.drawable.quan_id_gray_bg);
					} else {
						quanView.setBackgroundResource(R.drawable.quan_bg);
						quanIdView.setBackgroundResource(R.drawable.quan_id_bg);
					}
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					// Each card wraps its content and sits 10dp below the previous one.
					layoutParams.topMargin = AppUtils.dpToPx(this, 10);
					grouponQuanLayout.addView(quanView, layoutParams);
					index++;
				}
			} else {
				// With no vouchers, the ruler is made INVISIBLE and keeps its space, while the
				// voucher container is GONE and takes no space.
				rulerView.setVisibility(View.INVISIBLE);
				grouponQuanLayout.setVisibility(View.GONE);
			}

			ImageButton backBtn = (ImageButton) findViewById(R.id.backBtn);
			backBtn.setOnClickListener(new GrouponOrderCloseListener(this));
			Button showHotelDetailBtn = (Button) findViewById(R.id.hotelDetailBtn);
			showHotelDetailBtn.setOnClickListener(new GrouponOrderHotelClickListener(this));
			ImageButton callHotelBtn = (ImageButton) findViewById(R.id.orderPhoneBtn);
			callHotelBtn.setOnClickListener(new GrouponOrderDialListener(this));
		} else {
			finish();
		}
	}
}
