/*
 * Splash and guide screen: it logs "p0", starts a slide on the transparent layer and schedules
 * GuideRunnable to reveal the guide pager. The "INTENT_RESHOW" extra sets guideOnly, which decides
 * whether the guide waits behind the splash. GuidePagerAdapter and GuidePageListener handle the
 * pages; onDestroy removes any pending runnable.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.view.PagesView;
import com.peltemex.view.SlipLinearLayout;

public class StartActivity extends Activity {
    /**
     * The application object, held under the name settings.
     */
    HotelApp settings;

    private Handler handler;
    private Runnable guideRunnable;

    GuidePagerAdapter guideAdapter;

    PagesView guidePager;

    SlipLinearLayout slipView;
    LinearLayout splashView;

    /**
     * True when the intent asks to show the guide again; it sets the runnable delay to zero.
     */
    boolean guideOnly;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);

        settings = (HotelApp)getApplication();
        AsyncLogWriter.log("p0", null);
        guideOnly = getIntent().getBooleanExtra("INTENT_RESHOW", false);

        splashView = (LinearLayout)findViewById(R.id.startBgLay);

        slipView = (SlipLinearLayout)findViewById(R.id.transLay);

        int w = getWindowManager().getDefaultDisplay().getWidth();
        // The slip is driven by the negative display width, so its distance follows the screen
        // size.
        slipView.startSlip(0,0,-w,0,0);

        guidePager = (PagesView)findViewById(R.id.pagesView);
        // The pager starts hidden until GuideRunnable runs.
        guidePager.setVisibility(View.GONE);
        guideAdapter = new GuidePagerAdapter(this, StartActivity.this);

        // On a reshow the guide starts at once, otherwise after the splash delay
        handler = new Handler();
        guideRunnable = new GuideRunnable(StartActivity.this);
        handler.postDelayed(guideRunnable, guideOnly ? 0 : 1000);

        guidePager.setOnPageChangeListener(new GuidePageListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes a still-pending runnable, so the guide cannot run after the activity is
        // destroyed.
        handler.removeCallbacks(guideRunnable);
    }
}
