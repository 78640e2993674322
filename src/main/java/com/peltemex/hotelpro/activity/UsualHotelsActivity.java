/*
 * Lists the user's usual hotels, passed as a Hotels object in the "EXTRA_USUAL_HOTELS" extra,
 * through UsualHotelsAdapter. The back button and the system back key both close it with a
 * left-to-right animation. An absent or empty list shows a fixed hint as a non-selectable header
 * above an empty adapter.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.Hotel;
import com.peltemex.hotelpro.api.types.Hotels;

import java.util.List;

public class UsualHotelsActivity extends Activity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usual_hotels_activity);

        ((ImageButton)findViewById(R.id.backBtn)).setOnClickListener(new UsualHotelsCloseClickListener(this));

        Hotels hotels = (Hotels)getIntent().getSerializableExtra("EXTRA_USUAL_HOTELS");

        // A missing extra and a null hotel list both end up in the empty branch below.
        List<Hotel> hotelList = hotels != null ? hotels.getHotels() : null;


        ListView listView = (ListView)findViewById(R.id.hotelsLv);
        UsualHotelsAdapter adapter = new UsualHotelsAdapter(this, UsualHotelsActivity.this);
        if(hotelList!=null&&hotelList.size()>0) {
            // Hotels are copied into the adapter's own list before it is attached.
            adapter.hotels.addAll(hotelList);
            listView.setAdapter(adapter);
        } else {
            // No hotels yet: show a non-selectable hint as list header
            TextView emptyTv = new TextView(this);
            emptyTv.setText("您还没有预订酒店");
            // Draws a white shadow 1px below the text.
            emptyTv.getPaint().setShadowLayer(0.1f, 0, 1, 0xffffffff);
            // setTextSize(float) uses sp, while the padding values below are raw pixels.
            emptyTv.setTextSize(18);
            emptyTv.setPadding(15, 15, 10, 10);
            emptyTv.setTextColor(0xff475058);
            // The header is added before setAdapter, as older ListView versions require; passing
            // false makes it unselectable.
            listView.addHeaderView(emptyTv, null, false);
            listView.setAdapter(adapter);
        }
    }
}
