/*
 * Handles key releases in the guest-name input. DEL removes the tag selected through
 * GuestSelectListener. With nothing selected and an empty input, DEL instead removes the last tag
 * before the input. ENTER turns the typed text into a tag, or moves focus to the contact phone
 * when the text is blank.
 */
package com.peltemex.hotelpro.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.peltemex.hotelpro.R;

final class GuestKeyListener implements View.OnKeyListener {
    final BookRoomActivity activity;

    GuestKeyListener(BookRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
            if (this.activity.selectedPositions[0] < 0 || this.activity.selectedPositions[1] < 0) {
                // Also requires roomIndex, the input length stored at the previous DEL release, to
                // be 0.
                if (this.activity.roomPersonsEdit.length() == 0 && this.activity.roomIndex == 0) {
                    int lineCount = this.activity.roomPersonsLayout.getChildCount();
                    LinearLayout deleteLayout = (LinearLayout) this.activity.roomPersonsLayout.getChildAt(lineCount - 1);
                    int childCount = deleteLayout.getChildCount();
                    if (childCount > 1) {
                        // The input is the last child of its row, so childCount - 2 is the tag
                        // just before it: a row [tagA, tagB, input] loses tagB.
                        deleteLayout.removeViewAt(childCount - 2);
                    } else if (lineCount > 1) {
                        // Only the input is left in this row: drop the row, append the input to
                        // the end of the previous row and focus it again.
                        deleteLayout.removeView(this.activity.roomPersonsEdit);
                        this.activity.roomPersonsLayout.removeView(deleteLayout);
                        ((LinearLayout) this.activity.roomPersonsLayout.getChildAt(lineCount - 2)).addView(this.activity.roomPersonsEdit);
                        this.activity.roomPersonsEdit.requestFocus();
                    }
                }
                this.activity.roomIndex = this.activity.roomPersonsEdit.length();
            } else {
                ((LinearLayout) this.activity.roomPersonsLayout.getChildAt(this.activity.selectedPositions[0])).removeViewAt(this.activity.selectedPositions[1]);
                this.activity.selectedPositions[0] = -1;
                this.activity.selectedPositions[1] = -1;
                this.activity.roomPersonsEdit.setCursorVisible(true);
            }
            // One row holding only the input means no tags remain, so the hint is shown again.
            if (this.activity.roomPersonsLayout.getChildCount() == 1 && ((LinearLayout) this.activity.roomPersonsLayout.getChildAt(0)).getChildCount() == 1) {
                this.activity.roomPersonsEdit.setHint(R.string.guest_hint);
            }
        } else if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            if (this.activity.roomPersonsEdit.getText().toString().trim().equals("")) {
                this.activity.contactPhoneView.requestFocus();
            } else {
                this.activity.addGuestTag(this.activity.roomPersonsLayout, this.activity.roomPersonsEdit);
            }
        }
        // Returning false lets the EditText also process the key in its usual way.
        return false;
    }
}
