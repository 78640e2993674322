/*
 * Reacts to page indexes reported by a hotel row's HoriTouchLinearLayout by setting the row
 * background and driving the delete panel and the details screen. It shares the adapter's
 * openedSlipLayout with DeleteHotelClickListener, so at most one row's panel is tracked as open.
 * Indexes other than 0 to 3 do nothing.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.Hotels;
import com.peltemex.view.HoriTouchLinearLayout;
import com.peltemex.view.SlipLinearLayout;
import com.peltemex.view.TouchPageListener;

final class HotelItemSwipeListener implements TouchPageListener {
    // 闭包
    final UsualHotelsAdapter owner;

    private final View bgLayout;
    private final HoriTouchLinearLayout hotelLayout;
    private final int position;

    HotelItemSwipeListener(UsualHotelsAdapter adapter, View bgLayout, HoriTouchLinearLayout hotelLayout, int position) {
        super();
        this.owner = adapter;
        this.bgLayout = bgLayout;
        this.hotelLayout = hotelLayout;
        this.position = position;
    }

    @Override
    public void onPageSelected(int index) {
        if(index == 0) {
            bgLayout.setBackgroundResource(R.drawable.white_gradient_opaque);
            
            // If another row's panel is already open, index 0 closes that panel instead of opening
            // this row's one.
            if(owner.openedSlipLayout == null) {
                owner.openedSlipLayout = (SlipLinearLayout) hotelLayout
                        .findViewById(R.id.deleLay);
                owner.openedSlipLayout.slip(300, true);
            } else {
                owner.openedSlipLayout.slip(300, false);
                owner.openedSlipLayout = null;
            }
            
        } else
        if(index == 1) {
            bgLayout.setBackgroundResource(R.drawable.lv_item_blue_bg);
            
        } else
        if(index == 2) {
            bgLayout.setBackgroundResource(R.drawable.white_gradient_opaque);
            
        } else
        if(index == 3) {
            bgLayout.setBackgroundResource(R.drawable.white_gradient_opaque);
            
            // With a panel open, index 3 only closes it; otherwise it opens the details screen for
            // this row.
            if(owner.openedSlipLayout != null) {
                owner.openedSlipLayout.slip(0, false);
                owner.openedSlipLayout = null;
            }else {
                // 酒店详情
                Intent intent = new Intent(owner.context,
                        HotelDetailsActivity.class);
                // The details screen receives this row's position as EXTRA_PAGE_INDEX, together
                // with the whole current list wrapped in a Hotels object.
                intent.putExtra("EXTRA_PAGE_INDEX", position);
                Hotels hotels = new Hotels();
                hotels.setHotels(owner.hotels);
                intent.putExtra("EXTRA_HOTELS", hotels);
                owner.owner.startActivity(intent);
                owner.owner.overridePendingTransition(
                        R.anim.slide_in_from_right,
                        R.anim.slide_out_to_left);
            }
        }
    }
}
