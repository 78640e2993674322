/*
 * Takes the current user's data for the personal center and copies the name and email into the app
 * object. It also shows a badge with the number of orders added since the stored ORDER_NUM count.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import com.peltemex.hotelpro.api.types.UserShow;
import com.peltemex.hotelpro.tasks.CurrentUserShowCallback;

final class UserShowResultCallback implements CurrentUserShowCallback {
    final PersonCenterActivity activity;

    UserShowResultCallback(PersonCenterActivity personCenterActivity) {
        activity = personCenterActivity;
    }

    @Override
    public final void onResult(Object result) {
        if(result instanceof UserShow) {
            activity.userShow = (UserShow)result;
            if(activity.userShow != null && activity.userShow.getUser() != null) {
                activity.app.setUserName(activity.userShow.getUser().getUserName());
                activity.app.setEmail(activity.userShow.getUser().getEmail());
                int orderNum = activity.app.getPreferences().getInt("ORDER_NUM", 0);
                // The badge appears only when a stored count exists and the server count is
                // higher: stored 5 and server 8 shows 3. A stored 0, or a server count not above
                // the stored one, skips the badge and passes the server count to saveOrderNum.
                if(activity.userShow.getUser().getOrderNum() > orderNum && orderNum > 0) {
                	activity.orderNumView.setText(String.valueOf(activity.userShow.getUser().getOrderNum() - orderNum));
                	activity.orderNumView.setVisibility(View.VISIBLE);
                } else {
                	activity.saveOrderNum(activity.userShow.getUser().getOrderNum());
                }
            }
        }
    }
}
