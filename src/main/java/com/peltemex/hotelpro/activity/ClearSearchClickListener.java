/*
 * Ends a search session on the hotels screen. It hides the soft keyboard, empties and unfocuses
 * the search box, and brings back the check-in/check-out dates view. It also hides the cancel
 * button and the autocomplete list and empties that list's data.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ClearSearchClickListener implements View.OnClickListener {

    final HotelsActivity activity;

    ClearSearchClickListener(HotelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 获取input method manager
        InputMethodManager manager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软件盘
        manager.hideSoftInputFromWindow(
                activity.searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // 清除搜索内容
        activity.searchEdit.setText(null);
        // 清除焦点
        activity.searchEdit.clearFocus();
        // 显示入住离店日期的布局
        activity.datesView.setVisibility(View.VISIBLE);
        // 隐藏清除搜索按钮
        activity.cancelButton.setVisibility(View.GONE);
        // 隐藏搜索自动完成列表
        activity.autoListLayout.setVisibility(View.GONE);
        // 清除搜索自动完成列表数据
        activity.autoAdapter.items.clear();
        // The items list is cleared directly, so the adapter must be told here or the list view
        // would keep showing the old rows.
        activity.autoAdapter.notifyDataSetChanged();
    }
}
