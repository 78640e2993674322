/*
 * Reacts to the swipe pages of one hotel list row. Page 0 removes that hotel from the adapter's
 * list and refreshes it. Pages 1 to 3 recolour the row background. Page 3 also opens
 * HotelDetailsActivity for this hotel, passing the whole visible list along with the hotel's
 * index.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.Hotels;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.view.SlipPageListener;

final class HotelSlipListener implements SlipPageListener {

    final HotelListAdapter adapter;

    /**
     * Index of this row in the adapter's hotels list, captured when the listener is made.
     */
    private final int position;

    private final View bgView;

    HotelSlipListener(HotelListAdapter adapter, int position, View bgView) {
        this.adapter = adapter;

        this.position = position;
        this.bgView = bgView;
    }

    @Override
    public final void onPageSelected(int pageIndex) {
        if (pageIndex == 0) {
            // Removal relies on position still being this row's index; if rows above it were
            // removed first without a new listener, a different hotel would go.
            adapter.hotels.remove(position);
            adapter.notifyDataSetChanged();

            // 统计日志
            AsyncLogWriter.log("bp2_4", null);
        } else if (pageIndex == 1) {
            bgView.setBackgroundResource(R.drawable.wave_blue);
        } else if (pageIndex == 2) {
            bgView.setBackgroundResource(R.drawable.wave_white);
        } else if (pageIndex == 3) {
            bgView.setBackgroundResource(R.drawable.wave_white);

            // 进入酒店详情页面
            Intent intent = new Intent(adapter.context, HotelDetailsActivity.class);
            // The row index is sent with the full list rather than a single hotel, so the details
            // screen can find this hotel inside that list.
            intent.putExtra("EXTRA_PAGE_INDEX", position);

            Hotels hotels = new Hotels();
            // Wrapping the list in a Hotels object lets it travel as one intent extra.
            hotels.setHotels(adapter.hotels);

            intent.putExtra("EXTRA_HOTELS", hotels);

            adapter.activity.startActivity(intent);
            adapter.activity.overridePendingTransition(R.anim.slide_in_from_right,
                                                       R.anim.slide_out_to_left);
        }
    }
}
