/*
 * Watches the guest-name input so that typing a space turns the text so far into a guest tag; the
 * other two callbacks do nothing.
 */
package com.peltemex.hotelpro.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class SpaceWatcher implements TextWatcher {
    final BookRoomActivity activity;

    SpaceWatcher(BookRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // A typed space completes the current guest name
        if (before == 0 && count > 0 && s.subSequence(start, start + 1).toString().equals(" ")) {
            // Only pure insertions count (before == 0), and only the first inserted character is
            // tested.
            this.activity.addGuestTag(this.activity.roomPersonsLayout, this.activity.roomPersonsEdit);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
