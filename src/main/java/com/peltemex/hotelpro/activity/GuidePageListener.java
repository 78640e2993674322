/*
 * Starts a three-step flip on the first child of the last guide page each time that page is bound,
 * and leaves the other pages alone. This listener runs a 300 ms linear Flip3dAnimation with
 * arguments 0 and 60. GuideRotateInListener follows with 60 to -60 over 600 ms, and
 * GuideRotateOutListener clears it.
 */
package com.peltemex.hotelpro.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.peltemex.view.Flip3dAnimation;
import com.peltemex.view.ViewIndexCallback;

final class GuidePageListener implements
        ViewIndexCallback {
    // 闭包
    final StartActivity owner;

    GuidePageListener(StartActivity activity) {
        super();
        owner = activity;
    }

    @Override
    public void onPageBound(View view, int index) {
        if (index == owner.guideAdapter.guideImages.length - 1) {
            ViewGroup viewGroup = (ViewGroup) view;
            final View cardView = viewGroup.getChildAt(0);
            Rect rect = new Rect();
            cardView.getDrawingRect(rect);
            // The pivot is the middle of the card's drawing rect, so a 400 by 300 rect gives 200
            // and 150.
            int centerX = (rect.right - rect.left) / 2;
            int centerY = (rect.bottom - rect.top) / 2;
            Flip3dAnimation animation = new Flip3dAnimation(0, 60, centerX,
                    centerY, false,
                    2);
            animation.setDuration(300);
            animation.setFillAfter(true);
            animation.setInterpolator(new LinearInterpolator());
            cardView.startAnimation(animation);
            animation.setAnimationListener(new GuideRotateInListener(this,
                    centerX, centerY, cardView));
        }
    }
}
