/*
 * Handles the start button on the last guide page. The StartActivity reached through the adapter
 * always finishes, and it opens HotelsActivity first only when guideOnly is false, so a guide-only
 * visit just closes the guide.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;

final class GuideStartClickListener implements View.OnClickListener {
    // 闭包
    final GuidePagerAdapter owner;

    GuideStartClickListener(GuidePagerAdapter adapter) {
        super();
        this.owner = adapter;
    }

    @Override
    public void onClick(View v) {
        if (!owner.owner.guideOnly) {
            // 页面跳转
            Intent intent = new Intent(owner.owner,
                    HotelsActivity.class);
            owner.owner.startActivity(intent);
            owner.owner.overridePendingTransition(R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left);
        }

        owner.owner.finish();
        owner.owner.overridePendingTransition(R.anim.slide_in_from_right,
                R.anim.slide_out_to_left);
    }
}
