/*
 * Supplies the guide pages for the pager: three drawables shown as full-size backgrounds, where
 * only the last page shows a start button wired to GuideStartClickListener. Views are built in
 * code once and then recycled, so every bind resets the background and the button visibility.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.peltemex.hotelpro.R;

final class GuidePagerAdapter extends BaseAdapter {
    // 闭包
    final StartActivity owner;

    private Context context;

    /**
     * Its length sets the page count, and its last index marks the page with the start button.
     * GuidePageListener reads it for the same last-page check.
     */
    int[] guideImages;

    public GuidePagerAdapter(StartActivity activity, Context context) {
        super();
        owner = activity;
        this.context = context;
        guideImages = new int[] { R.drawable.guid_0,
                R.drawable.guid_1, R.drawable.guid_2 };
    }

    public int getCount() {
        return guideImages.length;
    }

    public Object getItem(int position) {
        // Items carry no data beyond their position.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView,
            ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LinearLayout layout = new LinearLayout(context);
            view = layout;
            layout.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            layout.setLayoutParams(layoutParams);

            Button button = new Button(context);
            button.setVisibility(View.GONE);
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are given in dp and converted to pixels, so at a density of 2.0 the button
            // sits 20 px from the right and 40 px from the bottom.
            buttonParams.setMargins(0, 0, (int)(density * 10), (int)(density * 20));
            layout.addView(button, buttonParams);

            button.setOnClickListener(new GuideStartClickListener(this));
        }

        LinearLayout layout = (LinearLayout) view;
        layout.setBackgroundResource(guideImages[position]);

        // 最后一页显示开始按钮
        if (position == guideImages.length - 1) {
            Button button = (Button) layout.getChildAt(0);
            button.setVisibility(View.VISIBLE);
            button.setBackgroundResource(R.drawable.guid_start);
        } else {
            // A recycled view may come from the last page, so the button is hidden again here.
            layout.getChildAt(0).setVisibility(View.GONE);
        }

        return layout;
    }
}
