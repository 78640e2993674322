/*
 * Runs after layout to rebuild the guest tags from the comma-separated guestNames, putting each
 * name in the input and turning it into a tag. It then unregisters itself so that later layout
 * passes do not add the tags twice.
 */
package com.peltemex.hotelpro.activity;

import android.view.ViewTreeObserver;

final class RestoreGuestsListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BookRoomActivity activity;

    RestoreGuestsListener(BookRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        for (String guest : this.activity.guestNames.split(",")) {
            this.activity.roomPersonsEdit.setText(guest);
            this.activity.addGuestTag(this.activity.roomPersonsLayout, this.activity.roomPersonsEdit);
        }
        this.activity.roomPersonsEdit.setCursorVisible(true);
        this.activity.roomPersonsEdit.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
