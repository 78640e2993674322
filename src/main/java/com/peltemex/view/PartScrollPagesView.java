/*
 * Pager that leaves touches inside one chosen view, scrollPart, to that view instead of
 * intercepting them as page swipes.
 */
package com.peltemex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PartScrollPagesView extends PagesView {
    private View scrollPart;

    public PartScrollPagesView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setScrollPart(final View scrollPart) {
        this.scrollPart = scrollPart;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // The touch must fall strictly inside scrollPart's left/top/right/bottom as reported. With
        // no scrollPart set, or a touch outside it, PagesView's own interception decides.
        return this.scrollPart != null && ev.getX() > this.scrollPart.getLeft() && ev.getX() < this.scrollPart.getRight() && ev.getY() > this.scrollPart.getTop() && ev.getY() < this.scrollPart.getBottom() ? false : super.onInterceptTouchEvent(ev);
    }
}
