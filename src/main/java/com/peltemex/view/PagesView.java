/*
 * Pages horizontally through an Adapter's items one full-width page at a time, while keeping only
 * a window of child views alive: the current page plus up to preloadRange pages on each side.
 * setSelection builds that window. Touch handlers and nextPage/previousPage start a Scroller
 * toward a neighbouring child. Once the animation ends, computeScroll slides the window by one
 * page and recycles the view that falls out of range into the one that comes in. cachedViews
 * follows the child order, currentPage is the adapter position and currentPosition its index in
 * cachedViews, so the resting scroll offset is currentPosition times the view width.
 */
package com.peltemex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.LinkedList;

public class PagesView extends AdapterView<Adapter> {
    /**
     * Values of touchState; any value other than REST makes onInterceptTouchEvent take over the
     * gesture.
     */
    static final int TOUCH_STATE_REST = 0;
    static final int TOUCH_STATE_SCROLLING = 1;
    Adapter adapter;
    /**
     * Live pages in the same left-to-right order as the children, normally spanning currentPage -
     * preloadRange to currentPage + preloadRange, clipped to the adapter's range.
     */
    LinkedList<View> cachedViews;
    int currentPage;
    int currentPosition;
    /**
     * Number of pages kept built on each side of the current one.
     */
    int preloadRange = 1;
    /**
     * Divides the scroll distance to give the animation time; with 1 that is one millisecond per
     * pixel.
     */
    private float durationScale = 1;
    private ViewIndexCallback pageChangeListener;
    private PagesDataObserver dataSetObserver;
    private Scroller scroller;
    /**
     * Set until the first onMeasure, which then jumps to the selected child once the width is
     * known.
     */
    private boolean needsInitialScroll = true;
    /**
     * Index in cachedViews that the running animation heads for; computeScroll shifts the window
     * while it differs from currentPosition.
     */
    private int targetPosition;
    private int touchState = 0;
    /**
     * X of the last touch event, used both for the slop check and as the anchor for drag deltas.
     */
    private float touchX;
    /**
     * Minimum horizontal travel, in pixels, before a move counts as a drag.
     */
    private int touchSlop;

    private VelocityTracker velocityTracker;
    /**
     * Cleared by disableInterception so that children keep every gesture.
     */
    private boolean interceptEnabled = true;

