/*
 * Keeps the picture pager's dot indicator in step with it: each time a page is bound, that page
 * number is selected in the dots view.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.view.ViewIndexCallback;

final class PagesChangeListener implements ViewIndexCallback {
    final HotelDetailsPageView pageView;

    PagesChangeListener(HotelDetailsPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onPageBound(View page, int pageNum) {
        pageView.imgPagesNumView.select(pageNum);
    }

}
