package com.peltemex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class PartScrollView extends ScrollView {
    public View scrollPart;

    public PartScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setScrollPart(final View scrollPart) {
        this.scrollPart = scrollPart;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        // Touches strictly inside scrollPart are never intercepted, so it keeps its own gestures.
        // scrollPart's bounds are in its parent's coordinates, which the scroll offset moves.
        return this.scrollPart != null && event.getX() > this.scrollPart.getLeft() && event.getX() < this.scrollPart.getRight() && event.getY() + getScrollY() > this.scrollPart.getTop() && event.getY() + getScrollY() < this.scrollPart.getBottom() ? false : super.onInterceptTouchEvent(event);
    }
}
