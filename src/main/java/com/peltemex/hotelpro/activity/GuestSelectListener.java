/*
 * Created per guest tag; a click resets every tag in guestLayout to guest_bg and records the
 * clicked tag's row and column in the activity's selectedPositions. It then highlights the tag
 * with guest_selected_bg and focuses the input with its cursor hidden. A following DEL in
 * GuestKeyListener then removes this tag.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltemex.hotelpro.R;

final class GuestSelectListener implements View.OnClickListener {
    final BookRoomActivity activity;
    private final LinearLayout guestLayout;
    private final EditText input;
    private final TextView selectedView;

    GuestSelectListener(BookRoomActivity activity, LinearLayout roomPersonsLayout, TextView selectedView, EditText input) {
        this.activity = activity;
        this.guestLayout = roomPersonsLayout;
        this.selectedView = selectedView;
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        int childCount = this.guestLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout subLayout = (LinearLayout) this.guestLayout.getChildAt(i);
            if (subLayout != null) {
                int subChildCount = subLayout.getChildCount();
                for (int j = 0; j < subChildCount; j++) {
                    // Same scan as ClearSelectionListener, but while unhighlighting it also finds
                    // selectedView by identity; the second tag of the first row gives positions
                    // {0, 1}.
                    if (!(subLayout.getChildAt(j) == null || (subLayout.getChildAt(j) instanceof EditText))) {
                        subLayout.getChildAt(j).setBackgroundResource(R.drawable.guest_bg);
                        if (subLayout.getChildAt(j) == this.selectedView) {
                            this.activity.selectedPositions[0] = i;
                            this.activity.selectedPositions[1] = j;
                        }
                    }
                }
            }
        }
        this.selectedView.setBackgroundResource(R.drawable.guest_selected_bg);
        this.input.requestFocus();
        this.input.setCursorVisible(false);
    }
}
