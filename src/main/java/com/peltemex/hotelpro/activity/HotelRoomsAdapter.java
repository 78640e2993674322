/*
 * Adapter for the room list on a details page. Its items mix HotelRoom and GrouponRoom objects
 * filled in by bindHotel. getView checks the runtime type and fills one shared row layout with
 * either a room or a group-buy offer. Rows are recycled through a holder kept in the view tag.
 * Only the row at the page's selectedRoomIndex shows its detail section. The booking, expand and
 * image-completion listeners are created again on every bind, so each one captures the current
 * position and item.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.AmenityInfo;
import com.peltemex.hotelpro.api.types.GrouponRoom;
import com.peltemex.hotelpro.api.types.HotelRoom;
import com.peltemex.view.LoadingImgView;
import com.peltemex.view.UnTouchableGridView;

import java.util.ArrayList;
import java.util.List;

public final class HotelRoomsAdapter extends BaseAdapter {
    final HotelDetailsPageView parent;

    Context context;
    /**
     * getView fills rows only for HotelRoom and GrouponRoom entries.
     */
    List<Object> items;

    /**
     * Points to the holder of the row currently being bound; it is meaningful only during a
     * getView call.
     */
    private RoomViewHolder holder;

    public HotelRoomsAdapter(HotelDetailsPageView parent, Context context) {
        this.parent = parent;
        this.context = context;
        items = new ArrayList<Object>();
    }

    @Override
    public final int getCount() {
        return items.size();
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
            convertView = LayoutInflater.from(this.context).inflate(R.layout.hotel_rooms_lv_adapter, null);
            // Holder field names differ from the view ids they hold: addressView holds minPriceTv,
            // distanceView holds oriPriceTv, priceView holds prodTypeTv and thumbView holds
            // breakfastIv. The ids show what each view displays.
            this.holder = new RoomViewHolder(this);
            this.holder.nameView = (TextView) convertView.findViewById(R.id.roomNameTv);
            this.holder.thumbView = (ImageView) convertView.findViewById(R.id.breakfastIv);
            this.holder.priceView = (TextView) convertView.findViewById(R.id.prodTypeTv);
            this.holder.addressView = (TextView) convertView.findViewById(R.id.minPriceTv);
            this.holder.distanceView = (TextView) convertView.findViewById(R.id.oriPriceTv);
            this.holder.detailView = (TextView) convertView.findViewById(R.id.descTv);
            this.holder.bookButton = (Button) convertView.findViewById(R.id.bookBtn);
            this.holder.imageView = (LoadingImgView) convertView.findViewById(R.id.liv);
            this.holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            this.holder.roomGrid = (UnTouchableGridView) convertView.findViewById(R.id.featureGv);
            this.holder.tagView = (TextView) convertView.findViewById(R.id.infoTv);
            this.holder.detailLayout = (ViewGroup) convertView.findViewById(R.id.detailLay);
            convertView.setTag(this.holder);
        } else {
            this.holder = (RoomViewHolder) convertView.getTag();
        }

        // Only the row whose position equals selectedRoomIndex is expanded. With index 0, binding
        // row 0 stores its detail layout on the page, and every other row is collapsed.
        this.holder.detailLayout.setVisibility(position == this.parent.selectedRoomIndex ? View.VISIBLE : View.GONE);
        if (position == this.parent.selectedRoomIndex) {
            this.parent.selectedDetailLay = this.holder.detailLayout;
        }

        // Replaced on every bind, because a recycled view may now show a different position.
        this.holder.imageView.setCallback(new RoomImageLoadListener(this, convertView));

        convertView.setOnClickListener(new RoomToggleListener(this, convertView, position));

        Object obj = this.items.get(position);
        if (obj instanceof HotelRoom) {
            final HotelRoom products = (HotelRoom) obj;
            this.holder.nameView.setText(products.getTypeName());
            // Breakfast type 1 shows the single icon and type 2 the double icon; any other value
            // hides the icon.
            if (products.getBreakfastType() == 1) {
                this.holder.thumbView.setImageResource(R.drawable.breakfast_single);
                this.holder.thumbView.setVisibility(View.VISIBLE);
            } else if (products.getBreakfastType() == 2) {
                this.holder.thumbView.setImageResource(R.drawable.breakfast_double);
                this.holder.thumbView.setVisibility(View.VISIBLE);
            } else {
                this.holder.thumbView.setVisibility(View.GONE);
            }


            // Uses the first-day price, or 0 when there are no prices. The cast to int drops the
            // fraction, so 299.5 shows as 299.
            float price = products.getPrices() != null ? products.getPrices().getFirstDayPrice() : 0;
            this.holder.addressView.setText("" + (int) price);
            this.holder.detailView.setText(products.getDesc());
            // Product type "2" shows the special-offer label; otherwise the label is hidden.
            if ("2".equals(products.getProductType())) {
                this.holder.priceView.setText("今夜特价");
                this.holder.priceView.setVisibility(View.VISIBLE);
            } else {
                this.holder.priceView.setVisibility(View.GONE);
            }

            // The original-price view is shown only for group-buy offers.
            this.holder.distanceView.setVisibility(View.GONE);

            // An available value of "1" gets the bookable text and background, and anything else
            // gets the full-house style. The booking listener below is attached in both cases.
            if ("1".equals(products.getAvailable())) {
                this.holder.bookButton.setText("预订");
                this.holder.bookButton.setBackgroundResource(R.drawable.round_corner_selector);
            } else {
                this.holder.bookButton.setText("满房");
                this.holder.bookButton.setBackgroundResource(R.drawable.no_bookable_bg);
            }
            this.holder.bookButton.setOnClickListener(new RoomBookClickListener(this, products));

            // A null, empty or whitespace-only picture URL hides the image; otherwise the URL is
            // loaded with the bed drawable passed along.
            if (products.getRoomPic() != null && !products.getRoomPic().trim().equals("")) {
                this.holder.imageView.load(products.getRoomPic(), R.drawable.bed, 0);
                this.holder.imageView.setVisibility(View.VISIBLE);
            } else {
                this.holder.imageView.setVisibility(View.GONE);
            }

            this.holder.tagView.setVisibility(View.GONE);

            this.holder.roomGrid.setVisibility(View.VISIBLE);

            List<AmenityInfo> addList = products.getAddList();

            // Each bind creates a new features adapter, filled from this room's add list.
            RoomFeaturesAdapter featuresAdapter = new RoomFeaturesAdapter(this.parent, this.context);
            featuresAdapter.features.addAll(addList);

            // Two columns when getRoomPic() is non-null, three otherwise. RoomImageLoadListener
            // sets three once the image load completes.
            this.holder.roomGrid.setNumColumns(products.getRoomPic() != null ? 2 : 3);
            this.holder.roomGrid.setAdapter(featuresAdapter);
        } else if (obj instanceof GrouponRoom) {
            final GrouponRoom product = (GrouponRoom) obj;
            // An offer shows a fixed name and label, its sale price in the price slot and its show
            // price in the original-price slot, both cut to whole numbers.
            this.holder.nameView.setText(R.string.groupon_room);
            this.holder.addressView.setText("" + (int) product.getSalePrice());
            this.holder.thumbView.setVisibility(View.GONE);
            this.holder.priceView.setText(R.string.groupon);
            this.holder.priceView.setVisibility(View.VISIBLE);

            this.holder.distanceView.setText("" + (int) product.getShowPrice());
            this.holder.distanceView.setVisibility(View.VISIBLE);

            // Cleared so that a recycled row does not keep a room's description.
            this.holder.detailView.setText(null);

            // Offers always get the bookable text and background.
            this.holder.bookButton.setText("预订");
            this.holder.bookButton.setBackgroundResource(R.drawable.round_corner_selector);
            this.holder.bookButton.setOnClickListener(new GrouponBookClickListener(this, product));

            if (product.getPhotoUrl() != null && !product.getPhotoUrl().trim().equals("")) {
                this.holder.imageView.load(product.getPhotoUrl(), R.drawable.bed, 0);
                this.holder.imageView.setVisibility(View.VISIBLE);
            } else {
                this.holder.imageView.setVisibility(View.GONE);
            }

            // Offers have no feature grid; their title appears in the info text instead, which
            // rooms hide.
            this.holder.roomGrid.setVisibility(View.GONE);

            this.holder.tagView.setVisibility(View.VISIBLE);
            this.holder.tagView.setText(product.getTitle());
        }

        return convertView;
    }

}
