/*
 * A vertical layout with a hidden header above a ListView, for a pull-down gesture. setListView
 * inserts the list and the header view; reset hides the header again by padding it out of view.
 * The state field is sent to an IntCallback when it changes. Its values are 0 for closed and 1
 * after a release past the header height. While pulling down it is 2 or 3, before or past the
 * header height; while pushing up it is 4 or 5, in the same way.
 */
package com.peltemex.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

public class ListDragView extends LinearLayout {
    private GestureDetector gestureDetector;
    private Rect rect;
    float lastY;
    ListView listView;
    private LinearLayout headerLayout;
    private Context context;
    int state;
    private IntCallback listener;

    public ListDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.lastY = 0f;
        this.state = 0;
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        gestureDetector = new GestureDetector(new DragGestureListener(ListDragView.this, (byte) 0));
        rect = new Rect();
        headerLayout = new LinearLayout(context);
        addView(headerLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public final void reset() {
        headerLayout.getDrawingRect(rect);
        // A negative top padding equal to the header's height moves the header above the visible
        // area: a 60 px header gives padding -60.
        setPadding(0, rect.top - rect.bottom, 0, 0);
        state = 0;
    }

    public final void setListView(ListView listView, View v) {
        headerLayout.removeAllViewsInLayout();
        if (v != null) {
            headerLayout.addView(v, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        this.listView = listView;
        LinearLayout spaceView = new LinearLayout(context);
        listView.addHeaderView(spaceView);
        addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The header starts out GONE; onTouchEvent makes it visible on the first touch it handles.
        headerLayout.setVisibility(View.GONE);
    }

    public final void setListener(IntCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (headerLayout.getVisibility() != View.VISIBLE) {
            headerLayout.setVisibility(View.VISIBLE);
        }
        headerLayout.getDrawingRect(rect);
        // The header's height, measured again on each event, is the distance the scroll must pass
        // to count as a full pull.
        int heightDiff = (rect.bottom-rect.top);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The movement is divided by 1.2, so the content lags the finger: a 60 px pull down
            // gives a diff of -50 and scrolls by -50.
            float diff = (lastY-event.getY())/1.2f;
            scrollBy(0, (int)(diff));
            // In state 1 the header is already fully shown, so moves still scroll but change no
            // state and notify no one.
            if (state != 1) {
                // A state is reported only when it changes, not on every move. A diff of exactly 0
                // leaves the state as it is.
                if (diff < 0) {
                    if (getScrollY() < -heightDiff) {
                        if (3 != state) {
                            state = 3;
                            if (listener != null) {
                                listener.onIndex(state);
                            }
                        }
                    } else {
                        if (2 != state) {
                            state = 2;
                            if (listener != null) {
                                listener.onIndex(state);
                            }
                        }
                    }
                } else if (diff > 0) {
                    // For upward moves, the same threshold picks 5 while the scroll is still
                    // beyond the header's height, and 4 otherwise.
                    if (getScrollY() < -heightDiff) {
                        if (5 != state) {
                            state = 5;
                            if (listener != null) {
                                listener.onIndex(state);
                            }
                        }
                    } else {
                        if (4 != state) {
                            state = 4;
                            if (listener != null) {
                                listener.onIndex(state);
                            }
                        }
                    }
                }
            }
            lastY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A release beyond the header's height keeps it: the scroll resets and the padding
            // goes to 0, so the header is laid out in view. Otherwise the header is hidden again
            // by negative padding, as in reset.
            if (getScrollY()<-heightDiff) {
                scrollTo(0, 0);
                setPadding(0, 0, 0, 0);
                state = 1;
                if (listener != null) {
                    listener.onIndex(state);
                }
            } else {
                scrollTo(0, 0);
                setPadding(0, -heightDiff, 0, 0);
                state = 0;
                if (listener != null) {
                    listener.onIndex(state);
                }
            }
        }

        // Every event is consumed, so the move and up events that follow also arrive here.
        return true;
    }
}
