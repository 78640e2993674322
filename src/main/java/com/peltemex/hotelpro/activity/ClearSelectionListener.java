/*
 * Clears the guest-tag selection when clicked. Every non-EditText child in each row of
 * roomPersonsLayout gets the plain guest_bg background again, and the input's cursor is shown.
 * selectedPositions is reset to -1,-1, so the next DEL in GuestKeyListener edits the text instead
 * of removing a tag.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.peltemex.hotelpro.R;

final class ClearSelectionListener implements View.OnClickListener {
    final BookRoomActivity activity;

    ClearSelectionListener(BookRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.roomPersonsEdit.setCursorVisible(true);
        int childCount = this.activity.roomPersonsLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout subLayout = (LinearLayout) this.activity.roomPersonsLayout.getChildAt(i);
            if (subLayout != null) {
                int subChildCount = subLayout.getChildCount();
                for (int j = 0; j < subChildCount; j++) {
                    // Skips null slots and the EditText, which sits among the tags and keeps its
                    // own background.
                    if (!(subLayout.getChildAt(j) == null || (subLayout.getChildAt(j) instanceof EditText))) {
                        subLayout.getChildAt(j).setBackgroundResource(R.drawable.guest_bg);
                    }
                }
            }
        }
        this.activity.selectedPositions[0] = -1;
        this.activity.selectedPositions[1] = -1;
    }
}
