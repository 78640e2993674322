/*
 * Opens the phone dialer with a fixed number filled in when the attached view is clicked, then
 * applies the app's slide transition. The number is given at construction and is not checked or
 * formatted.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.peltemex.hotelpro.R;

final class GrouponDialPhoneClickListener implements View.OnClickListener {
    
    final BookGrouponActivity activity;
    
    private final String phoneNumber;
    
    GrouponDialPhoneClickListener(BookGrouponActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }
    
    @Override
    public final void onClick(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in; nothing is called until the
        // user confirms, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel://" + phoneNumber));
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }
}
