/*
 * Ends the guide card flip. When the last rotation finishes, it removes the animation, which drops
 * the transform held by fillAfter, and invalidates the card so it redraws without the transform.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.view.animation.Animation;

import com.peltemex.view.AnimationListenerAdapter;

final class GuideRotateOutListener extends AnimationListenerAdapter {
    // 闭包
    final GuideRotateInListener owner;

    private final View cardView;

    GuideRotateOutListener(GuideRotateInListener activity, View cardView) {
        super();
        this.owner = activity;
        this.cardView = cardView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        cardView.clearAnimation();
        cardView.invalidate();
    }
}
