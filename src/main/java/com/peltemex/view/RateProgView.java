/*
 * A determinate ProgressBar with the DigitProgress style and a range of 0 to 100, configured
 * entirely in its constructor.
 */
package com.peltemex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.peltemex.hotelpro.R;

public class RateProgView extends ProgressBar {
    private int pendingValue = 1;

    public RateProgView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0, R.style.DigitProgress);
        this.setIndeterminate(false);
        this.setMax(100);
    }
}
