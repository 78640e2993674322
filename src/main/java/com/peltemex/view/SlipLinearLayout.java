/*
 * Slides its content in or out by animating its own scroll offset with a linear Scroller, and
 * tells an edge listener when a slide starts and when it ends. slip picks the distance from
 * direction (one full width or height) or returns to offset 0. startSlip notifies the listener and
 * launches the animation, and computeScroll applies each frame and reports completion once.
 * setDirectionLeft chooses direction 2 and defers an instant slide to the next layout.
 */
package com.peltemex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class SlipLinearLayout extends LinearLayout {
    private Scroller scroller;

    /**
     * False only between setDirectionLeft and the layout pass that follows it.
     */
    private boolean initialized = true;
    /**
     * 1 while a slide started by startSlip has not yet been reported as finished.
     */
    private int scrollState = 0;
    /**
     * -1 until setDirectionLeft; with it, a non-reverse slip only logs.
     */
    private int direction = -1;

    private StateChangeCallback edgeListener;

    public SlipLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.scroller = new Scroller(context, new LinearInterpolator());
    }

    public final void setDirectionLeft() {
        this.direction = 2;
        this.initialized = false;
        this.requestLayout();
    }

    public final void startSlip(final int startX, final int startY, final int dx, final int dy, final int duration) {
        this.scrollState = 1;
        if (this.edgeListener != null) {
            this.edgeListener.onStateChanged(false, this.getScrollY());
        }
        this.scroller.startScroll(startX, startY, dx, dy, duration);
    }

    public final void slip(final int duration, final boolean isReverse) {
        if (isReverse) {
            // A reverse slide scrolls back from the current offset to 0,0.
            this.startSlip(this.getScrollX(), this.getScrollY(), -this.getScrollX(), -this.getScrollY(), duration);
        } else if (this.direction == 0) {
            this.startSlip(0, 0, this.getRight() - this.getLeft(), 0, duration);
        } else if (this.direction == 1) {
            this.startSlip(0, 0, 0, this.getBottom() - this.getTop(), duration);
        } else if (this.direction == 2) {
            this.startSlip(0, 0, -this.getRight() + this.getLeft(), 0, duration);
        } else if (this.direction == 3) {
            this.startSlip(0, 0, 0, -this.getBottom() + this.getTop(), duration);
        } else {
            Log.e("SlipLinearLayout", "no direction");
        }
    }

    public final void setEdgeListener(final StateChangeCallback edgeListener) {
        this.edgeListener = edgeListener;
    }

    @Override
    public void computeScroll() {
        if (this.scroller.computeScrollOffset()) {
            this.scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            this.postInvalidate();
        } else if (this.scroller.isFinished() && this.scrollState == 1) {
            this.scrollState = 0;
            if (this.edgeListener != null) {
                this.edgeListener.onStateChanged(true, this.getScrollY());
            }
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);
        if (!this.initialized) {
            this.initialized = true;
            // Zero duration places the content at the slid position the next time the scroller is
            // read.
            this.slip(0, false);
        }
    }

}
