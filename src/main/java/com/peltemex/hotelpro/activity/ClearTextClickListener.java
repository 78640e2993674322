/*
 * Empties only the search box text and logs a usage code; focus, keyboard and the autocomplete
 * list are left as they are.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class ClearTextClickListener implements View.OnClickListener {

    final HotelsActivity activity;

    ClearTextClickListener(HotelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 清除搜索内容
        activity.searchEdit.setText(null);

        // 统计日志
        AsyncLogWriter.log("bp1_7", null);
    }

}
