/*
 * Stacks a determinate progress bar above a text label, both centred in a vertical layout, and
 * updates them together through setProgressAndText. applyProgressDrawable swaps the bar's
 * drawable, sets its range to 0..100 and sizes the bar to match the drawable.
 */
package com.peltemex.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peltemex.hotelpro.R;

public class ProgInfoView extends LinearLayout {
    private ProgressBar progressBar;
    private TextView label;

    public ProgInfoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);

        // Built in code with the DigitProgress style, at full width and wrapped height until
        // applyProgressDrawable resizes it.
        this.progressBar = new ProgressBar(context, null, 0, R.style.DigitProgress);
        this.progressBar.setIndeterminate(false);
        this.addView(this.progressBar, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.label = new TextView(context);
        this.label.setGravity(Gravity.CENTER);
        this.addView(this.label, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void applyProgressDrawable() {
        final Resources r = this.getContext().getResources();
        final Drawable drawable = r.getDrawable(R.drawable.loading_img_layer);
        this.progressBar.setProgressDrawable(drawable);
        this.progressBar.setMax(100);
        // Fallback size, kept if reading the drawable's size throws. A drawable with no intrinsic
        // size reports -1, which LayoutParams reads as FILL_PARENT.
        int w = LinearLayout.LayoutParams.FILL_PARENT, h = LinearLayout.LayoutParams.WRAP_CONTENT;
        try {
            w = drawable.getIntrinsicWidth();
            h = drawable.getIntrinsicHeight();
        } catch (final Exception e) {
            Log.e("ProgInfoView", "Exception", e);
        }
        final LayoutParams lp = new LayoutParams(w, h);
        this.progressBar.setLayoutParams(lp);
    }

    /**
     * ProgressBar clamps progress to 0..max, and max is 100 after applyProgressDrawable.
     */
    public final void setProgressAndText(final int progress, final String text) {
        this.progressBar.setProgress(progress);
        this.label.setText(text);
    }
}
