/*
 * A layout that leaves its content in place and sorts touches for a TouchPageListener. The codes
 * are 1 on press, 3 on a release within the touch slop of the press position, 0 on a longer
 * release, 2 for any other action, and -1 on a move. Interception is passed to a GestureDetector
 * built with TouchGestureListener.
 */
package com.peltemex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class HoriTouchLinearLayout extends LinearLayout {
    private GestureDetector gestureDetector;
    float lastX;
    private int touchSlop;
    private TouchPageListener listener;

    public HoriTouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewConfiguration viewCfg = ViewConfiguration.get(context);
        this.touchSlop = viewCfg.getScaledTouchSlop();
        this.gestureDetector = new GestureDetector(new TouchGestureListener(this));
    }

    public final void setListener(TouchPageListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = -1;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                index = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // Only horizontal distance counts. With touchSlop 16 and a press at x 100, a
                // release at 110 gives 3 and a release at 130 gives 0.
                index = Math.abs(event.getX()-lastX) <= touchSlop ? 3 : 0;
                break;
            default:
                index = 2;
                break;
        }

        if (listener != null) {
            listener.onPageSelected(index);
        }

        return true;
    }
}
