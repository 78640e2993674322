/*
 * Displays one group-buy product received as the serialized "groupon" extra. It shows the sale
 * price, then the product detail lines, the booking-notes lines and the title. Each of these is
 * turned into a styled TextView and added to its own container. The next button and the back
 * button are handled by listener objects that receive the activity, which holds the product in
 * grouponDetail. Every onStart broadcasts a "com.peltemex.hotelpro.LOGIN" intent, so registered
 * receivers hear it each time the screen becomes visible, including when the user returns to it.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.GrouponDetailWrap;
import com.peltemex.hotelpro.util.AppUtils;

import java.util.List;

/**
 * 团购详情
 * 
 */
public class GrouponDetailActivity extends Activity {
	/**
	 * Set from the intent in onCreate, before any view is filled from it.
	 */
	GrouponDetailWrap grouponDetail;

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
		setContentView(R.layout.groupon_detail);

		// The extra is read twice: once to test for null, then again to cast it.
		if (this.getIntent().getSerializableExtra("groupon") != null) {
			grouponDetail = (GrouponDetailWrap) getIntent().getSerializableExtra("groupon");
		}
		Button nextBtn = (Button) findViewById(R.id.grouponNextBtn);
		TextView salePriceView = (TextView) findViewById(R.id.grouponSalePriceView);
		// The sale price is passed through AppUtils.toIntString before it is displayed.
		salePriceView.setText(AppUtils.toIntString(grouponDetail.getGroupon().getSalePrice()));
		// 详情
		LinearLayout detailLayout = (LinearLayout) findViewById(R.id.grouponProductDetailLayout);
		List<String> detailList = grouponDetail.getGroupon().getDetailInfo().getContents();
		// A null or empty list adds nothing, leaving only what the layout itself defines.
		// Otherwise each string becomes one TextView, in list order.
		if (detailList != null && detailList.size() > 0) {
			for (String detail : detailList) {
				TextView textView = new TextView(this);
				textView.setTextColor(0xff6f7980);
				textView.setTextSize(15);
				LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lp.topMargin = AppUtils.dpToPx(this, 5);
				textView.setLineSpacing(0, 1.1f);
				textView.setText(detail);
				detailLayout.addView(textView, lp);
			}
		}
		// 预定须知
		LinearLayout attentionLayout = (LinearLayout) findViewById(R.id.grouponAttentionLayout);
		List<String> attentionList = grouponDetail.getGroupon().getDesc();
		// Same per-line rendering as the detail section, but into the attention container.
		if (attentionList != null && attentionList.size() > 0) {
			for (String detail : attentionList) {
				TextView textView = new TextView(this);
				textView.setTextColor(0xff6f7980);
				textView.setTextSize(15);
				LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lp.topMargin = AppUtils.dpToPx(this, 5);
				textView.setLineSpacing(0, 1.1f);
				textView.setText(detail);
				attentionLayout.addView(textView, lp);
			}
		}
		// 使用详情
		LinearLayout titleLayout = (LinearLayout) findViewById(R.id.grouponTitleLayout);
		String title = grouponDetail.getGroupon().getTitle();
		// The title becomes a single TextView; a null title adds nothing.
		if (title != null) {
			TextView textView = new TextView(this);
			textView.setTextColor(0xff6f7980);
			textView.setTextSize(15);
			LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.topMargin = AppUtils.dpToPx(this, 5);
			textView.setText(title);
			textView.setLineSpacing(0, 1.1f);
			titleLayout.addView(textView, lp);
		}

		nextBtn.setOnClickListener(new GrouponDetailBookListener(this));

		ImageButton backBtn = (ImageButton) findViewById(R.id.backBtn);
		backBtn.setOnClickListener(new GrouponDetailCloseListener(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Sent on every start, not only the first.
		sendBroadcast(new Intent("com.peltemex.hotelpro.LOGIN"));
	}
}
