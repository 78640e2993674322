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

/**
 * Launch screen. It slides a layer across the screen width, then shows the guide pages after a
 * delay.
 */
public class StartActivity extends Activity {
    HotelApp app;

    private Handler handler;
    private Runnable guideRunnable;

    GuidePagerAdapter pagerAdapter;

    PagesView pagesView;

    SlipLinearLayout transLayout;
    LinearLayout bgLayout;

    boolean reshow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);

        app = (HotelApp)getApplication();
        AsyncLogWriter.log("p0", null);
        // Defaults to false, which gives the 1000 ms delay before the guide runnable.
        reshow = getIntent().getBooleanExtra("INTENT_RESHOW", false);

        bgLayout = (LinearLayout)findViewById(R.id.startBgLay);

        transLayout = (SlipLinearLayout)findViewById(R.id.transLay);

        int w = getWindowManager().getDefaultDisplay().getWidth();
        // The slip target is one display width to the left. On a 720 px display it is -720.
        transLayout.startSlip(0,0,-w,0,0);

        pagesView = (PagesView)findViewById(R.id.pagesView);
        pagesView.setVisibility(View.GONE);
        pagerAdapter = new GuidePagerAdapter(this, StartActivity.this);

        // On a reshow the guide starts at once, otherwise after the splash delay
        handler = new Handler();
        guideRunnable = new GuideRunnable(StartActivity.this);
        handler.postDelayed(guideRunnable, reshow ? 0 : 1000);

        pagesView.setOnPageChangeListener(new GuidePageListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing the pending runnable keeps the guide from starting after the activity is
        // destroyed.
        handler.removeCallbacks(guideRunnable);
    }
}
