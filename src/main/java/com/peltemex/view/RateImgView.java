/*
 * Renders a rating as a picture: the base drawable is drawn whole, the overlay drawable is drawn
 * on top of it clipped to the share currentValue/maxValue, and the result becomes this view's
 * bitmap. setImageResources must come first to set both resource ids and the scale; setRate then
 * redraws whenever the value changes.
 */
package com.peltemex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class RateImgView extends ImageView {
    /**
     * Resource ids; while either is 0 or less, setRate only stores the value.
     */
    private int baseResId;

    /**
     * 0 fills left to right, 1 top to bottom, 2 right to left and 3 bottom to top;
     * setImageResources resets it to 0.
     */
    private int clipDirection;
    private Context context;
    private float currentValue;
    private int maxValue;
    private int overlayResId;

    public RateImgView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.currentValue = 0;
        this.maxValue = 1;
        this.context = context;
    }

    public final void setRate(float value) {
        // Only the upper bound is enforced. The value starts at 0, so a first setRate(0) draws
        // nothing.
        if (value > this.maxValue) {
            value = this.maxValue;
        }

        if (this.currentValue == value) {
            return;
        }
        this.currentValue = value;

        if (this.overlayResId > 0 && this.baseResId > 0) {
            try {

                final Drawable baseDrawable = this.context.getResources().getDrawable(this.baseResId);
                final int base_width = baseDrawable.getIntrinsicWidth();
                final int base_height = baseDrawable.getIntrinsicHeight();
                baseDrawable.setBounds(0, 0, base_width, base_height);

                final Drawable drawable = this.context.getResources().getDrawable(this.overlayResId);
                final int drawwidth = drawable.getIntrinsicWidth();
                final int drawheight = drawable.getIntrinsicHeight();
                drawable.setBounds(0, 0, drawwidth, drawheight);

                // The canvas takes the base drawable's size; the overlay is drawn at the origin
                // with its own size.
                final Bitmap resultBitmap = Bitmap.createBitmap(base_width, base_height, Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(resultBitmap);

                baseDrawable.draw(canvas);

                // Only the part of the overlay matching the current rate is drawn
                canvas.clipRect(0, 0, drawwidth, drawheight);
                if (this.clipDirection == 0) {
                    // Example: maxValue 5, value 3 and an overlay 100 px wide keep the left 60 px.
                    canvas.clipRect(0, 0, drawwidth * this.currentValue / this.maxValue, drawheight, Region.Op.REPLACE);
                } else if (this.clipDirection == 1) {
                    canvas.clipRect(0, 0, drawwidth, drawheight * this.currentValue / this.maxValue, Region.Op.REPLACE);
                } else if (this.clipDirection == 2) {
                    canvas.clipRect(drawwidth * (this.maxValue - this.currentValue) / this.maxValue, 0, drawwidth, drawheight, Region.Op.REPLACE);
                } else if (this.clipDirection == 3) {
                    canvas.clipRect(0, drawheight * (this.maxValue - this.currentValue) / this.maxValue, drawwidth, drawheight, Region.Op.REPLACE);
                }
                drawable.draw(canvas);

                this.setImageBitmap(resultBitmap);
            } catch (final Exception e) {
                Log.e("RateView", "Exception", e);
            }
        }
    }

    public final void setImageResources(final int overlayResId, final int baseResId, final int maxValue) {
        this.overlayResId = overlayResId;
        this.baseResId = baseResId;
        this.clipDirection = 0;
        // The scale is at least 1, so 0 or a negative becomes 1 and the divisions in setRate never
        // divide by 0.
        this.maxValue = maxValue <= 1 ? 1 : maxValue;
    }
}
