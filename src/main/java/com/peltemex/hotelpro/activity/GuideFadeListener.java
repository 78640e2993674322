/*
 * Runs when the splash fade ends. It swaps the splash background to a tile, attaches and shows the
 * guide pager, then asks slipView to slip from its current horizontal scroll by the negative of
 * that scroll, with 600 as the final argument.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.view.animation.Animation;

import com.peltemex.hotelpro.R;
import com.peltemex.view.AnimationListenerAdapter;

final class GuideFadeListener extends AnimationListenerAdapter {
    // 闭包
    final GuideRunnable owner;

    GuideFadeListener(GuideRunnable activity) {
        super();
        owner = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.activity.splashView.setBackgroundResource(R.drawable.bg_tile);

        owner.activity.guidePager.setAdapter(owner.activity.guideAdapter);
        owner.activity.guidePager.setVisibility(View.VISIBLE);

        // 偏移动画
        owner.activity.slipView
                .startSlip(owner.activity.slipView.getScrollX(), 0, -owner.activity.slipView
                        .getScrollX(), 0, 600);
    }
}
