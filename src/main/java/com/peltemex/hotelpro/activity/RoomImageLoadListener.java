/*
 * Completion callback set on each room row's image: when the loader reports completion, it hides
 * that row's image and sets the feature grid to three columns to use the freed width.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.view.CompletionCallback;
import com.peltemex.view.LoadingImgView;
import com.peltemex.view.UnTouchableGridView;

final class RoomImageLoadListener implements CompletionCallback {
    final HotelRoomsAdapter adapter;

    private final View itemView;

    RoomImageLoadListener(HotelRoomsAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    public final void onComplete() {
        // Views are looked up in this row rather than taken from the adapter's holder field,
        // because that field points to whichever row was bound last.
        LoadingImgView imageView = (LoadingImgView) itemView.findViewById(R.id.liv);
        UnTouchableGridView roomGrid = (UnTouchableGridView) itemView.findViewById(R.id.featureGv);

        imageView.setVisibility(View.GONE);
        roomGrid.setNumColumns(3);
    }

}
