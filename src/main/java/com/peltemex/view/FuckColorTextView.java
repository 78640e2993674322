/*
 * A TextView that switches between two text colours. setColors fixes the active colour to opaque
 * white, stores the inactive colour and applies it. applyColor picks between the two.
 */
package com.peltemex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * this is a custom text, just make color editable
 *
 */
public class FuckColorTextView extends TextView {
    private int activeColor;
    private int inactiveColor;

    public FuckColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setColors(int inactive) {
        this.activeColor = 0xFFFFFFFF;
        this.inactiveColor = inactive;
        applyColor(false);
    }

    public final void applyColor(boolean active) {
        this.setTextColor(active ? activeColor : inactiveColor);
    }
}
