/*
 * Opens a promoted product's URL when its entry in the personal center is tapped, then logs an
 * event chosen by matching the product name. Any exception from parsing, from starting the
 * activity or from a null name is caught and logged, so one bad entry does not crash the screen.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.ProductBean;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class ProductClickListener implements View.OnClickListener {
    final PersonCenterActivity activity;
    private final ProductBean product;

    ProductClickListener(PersonCenterActivity personCenterActivity, ProductBean productBean) {
        activity = personCenterActivity;
        product = productBean;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(product.getUrl()));
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            // Only the two names tested here log an event, and other products open without one.
            if(product.getName().contains("快捷酒店"))
                AsyncLogWriter.log("bp14_4", null);
            else
            if(product.getName().contains("航班管家"))
                AsyncLogWriter.log("bp14_3", null);
        } catch(Exception ex) {
            Log.e(PersonCenterActivity.TAG, "Exception", ex);
        }
    }
}
