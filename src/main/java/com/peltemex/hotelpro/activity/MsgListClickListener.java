/*
 * Opens the message list screen on click.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

final class MsgListClickListener implements View.OnClickListener {
    final HotelsActivity activity;
    
    MsgListClickListener(HotelsActivity hotelsActivity) {
        activity = hotelsActivity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, MsgListActivity.class);
        activity.startActivity(i);
    }
}
