/*
 * An ImageView that tiles the dashed_bg bitmap. If the orientation attribute is "vertical", the
 * tiles form one column down the centre; otherwise they form two rows across the width. If the
 * attribute is absent, getString returns null, and null also draws horizontally. If reading the
 * attribute throws, the default of horizontal stays.
 */
package com.peltemex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.peltemex.hotelpro.AttrIds;
import com.peltemex.hotelpro.R;

public class DashedView extends ImageView {
	private String orientation = "horizontal"; // default draw horizontal lines
	private Bitmap dash;

	public DashedView(Context context, AttributeSet attrs) {
		super(context, attrs);

		try {
			// the user can specify the orientation to draw dash lines
			TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.dashedViewAttrs);
			orientation = array.getString(0);
			array.recycle();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		dash = BitmapFactory.decodeResource(getResources(), R.drawable.dashed_bg);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		final int height = getHeight();
		final int width = getWidth();
		final int imgWidth = dash.getWidth();
		final int imgHeight = dash.getHeight();
		if ("vertical".equals(orientation)) { // vertical dash
			// Vertical copies start 10 px down and repeat every 10 px, whatever the bitmap's
			// height. They are centred horizontally when the bitmap is narrower than the view.
			for (int offset = 1 * 10; offset < height; offset += 10) {
				if (imgWidth < width) {
					canvas.drawBitmap(dash, (width - imgWidth)/2, offset, null);
				} else {
					canvas.drawBitmap(dash, 0, offset, null);
				}
			}
		} else { // default is horizontal dash
			// Tiles step by the bitmap's width and include offset == width. The two rows sit 4 px
			// above and below centre: a height of 30 and a bitmap of 10 give tops 6 and 14. A
			// negative upper top is clamped to 0.
			for (int offset = 0; offset <= width; offset += imgWidth) {
				if (imgHeight < height) {
					int top = (height - imgHeight)/2 - 4 > 0 ? (height - imgHeight)/2 - 4 : 0;
					canvas.drawBitmap(dash, offset, top, null);
					// bottom
					canvas.drawBitmap(dash, offset, (height - imgHeight)/2 + 4, null);
				} else {
					// When the bitmap is at least as tall as the view, the rows go at 0 px and 8
					// px.
					canvas.drawBitmap(dash, offset, 0, null);
					canvas.drawBitmap(dash, offset, 8, null);
				}
			}
		}
	}

}
