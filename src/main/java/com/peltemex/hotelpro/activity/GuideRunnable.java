/*
 * Decides, when run, whether StartActivity shows the guide or goes straight to HotelsActivity. The
 * guide is shown when guideOnly is set or the GUID_START_PAGE_SHOWN preference is still false. The
 * flag is then stored as true so later launches skip the guide, and the splash fades out, with
 * GuideFadeListener continuing once the fade ends.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.animation.AlphaAnimation;

import com.peltemex.hotelpro.R;

/** 引导页 */
final class GuideRunnable implements Runnable {
    // 闭包
    final StartActivity activity;

    GuideRunnable(StartActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        // 判断是否要显示启动页
        if (activity.guideOnly
                || !activity.settings.getPreferences().getBoolean(
                        "GUID_START_PAGE_SHOWN", false)) {
            SharedPreferences.Editor editor = activity.settings.getPreferences()
                    .edit();
            editor.putBoolean("GUID_START_PAGE_SHOWN",
                    true);
            editor.commit();

            AlphaAnimation animation = new AlphaAnimation(1f, 0f);
            // With guideOnly the fade takes 0 ms so the guide appears at once; otherwise it lasts
            // 600 ms.
            animation.setDuration(activity.guideOnly ? 0 : 600);
            activity.splashView.startAnimation(animation);
            animation.setAnimationListener(new GuideFadeListener(this));
        } else {
            Intent intent = new Intent(activity,
                    HotelsActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left);

            activity.finish();
            activity.overridePendingTransition(R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left);
        }
    }
}
