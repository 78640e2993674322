/*
 * Opens the phone dialer prefilled with the number given at construction, then plays a
 * slide-in-from-right transition on the booking screen.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.peltemex.hotelpro.R;

final class DialPhoneClickListener
    implements View.OnClickListener
{
    private final String phone;

    DialPhoneClickListener(BookRoomActivity bookRoomActivity, String phone)
    {
        activity = bookRoomActivity;
        this.phone = phone;
    }

    @Override
    public final void onClick(View view)
    {
        // ACTION_DIAL only fills in the dialer; the user still has to place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel://" + phone));
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    final BookRoomActivity activity;
}
