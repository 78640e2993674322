/*
 * Shows a line of text for a given number of milliseconds, then hands off to hideTask, a
 * ToastAnimationTask bound to this view. Each showToast cancels the pending hide first, so a new
 * message restarts the timer.
 */
package com.peltemex.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.TextView;

public class ToastTextView extends TextView {
    Animation animation;
    DismissCallback callback;
    int displayDuration;
    int displayType;
    Rect bounds;
    private Runnable hideTask;

    public ToastTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Hidden until the first showToast.
        this.setVisibility(GONE);
        this.bounds = new Rect();
        this.hideTask = new ToastAnimationTask(this);
    }

    public final void showToast(final CharSequence text, final int duration, final int type, final DismissCallback callback) {
        this.removeCallbacks(this.hideTask);

        this.displayType = type;
        // Always 600, whatever duration is passed; duration only sets the delay before hideTask
        // runs.
        this.displayDuration = 600;
        this.callback = callback;

        this.postDelayed(this.hideTask, duration);

        this.setText(text);
        this.setVisibility(VISIBLE);
    }
}
