/*
 * A layout the user drags sideways. Each move scrolls the content; on release it either fades out
 * or animates back to its start with a Scroller. Every touch event reports a code to
 * SlipPageListener: 1 on press, 2 for a slide or another action, 3 for a tap within the touch
 * slop, and -1 on a move. The context must be an Activity, since the constructor casts it to get
 * the WindowManager.
 */
package com.peltemex.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class HoriSlipLinearLayout extends LinearLayout {
    private Scroller scroller;
    private GestureDetector gestureDetector;
    private WindowManager windowManager;
    float lastX;
    private int touchSlop;
    private AlphaAnimation fadeAnimation;
    SlipPageListener listener;

    public HoriSlipLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        windowManager = ((Activity) context).getWindowManager();
        this.scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.touchSlop = configuration.getScaledTouchSlop();
        this.fadeAnimation = new AlphaAnimation(1.0F, 0.0F);
        this.fadeAnimation.setDuration(200L);
        this.fadeAnimation.setAnimationListener(new SlipAnimationEndListener(this));
        // Interception goes through this detector, so whether children keep their touches depends
        // on what SlipGestureListener returns.
        this.gestureDetector = new GestureDetector(new SlipGestureListener(this));
    }

    public final void setListener(SlipPageListener listener) {
        this.listener = listener;
    }

    @Override
    public void computeScroll() {
        // Called while drawing. As long as the scroller is running, each pass jumps to its current
        // position and asks for another frame; this drives the slide back.
        if (this.scroller.computeScrollOffset()) {
            this.scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            this.postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        int index = -1;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // stop a running scroll
                if (!this.scroller.isFinished()) {
                    this.scroller.abortAnimation();
                }

                this.lastX = x;
                // notify agent that user start to slide
                index = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving right gives a negative delta and moves the content right: lastX
                // 100 and x 130 give scrollBy(-30, 0).
                int deltaX = (int)(this.lastX - x);
                this.scrollBy(deltaX, 0);
                this.lastX = x;
                break;
            case MotionEvent.ACTION_UP:
                float scrollX = getScrollX();
                float tmp = Math.abs(scrollX);
                // The drag is compared with half the display width in pixels, in either direction.
                // On a 720 px wide display, a drag of more than 360 px fades out.
                if (tmp > windowManager.getDefaultDisplay().getWidth()/2) {
                    // slip out animation
                    startAnimation(this.fadeAnimation);
                    // notify agent that user lift finger and want to slide
                    index = 2;
                } else {
                    // slip back
                    this.scroller.startScroll((int)scrollX, 0, (int)(-scrollX), 0);
                    // The scroll from scrollX back to 0 moves forward only through computeScroll,
                    // which this invalidate starts.
                    this.invalidate();
                    if (tmp <= this.touchSlop) {
                        // notify agent click one event
                        index = 3;
                    } else {
                        // notify agent that user want to slide but can't slide to a enough big range
                        index = 2;
                    }
                }
                break;
            default:
                // Any other action, such as cancel, snaps the content straight back with no
                // animation.
                this.scrollTo(0, 0);
                index = 2;
        }

        // A move leaves index at -1, yet the listener is still called on every move event.
        if (listener != null) {
            listener.onPageSelected(index);
        }
        return true;
    }
}
