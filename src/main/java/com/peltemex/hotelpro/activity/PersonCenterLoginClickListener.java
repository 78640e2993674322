/*
 * Click handler in PersonCenterActivity that starts LoginActivity, finishes the current screen and
 * applies a right-to-left slide.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;

/**
 * Opens the login screen from the person center, which it closes.
 */
final class PersonCenterLoginClickListener implements View.OnClickListener {
    final PersonCenterActivity activity;

    PersonCenterLoginClickListener(PersonCenterActivity personCenterActivity) {
        activity = personCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // the login result opens a new person center with the user: this one is left behind
        activity.finish();
        // Called after both startActivity and finish so the slide applies to this switch of
        // screens.
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }
}
