/*
 * Map view that turns its scrolling into a two-state signal. After each computeScroll pass it
 * derives 0 or 1 from d.isFinished() and calls the listener's onSelected only when the value
 * differs from the previous one, so the listener hears each change once.
 */
package com.peltemex.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ellaza.android.maps.MapView;

public class ScrollListenedMapView extends MapView {
    private int lastScrollState = 0;
    private IndexCallback scrollListener;

    public ScrollListenedMapView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setOnScrollListener(final IndexCallback listener) {
        this.scrollListener = listener;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // 0 while the map's scroller is idle, 1 while it is scrolling
        final int state = this.d.isFinished() ? 0 : 1;
        // The state starts at 0, so the first change seen is to 1. The state updates even when no
        // listener is set.
        if (state != this.lastScrollState) {
            this.lastScrollState = state;
            if (this.scrollListener != null) {
                this.scrollListener.onSelected(this.lastScrollState);
            }
        }
    }
}
