/*
 * Adapter for the grid of room features inside one room row. HotelRoomsAdapter creates one for
 * each bound room and fills features from that room's add list. Each cell shows an icon chosen by
 * the feature's key together with the feature's text. Cells are recycled by keeping a
 * RoomFeatureViewHolder in the view tag.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.AmenityInfo;

import java.util.ArrayList;
import java.util.List;

final class RoomFeaturesAdapter extends BaseAdapter {
    /**
     * Used only to inflate new cells.
     */
    private Context context;

    final HotelDetailsPageView parent;
    List<AmenityInfo> features;

    private RoomFeatureViewHolder holder;


    public RoomFeaturesAdapter(HotelDetailsPageView parent, Context context) {
        this.parent = parent;
        this.context = context;
        features = new ArrayList<AmenityInfo>();
    }

    @Override
    public final int getCount() {
        return features.size();
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A holder is created only for a newly inflated cell; a recycled cell reuses the
            // holder from its tag.
            this.holder = new RoomFeatureViewHolder(this, (byte)0);
            convertView = LayoutInflater.from(context).inflate(R.layout.hotel_room_features_adapter, null);
            this.holder.featureIv = (ImageView) convertView.findViewById(R.id.featureIv);
            this.holder.featureTv = (TextView) convertView.findViewById(R.id.featureTv);
            convertView.setTag(this.holder);
        } else {
            this.holder = (RoomFeatureViewHolder) convertView.getTag();
        }

        AmenityInfo feature = this.features.get(position);
        // Builds the drawable name room_<key>bg in this package. getIdentifier returns 0 when no
        // such drawable exists.
        int resId = this.parent.getResources().getIdentifier(
                this.parent.activity.getPackageName() + ":drawable/room_" + feature.getKey() + "_bg",
                null, null);

        // A key without a drawable clears both the icon and the text, so the cell shows nothing
        // left over from a recycled feature. For example, key 3 shows the room_3_bg icon and the
        // content only if that drawable exists.
        if (resId > 0) {
            this.holder.featureIv.setImageResource(resId);
            this.holder.featureTv.setText(feature.getContent());
        } else {
            this.holder.featureIv.setImageDrawable(null);
            this.holder.featureTv.setText(null);
        }
        return convertView;
    }

}
