/*
 * Returns the date range chosen in the owning SelectDatesActivity's datesView to the caller,
 * closes the screen, then logs the range. The start and end go into the result intent as epoch
 * milliseconds under EXTRA_DATE_0 and EXTRA_DATE_1, and the log event is picked by the
 * EXTRA_FROM_PAGE value the activity was started with.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

import java.text.SimpleDateFormat;

/** 点击完成按钮 */
final class ConfirmDatesClickListener implements View.OnClickListener {
    // 闭包
    final SelectDatesActivity owner;

    ConfirmDatesClickListener(SelectDatesActivity activity) {
        super();
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        Intent retIntent = new Intent();
        retIntent.putExtra("EXTRA_DATE_0", owner.datesView
                .getStartDate().getTime());
        retIntent.putExtra("EXTRA_DATE_1", owner.datesView
                .getEndDate().getTime());

        owner.setResult(Activity.RESULT_OK, retIntent);
        owner.finish();
        owner.overridePendingTransition(0, R.anim.slide_out_to_bottom);
        
        // Both dates are logged as eight-digit year-month-day strings joined by a comma and space.
        // An EXTRA_FROM_PAGE other than 0 or 1 logs nothing, and a missing extra counts as 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        
        if(owner.getIntent().getIntExtra("EXTRA_FROM_PAGE", 0) == 0) {
            AsyncLogWriter.log("bp1_3", sdf.format(owner.datesView.getStartDate()) + ", " + sdf.format(owner.datesView.getEndDate()));
        }else
        if(owner.getIntent().getIntExtra("EXTRA_FROM_PAGE", 0) == 1) {
            AsyncLogWriter.log("bp2_3", sdf.format(owner.datesView.getStartDate()) + ", " + sdf.format(owner.datesView.getEndDate()));
        }
    }
}
