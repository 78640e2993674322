/*
 * Dialog built from the self_dialog layout on an untitled, transparent window, with title, message
 * and two button rows set through setters; the message and button setters return the dialog for
 * chaining. The one-argument setContentView inserts a custom view before the scroll view and hides
 * the message and both button rows. Message and button setters therefore have to be called after
 * it for those parts to show.
 */
package com.peltemex.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltemex.hotelpro.R;

public final class MessageDialog extends Dialog {
	public MessageDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setCancelable(true);
		this.container = ((LinearLayout) LayoutInflater.from(getContext())
				.inflate(R.layout.self_dialog, null));
		this.titleView = ((TextView) this.container
				.findViewById(R.id.dialogTitle));
		this.messageView = ((TextView) this.container
				.findViewById(R.id.dialogMessage));
		this.positiveButton = ((Button) this.container
				.findViewById(R.id.dialogPositiveButton));
		this.negativeButton = ((Button) this.container
				.findViewById(R.id.dialogNegativeButton));
		// 90% of the screen width when shown from an activity
		int i = 432;
		// Other contexts keep the fixed width of 432, and the height is WRAP_CONTENT (-2) in both
		// cases.
		if ((context instanceof Activity)) {
			i = (int) (((Activity) context).getWindowManager()
					.getDefaultDisplay().getWidth() * 0.9D);
		}
		// Uses the two-argument setContentView, not this class's one-argument override, so nothing
		// is hidden here.
		setContentView(this.container,
				new ViewGroup.LayoutParams(i, -2));
	}

	private LinearLayout container;

	private TextView messageView;

	private Button negativeButton;

	private Button positiveButton;

	private TextView titleView;

	public final MessageDialog setMessage(int resId) {
		this.messageView.setVisibility(View.VISIBLE);
		this.messageView.setText(resId);
		return this;
	}

	public final MessageDialog setMessage(CharSequence message) {
		this.messageView.setVisibility(View.VISIBLE);
		this.messageView.setText(message);
		return this;
	}

	public final MessageDialog setNegativeButton(int resId,
			View.OnClickListener listener) {
		String text = getContext().getString(resId);
		this.negativeButton.setText(text);
		this.negativeButton.setOnClickListener(listener);
		// The negative button and its surrounding layout are both made visible, undoing what
		// setContentView hid.
		this.negativeButton.setVisibility(View.VISIBLE);
		this.container.findViewById(R.id.dialogNegativeLayout).setVisibility(View.VISIBLE);
		return this;
	}

	public final MessageDialog setPositiveButton(int resId,
			View.OnClickListener listener) {
		String text = getContext().getString(resId);
		this.positiveButton.setText(text);
		// Only the surrounding layout's visibility is changed here; the button's own visibility is
		// left as the layout set it.
		this.positiveButton.setOnClickListener(listener);
		this.container.findViewById(R.id.dialogPositiveLayout)
				.setVisibility(View.VISIBLE);
		return this;
	}

	@Override
	public final void setContentView(View view) {
		// The custom view is inserted at the scroll view's index, so it comes just before it. If
		// no scroll view is found, the index is -1 and addView appends the view at the end.
		int i = this.container.indexOfChild(this.container
				.findViewById(R.id.scrollView));
		this.messageView.setVisibility(View.GONE);
		this.container.findViewById(R.id.dialogPositiveLayout).setVisibility(View.GONE);
		this.container.findViewById(R.id.dialogNegativeLayout).setVisibility(View.GONE);
		this.container.addView(view, i);
	}

	@Override
	public final void setTitle(int resId) {
		this.titleView.setVisibility(View.VISIBLE);
		// Strokes the glyphs 0.3 px wide and adds a shadow 1.5 px below them. The paint stays
		// changed for any later title on this TextView.
		Paint paint = this.titleView.getPaint();
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(0.3F);
		paint.setShadowLayer(0.0001F, 0.0F, 1.5F, -1711276033);
		this.titleView.setText(resId);
		// super.setTitle also sets the window title, which stays hidden because FEATURE_NO_TITLE
		// was requested.
		super.setTitle(resId);
	}

	@Override
	public final void setTitle(CharSequence title) {
		this.titleView.setVisibility(View.VISIBLE);
		// Unlike the resource version, this one does not change the title paint's stroke or
		// shadow.
		this.titleView.setText(title);
		super.setTitle(title);
	}
}