    public PagesView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        cachedViews = new LinkedList<>();
        this.scroller = new Scroller(context);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        this.touchSlop = configuration.getScaledTouchSlop();
    }

    // Appends the child at the end when addLast is set, otherwise inserts it at index 0.
    final View obtainView(final int position, final boolean addLast, final View convertView) {
        final View view = this.adapter.getView(position, convertView, this);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Adapter views without layout params get full width and wrapped height.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A recycled view was detached earlier, so it is reattached. A new view must go through
        // addViewInLayout instead, and a recycled view that the adapter did not reuse is removed.
        if (view == convertView) {
            attachViewToParent(view, addLast ? -1 : 0, params);
        } else {
            if (convertView != null) {
                removeDetachedView(convertView, false);
            }
            addViewInLayout(view, addLast ? -1 : 0, params, true);
        }
        return view;
    }

    /**
     * Records the target child index and animates scrollX to index * width from its current value;
     * e.g. width 720, scrollX 100 and target 1 give dx 620 and a 620 ms animation at the default
     * scale. computeScroll completes the page change when the animation ends.
     */
    private void scrollToPage(final int targetPosition) {
        this.targetPosition = targetPosition;
        final int dx = this.targetPosition * this.getWidth() - this.getScrollX();
        this.scroller.startScroll(this.getScrollX(), 0, dx, 0, (int) (Math.abs(dx) / this.durationScale));
        this.invalidate();
    }

    public final int getCurrentPage() {
        return this.currentPage;
    }

    /**
     * Moves the data-set observer from the old adapter to the new one, then either clears every
     * page (null or empty adapter) or rebuilds the window around position through setSelection.
     */
    public final void setAdapterWithSelection(final Adapter newAdapter, final int position) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(this.dataSetObserver);
        }
        this.adapter = newAdapter;
        if (this.adapter != null) {
            this.dataSetObserver = new PagesDataObserver(this, (byte) 0);
            this.adapter.registerDataSetObserver(this.dataSetObserver);
        }
        if (this.adapter == null || this.adapter.getCount() <= 0) {
            this.cachedViews.clear();
            this.removeAllViewsInLayout();
        } else {
            this.setSelection(position);
        }
    }

    public final void setOnPageChangeListener(final ViewIndexCallback listener) {
        this.pageChangeListener = listener;
    }

    public final void disableInterception() {
        this.interceptEnabled = false;
    }

    public final void nextPage() {
        // Only moves within children already built; computeScroll extends the window afterwards.
        if (this.currentPosition < this.getChildCount() - 1) {
            this.scrollToPage(this.currentPosition + 1);
        }
    }

    @Override
    public void computeScroll() {
        View recyclableView = null;
        // While the animation runs, each frame applies the scroller's position and asks for
        // another frame.
        if (this.scroller.computeScrollOffset()) {
            this.scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            this.postInvalidate();
        } else if (this.currentPosition != this.targetPosition) {
            if (this.targetPosition > this.currentPosition) {
                this.currentPage++;
                this.currentPosition++;
                // Once pages exist further back than preloadRange, the leftmost view is detached
                // for reuse and the index drops by one so it still points at the same child. With
                // preloadRange 1 and five items, starting from pages 0,1,2 at index 1, moving
                // forward gives page 2 at index 2; page 0 is dropped, the index becomes 1 and page
                // 3 is appended, leaving 1,2,3.
                if (this.currentPage > this.preloadRange && !this.cachedViews.isEmpty()) {
                    recyclableView = this.cachedViews.removeFirst();
                    this.detachViewFromParent(recyclableView);
                    this.currentPosition--;
                }
                final int next = this.currentPage + this.preloadRange;
                if (next < this.adapter.getCount()) {
                    this.cachedViews.addLast(this.obtainView(next, true, recyclableView));
                } else if (recyclableView != null) {
                    this.removeDetachedView(recyclableView, false);
                }
            } else {
                this.currentPage--;
                this.currentPosition--;
                // Mirror of the forward case: the rightmost view is recycled only when more than
                // preloadRange items follow the new page, and prepending a page pushes the current
                // child one index to the right.
                if (this.adapter.getCount() - 1 - this.currentPage > this.preloadRange && !this.cachedViews.isEmpty()) {
                    recyclableView = this.cachedViews.removeLast();
                    this.detachViewFromParent(recyclableView);
                }
                final int previous = this.currentPage - this.preloadRange;
                if (previous >= 0) {
                    this.cachedViews.addFirst(this.obtainView(previous, false, recyclableView));
                    this.currentPosition++;
                } else if (recyclableView != null) {
                    this.removeDetachedView(recyclableView, false);
                }
            }
            // With the window shifted, a zero-length scroll jumps the offset to the current
            // child's new index so the visible page stays put, and targetPosition is synced so
            // this branch runs only once per move.
            this.requestLayout();
            this.targetPosition = this.currentPosition;
            final int dx = this.currentPosition * this.getWidth() - this.scroller.getCurrX();
            this.scroller.startScroll(this.scroller.getCurrX(), this.scroller.getCurrY(), dx, 0, 0);
            this.invalidate();
            if (this.pageChangeListener != null) {
                this.pageChangeListener.onPageBound(this.cachedViews.get(this.currentPosition), this.currentPage);
            }
        }
    }

    public final void previousPage() {
        if (this.currentPosition > 0) {
            this.scrollToPage(this.currentPosition - 1);
        }
    }

    @Override
    public Adapter getAdapter() {
        return this.adapter;
    }

    @Override
    public View getSelectedView() {
        // Null when the index is outside the window, e.g. before any adapter is set.
        return (this.currentPosition < 0 || this.currentPosition >= this.cachedViews.size()) ? null : this.cachedViews.get(this.currentPosition);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // With no child, or with interception disabled, events are left to the children.
        if (!this.interceptEnabled || this.getChildCount() == 0) {
            return false;
        }
        final int action = ev.getAction();
        final float x = ev.getX();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Claims the gesture once the finger has moved more than the touch slop
                // horizontally from the down position.
                if ((int) Math.abs(this.touchX - x) > this.touchSlop) {
                    this.touchState = TOUCH_STATE_SCROLLING;
                    break;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                this.touchX = x;
                // A down that arrives during an animation is taken at once, so the user can catch
                // the moving page.
                this.touchState = this.scroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
                break;
            default:
                this.touchState = TOUCH_STATE_REST;
                break;
        }
        return this.touchState != TOUCH_STATE_REST;
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // Lays the children side by side at their measured widths and skips GONE ones; child i
        // starts at the sum of the earlier widths, which equals i * width when each child fills
        // the width, matching the offsets scrollToPage uses.
        final int count = this.getChildCount();
        int offset = 0;
        for (int i = 0; i < count; i++) {
            final View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                final int w = child.getMeasuredWidth();
                child.layout(offset, 0, offset + w, child.getMeasuredHeight());
                offset += w;
            }
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int heightSpec = MeasureSpec.getMode(heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        int currentHeight = 0;
        final int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            final View currentView = this.getChildAt(i);
            // Every child gets this view's own specs; when the height is not exact, only the
            // current child's height counts.
            currentView.measure(widthMeasureSpec, heightMeasureSpec);
            if (i == this.currentPosition) {
                currentHeight = currentView.getMeasuredHeight();
            }
        }
        this.setMeasuredDimension(width, heightSpec == MeasureSpec.EXACTLY ? height : currentHeight);
        // Runs once. The first measure knows the width, so a selection made before the width was
        // known still lands on its child.
        if (this.needsInitialScroll) {
            this.scroller.startScroll(0, 0, this.currentPosition * width, 0, 0);
            this.needsInitialScroll = false;
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {

        if (this.getChildCount() == 0) {
            return false;
        }

        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(ev);
        final int action = ev.getAction();
        final float x = ev.getX();
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Velocity is in pixels per second. dx is how far the drag moved from the resting
                // offset the scroller still holds, because dragging scrolls the view directly; a
                // positive value means a drag toward the previous page.
                this.velocityTracker.computeCurrentVelocity(1000);
                final float velocityX = this.velocityTracker.getXVelocity();
                final float dx = this.scroller.getCurrX() - this.getScrollX();
                // Distance threshold: half of the width divided by the child count, signed like
                // dx. With width 720 and three children it is 120, so a 150 px drag to the right,
                // past the slop, goes to the previous page.
                int thresholdX = this.getWidth() / this.getChildCount() / 2;
                if (dx <= 0) {
                    thresholdX = -thresholdX;
                }
                // A fling faster than 1000 px/s or a long enough drag changes page when a
                // neighbour exists; otherwise the page snaps back.
                if ((velocityX > 1000 | (dx > this.touchSlop && dx > thresholdX)) && this.currentPosition > 0) {
                    this.scrollToPage(this.currentPosition - 1);
                } else if ((velocityX < -1000 | (dx < -this.touchSlop && dx < thresholdX)) && this.currentPosition < this.getChildCount() - 1) {
                    this.scrollToPage(this.currentPosition + 1);
                } else {
                    this.scrollToPage(this.currentPosition);
                }

                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left (x falling) scrolls right, toward the next page.
                this.scrollBy((int) (this.touchX - x), 0);
                this.touchX = x;
                break;
            case MotionEvent.ACTION_DOWN:
                // Stopping a running animation lets the finger grab the page where it is.
                if (!this.scroller.isFinished()) {
                    this.scroller.abortAnimation();
                }
                this.touchX = x;
                break;
        }
        return true;
    }

    @Override
    public void setAdapter(final Adapter adapter) {
        this.setAdapterWithSelection(adapter, 0);
    }

    @Override
    public void setSelection(int position) {
        // Stops any animation so the jump below starts from the scroller's current position.
        this.scroller.forceFinished(true);
        if (this.adapter != null) {
            int adapterCount;
            // Clamps position to 0..count-1.
            if (position > (adapterCount = this.adapter.getCount()) - 1) {
                position = adapterCount - 1;
            }
            if (position < 0) {
                position = 0;
            }

            // Every live page is detached into a pool. The selected page and its neighbours take
            // pooled views first, and any views left over are removed afterwards.
            final ArrayList<View> tree = new ArrayList<>();
            View recyclerView;
            while (!this.cachedViews.isEmpty()) {
                recyclerView = this.cachedViews.remove();
                this.detachViewFromParent(recyclerView);
                tree.add(recyclerView);
            }

            recyclerView = this.obtainView(position, true, tree.isEmpty() ? null : tree.remove(0));
            this.cachedViews.addLast(recyclerView);
            // Adds up to preloadRange pages on each side, nearest first, and skips those outside
            // the adapter; adapterCount is reused here for the left neighbour's index. With
            // preloadRange 1 and five items, position 0 gives pages 0,1 with the selection at
            // index 0, and position 4 gives pages 3,4 with the selection at index 1.
            for (int j = 1; this.preloadRange - j >= 0; j++) {
                adapterCount = position - j;
                final int i = position + j;

                if (adapterCount >= 0) {
                    this.cachedViews.addFirst(this.obtainView(adapterCount, false, tree.isEmpty() ? null : tree.remove(0)));
                }
                if (i < this.adapter.getCount()) {
                    this.cachedViews.addLast(this.obtainView(i, true, tree.isEmpty() ? null : tree.remove(0)));
                }
            }
            this.currentPosition = this.cachedViews.indexOf(recyclerView);
            this.currentPage = position;
            this.targetPosition = this.currentPosition;

            for (final View unused : tree) {
                this.removeDetachedView(unused, false);
            }

            this.requestLayout();
            // A zero-duration scroll jumps straight to the selected child.
            final int dx = this.currentPosition * this.getWidth() - this.scroller.getCurrX();
            this.scroller.startScroll(this.scroller.getCurrX(), this.scroller.getCurrY(), dx, 0, 0);
            this.invalidate();

            if (this.pageChangeListener != null) {
                this.pageChangeListener.onPageBound(this.cachedViews.get(this.currentPosition), this.currentPage);
            }
        }
    }
}
