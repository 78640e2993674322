/*
 * Lists the user's hotel orders passed in the orderList extra. When that extra is missing or
 * empty, a single message row is shown instead. Otherwise the order count from the user extra is
 * saved to preferences. Tapping an order starts a detail task chosen by the order's kind, and the
 * task is shown behind a progress dialog.
 */
package com.peltemex.hotelpro.activity;

import android.app.ListActivity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.Order;
import com.peltemex.hotelpro.api.types.OrderList;
import com.peltemex.hotelpro.api.types.UserShow;
import com.peltemex.hotelpro.order.OrderListAdapter;
import com.peltemex.hotelpro.tasks.GrouponDetailTask;
import com.peltemex.hotelpro.tasks.HotelOrderDetailTask;
import com.peltemex.hotelpro.util.IntentExtrasUtil;
import com.peltemex.view.TaskProgressDialog;

public class OrderListActivity extends ListActivity {

	private HotelApp app;

	private OrderList orders;

	@Override
	public void onBackPressed() {
		// RESULT_OK is set before finishing, so the caller always sees success when the user
		// leaves with back.
		setResult(RESULT_OK);
		finish();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.order_list);

		app = (HotelApp) getApplication();

		orders = IntentExtrasUtil.getSerialExtra(
				getIntent(), "orderList", OrderList.class);
		// The order list counts as empty when the extra is missing, when its inner list is null,
		// or when it has no entries.
		if (orders == null || orders.getOrders() == null
				|| orders.getOrders().size() <= 0) {
			TextView tv = new TextView(this);
			tv.setText("您还没有预订酒店");
			tv.getPaint().setShadowLayer(0.1f, 0, 1, 0xffffffff);
			tv.setTextSize(18);
			tv.setPadding(15, 15, 10, 10);
			tv.setTextColor(0xff475058);
			// The header is added as not selectable, so the message row cannot reach
			// onListItemClick.
			getListView().addHeaderView(tv, null, false);
		} else {
			orders = (OrderList) getIntent().getSerializableExtra(
					"orderList");

			UserShow user = (UserShow) getIntent().getSerializableExtra(
					"user");
			// ORDER_NUM is stored only when the user extra and its inner user are both present.
			if (user != null && user.getUser() != null) {
				SharedPreferences.Editor editor = app.getPreferences().edit();
				editor.putInt("ORDER_NUM", user.getUser()
						.getOrderNum());
				editor.commit();
			}
		}

		setListAdapter(new OrderListAdapter(this, orders, getListView()));

		ImageButton backBtn = (ImageButton) findViewById(R.id.backBtn);
		backBtn.setOnClickListener(new CloseOrderListListener(this));

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		TaskProgressDialog dialog = new TaskProgressDialog(this,
				getResources().getString(R.string.lookup_order));
		// Orders exist only when no header was added, so list positions match indexes in orders
		// one to one.
		Order xo = orders.getOrders().get(position);

		// Orders without an effect start time load hotel order details; the rest load groupon
		// details.
		if (xo.getEffectStartTime() == null) {
			HotelOrderDetailTask detailTask = new HotelOrderDetailTask(this,
					xo.getOrderId(), new HotelOrderResultCallback(this, dialog));
			// The dialog is given its task before execute, and the same dialog is passed to the
			// result callback.
			dialog.setTask(detailTask);

			detailTask.execute();
			dialog.show();
		} else {
			GrouponDetailTask activityDetailTask = new GrouponDetailTask(this,
					xo.getOrderId(), new GrouponOrderResultCallback(this,
							dialog));
			dialog.setTask(activityDetailTask);

			activityDetailTask.execute();
			dialog.show();
		}
	}
}
