/*
 * Date-range picker: it passes the check-in and check-out times from the intent to SelectDatesView
 * and sends range changes to DateRangeListener, which updates the count and guide views. Tapping
 * the empty area or cancel closes the screen, and confirm goes to ConfirmDatesClickListener. A
 * drag hint is shown the first time only, tracked by a preference flag.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.R;
import com.peltemex.view.ToastTextView;
import com.peltemex.view.dates.SelectDatesView;

public class SelectDatesActivity extends Activity {
    SelectDatesView datesView;

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_dates_activity);

        // Missing extras default to 0, and that value goes to setRange as is.
        long dateIn = getIntent().getLongExtra("EXTRA_DATE_0", 0);
        long dateOut = getIntent().getLongExtra("EXTRA_DATE_1", 0);

        final TextView datesNumTv = (TextView)findViewById(R.id.datesNumTv);
        datesNumTv.setTypeface(Typeface.DEFAULT_BOLD);
        final ViewGroup datesNumLay = (ViewGroup)datesNumTv.getParent();
        // The night-count row starts hidden; only DateRangeListener, which holds it, can show it
        // again.
        datesNumLay.setVisibility(View.GONE);

        datesView = (SelectDatesView)findViewById(R.id.datesView);
        final TextView guideTv = (TextView)findViewById(R.id.guidTv);

        datesView.setRange(dateIn, dateOut);
        datesView.setRangeListener(new DateRangeListener(this, datesNumTv, datesNumLay, guideTv));

        LinearLayout emptyLay = (LinearLayout)findViewById(R.id.emptyLay);
        Button cancelBtn = (Button)findViewById(R.id.cancelBtn);
        // One listener instance serves both the empty area and the cancel button.
        OnClickListener finishListener = new FinishClickListener(this);
        emptyLay.setOnClickListener(finishListener);
        cancelBtn.setOnClickListener(finishListener);

        Button confirmBtn = (Button)findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(new ConfirmDatesClickListener(this));

        // Show the drag hint only the first time the calendar is opened
        final HotelApp app = (HotelApp)getApplication();
        // The flag defaults to false, so the hint shows on first open; it is set to true and
        // committed right after, so it shows only once per install.
        if(!app.getPreferences().getBoolean("GUID_CALENDAR_SHOWN", false)) {
            final ToastTextView tt = (ToastTextView)findViewById(R.id.toastTv);
            tt.showToast("拖动可以选择", 2000, 1, null);

            SharedPreferences.Editor e = app.getPreferences().edit();
            e.putBoolean("GUID_CALENDAR_SHOWN", true);
            e.commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
