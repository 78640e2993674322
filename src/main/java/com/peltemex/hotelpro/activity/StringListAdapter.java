/*
 * Backs a list view with the package-visible items list, one padded TextView per string, using the
 * position as the row id. Callers change items directly and must then call notifyDataSetChanged.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

final class StringListAdapter extends BaseAdapter {

    final HotelsActivity activity;

    private Context context;

    ArrayList<String> items;

    /**
     * The activity is only held; row views are built from the separate context passed in.
     */
    public StringListAdapter(HotelsActivity activity, Context context) {
        this.activity = activity;

        this.context = context;

        items = new ArrayList<String>();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        // A recycled row is reused as it is; only new rows are built, with 20 pixels of padding on
        // each side.
        if (v == null) {
            TextView tv = new TextView(context);
            tv.setPadding(20, 20, 20, 20);

            v = tv;
        }

        ((TextView)v).setText(items.get(position));

        return v;
    }
}
