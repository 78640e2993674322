/*
 * Vertical strip of index labels that takes every touch for itself. setItems only replaces the
 * stored strings, so populate must follow to rebuild one equally weighted IndexItemView per item.
 * Touches are intercepted from the children and then forwarded to each of them by onTouchEvent,
 * which also swaps the strip's background on press and release.
 */
package com.peltemex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.peltemex.hotelpro.R;

import java.util.ArrayList;
import java.util.List;

public class VertiIndexView extends LinearLayout {
	private Context context;

	private ArrayList<String> items;
	IndexSelectListener listener;
	int selectedIndex = -1;

	public VertiIndexView(Context context) {
		this(context, null);
	}

	public VertiIndexView(Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		items = new ArrayList<String>();

	}

	public final void populate() {
		removeAllViewsInLayout();
		int count = items.size();
		if (count > 0) {
			// All children share one LayoutParams with weight 1, so they split the spare height
			// evenly.
			LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT, 1);

			for (int i = 0; i < count; i++) {
				final IndexItemView view = new IndexItemView(this, context, i);
				view.setText(items.get(i));
				view.setTextSize(10);
				view.setMaxLines(1);
				view.setGravity(Gravity.CENTER);
				view.setLayoutParams(params);
				view.setTextColor(context.getResources()
						.getColor(R.color.gray_blue));
				addView(view);
			}
		}
	}

	public final void setListener(final IndexSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * update data, but not refresh view.
	 */
	public final void setItems(final List<String> itmes) {
		this.items.clear();
		if (itmes != null && itmes.size() > 0) {
			this.items.addAll(itmes);
		}
	}

	/**
	 * Returning true for every event routes the whole gesture to onTouchEvent instead of the
	 * children.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int childCount = this.getChildCount();
		View child;
		// Each child receives each event unchanged, in this view's coordinates, whichever child
		// was touched.
		for (int i = 0; i < childCount; i++) {
			child = this.getChildAt(i);
			child.dispatchTouchEvent(event);
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			setBackgroundResource(R.drawable.round_big_corner_gray_shape);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			setBackgroundResource(R.drawable.transparent_shape);
		}

		return true;
	}

}
