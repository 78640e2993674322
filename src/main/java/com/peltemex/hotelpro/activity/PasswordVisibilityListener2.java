package com.peltemex.hotelpro.activity;

import android.widget.CompoundButton;

final class PasswordVisibilityListener2 implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity activity;

    PasswordVisibilityListener2(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // Checked shows the password as plain text (144 is text with the visible-password
        // variation); unchecked masks it again (129).
        if(flag)
            activity.passwordEdit.setInputType(144);
        else
            activity.passwordEdit.setInputType(129);
    }
}
