/*
 * Opens ResetPasswdActivity from the phone verification screen with a right-to-left slide, leaving
 * VerifyPhoneActivity on the back stack since it is not finished.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;

final class ResetPasswdClickListener implements View.OnClickListener {
    
    final VerifyPhoneActivity activity;
    
    ResetPasswdClickListener(VerifyPhoneActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity, ResetPasswdActivity.class);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

}
