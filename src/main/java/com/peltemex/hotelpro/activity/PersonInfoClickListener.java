/*
 * Opens the personal info screen with request code 1, always passing a UserShow under the user
 * extra. If the personal center has no loaded user yet, it builds one from the values the app
 * object keeps.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.UserInfo;
import com.peltemex.hotelpro.api.types.UserShow;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class PersonInfoClickListener implements View.OnClickListener {
    final PersonCenterActivity activity;

    PersonInfoClickListener(PersonCenterActivity personCenterActivity) {
        activity = personCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, PersonInfoActivity.class);
        if(activity.userShow != null && activity.userShow.getUser() != null)
            intent.putExtra("user", activity.userShow);
        else
        {
            // Built from the app's token, login name, user name, email and the ORDER_NUM
            // preference (0 if unset), then marked with stat 1 and msg "success".
            UserShow usershow = new UserShow();
            UserInfo userinfo = new UserInfo();
            userinfo.setToken(activity.app.getToken());
            userinfo.setPhone(activity.app.getLoginName());
            userinfo.setUserName(activity.app.getUserName());
            userinfo.setEmail(activity.app.getEmail());
            userinfo.setOrderNum(activity.app.getPreferences().getInt("ORDER_NUM", 0));
            usershow.setStat(1);
            usershow.setMsg("success");
            usershow.setUser(userinfo);
            intent.putExtra("user", usershow);
        }
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        AsyncLogWriter.log("bp10_2", null);
    }
}
