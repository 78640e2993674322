/*
 * Second stage of the last guide page's flip. When the opening flip ends, it starts a 600 ms
 * linear Flip3dAnimation with arguments 60 and -60 around the same pivot, then hands the card to
 * GuideRotateOutListener.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.peltemex.view.AnimationListenerAdapter;
import com.peltemex.view.Flip3dAnimation;

final class GuideRotateInListener extends AnimationListenerAdapter {
    // 闭包
    final GuidePageListener owner;

    private final int centerX;

    private final int centerY;

    private final View cardView;

    GuideRotateInListener(GuidePageListener activity, int centerX,
            int centerY, View cardView) {
        super();
        this.owner = activity;
        this.centerX = centerX;
        this.centerY = centerY;
        this.cardView = cardView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Flip3dAnimation rotateAnimation = new Flip3dAnimation(60, -60, centerX,
                centerY, false,
                2);
        rotateAnimation.setDuration(600);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // fillAfter keeps the final transform on the card after the animation ends, until
        // GuideRotateOutListener clears it.
        cardView.startAnimation(rotateAnimation);
        rotateAnimation
                .setAnimationListener(new GuideRotateOutListener(this, cardView));
    }
}
