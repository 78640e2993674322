/*
 * Opens the about screen from the personal center with a right-to-left slide, passing along the
 * product list the center holds, then records a usage event.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class AboutClickListener implements View.OnClickListener {
    final PersonCenterActivity activity;

    AboutClickListener(PersonCenterActivity personCenterActivity) {
        activity = personCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, AboutActivity.class);
        // This may still be unset, because OtherProductsResultCallback fills the field only when
        // the server returns a non-empty product list.
        intent.putExtra("otherProducts", activity.otherProducts);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        AsyncLogWriter.log("bp10_3", null);
    }
}
