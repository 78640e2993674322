/*
 * Supplies the rows of HotelsActivity's hotel list from the hotels list. Each row is a
 * hotel_list_adapter layout wrapped in a HoriSlipLinearLayout, and that wrapper's tag holds a
 * HotelViewHolder so recycled rows skip the view lookups. Every getView call fills the row from
 * the Hotel at that position and attaches a fresh HotelSlipListener bound to the position and the
 * row background.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.Hotel;
import com.peltemex.view.HoriSlipLinearLayout;
import com.peltemex.view.LoadingImgView;
import com.peltemex.view.RateImgView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

final class HotelListAdapter extends BaseAdapter {

    final HotelsActivity activity;

    Context context;

    /**
     * The list on display. getCount, getItem and getView all read from it, so any change to it
     * must be followed by notifyDataSetChanged.
     */
    List<Hotel> hotels;

    List<Hotel> allHotels;

    /**
     * One decimal place; for example, 1.26 shows as 1.3 and 3 shows as 3.0.
     */
    private DecimalFormat distanceFormat;

    public HotelListAdapter(HotelsActivity activity, Context context) {
        this.activity = activity;

        this.context = context;

        hotels = new ArrayList<Hotel>();
        allHotels = new ArrayList<Hotel>();
        distanceFormat = new DecimalFormat("0.0");
    }

    @Override
    public final int getCount() {
        return hotels.size();
    }

    @Override
    public final Object getItem(int position) {
        return hotels.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so ids do not stay attached to a hotel when the list
        // changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        HotelViewHolder h;

        // A null convertView means there is no recycled row, so a new one is built. Otherwise the
        // holder is read back from the tag set below.
        if (v == null) {
            h = new HotelViewHolder(this);

            // Inflated without a parent because it is added to the slip layout below, not to the
            // list.
            View mainView = LayoutInflater.from(context).inflate(
                    R.layout.hotel_list_adapter, null);

            h.nameView = (TextView)mainView.findViewById(R.id.nameTv);

            h.pointView = (TextView)mainView.findViewById(R.id.pointTv);
            // 数字字体加粗
            h.pointView.setTypeface(Typeface.DEFAULT_BOLD);

            h.minPriceView = (TextView)mainView.findViewById(R.id.minPriceTv);
            // 数字字体加粗
            h.minPriceView.setTypeface(Typeface.DEFAULT_BOLD);

            h.oriPriceIcon = (ImageView)mainView.findViewById(R.id.oriPriceIv);
            h.oriPriceView = (TextView)mainView.findViewById(R.id.oriPriceTv);

            h.distanceView = (TextView)mainView.findViewById(R.id.distanceTv);
            // 数字字体加粗
            h.distanceView.setTypeface(Typeface.DEFAULT_BOLD);

            h.recommendView = (TextView)mainView.findViewById(R.id.recommendTv);
            h.noRoomView = (TextView)mainView.findViewById(R.id.noRoomTv);

            h.picView = (LoadingImgView)mainView.findViewById(R.id.picLiv);
            h.picView.setScaleType(ImageView.ScaleType.FIT_XY);

            h.rateView = (RateImgView)mainView.findViewById(R.id.rateView);

            h.rateView.setImageResources(R.drawable.stars_golden,
                                         R.drawable.stars_gray, 5);

            h.typeView = (TextView)mainView.findViewById(R.id.typeTv);

            HoriSlipLinearLayout sll = new HoriSlipLinearLayout(context, null);
            sll.addView(mainView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The holder goes on the outer slip layout, because that is the view returned and
            // later handed back as convertView.
            sll.setTag(h);

            v = sll;
        } else {
            h = (HotelViewHolder)v.getTag();
        }

        HoriSlipLinearLayout sll = (HoriSlipLinearLayout)v;

        // The background is reset on every bind, which replaces whatever background a reused row
        // had before.
        View bgView = sll.findViewById(R.id.bgLay);
        bgView.setBackgroundResource(R.drawable.wave_white);

        // A new listener is attached on every bind because a reused row can now stand for a
        // different position.
        sll.setListener(new HotelSlipListener(this, position, bgView));

        Hotel hotel = hotels.get(position);

        String nameStr;

        // Names are trimmed, and a missing name leaves the text view empty.
        if (hotel.getName() == null) {
            nameStr = null;
        } else {
            nameStr = hotel.getName().trim();
        }

        h.nameView.setText(nameStr);

        ViewGroup llPoint = (ViewGroup)h.pointView.getParent();

        // A point of exactly 0 counts as no rating and hides the whole container around the point
        // text, not just the number.
        if (hotel.getPoint() != 0.0F) {
            h.pointView.setText(hotel.getPoint() + "");
            llPoint.setVisibility(View.VISIBLE);
        } else {
            llPoint.setVisibility(View.GONE);
        }

        // Prices are cast to int, which drops the fraction; for example, 299.9 shows as 299.
        h.minPriceView.setText(((int)hotel.getMinPrice()) + "");
        h.oriPriceView.setText(((int)hotel.getOriginPrice()) + "");

        h.distanceView.setText(distanceFormat.format(hotel.getDistance()));

        String miniPicUrl = null;

        if (hotel.getHotelImg() != null) {
            miniPicUrl = hotel.getHotelImg().getMini();
        }

        // A hotel without an image record passes a null URL. The loading_pic drawable is given for
        // both image arguments.
        h.picView.load(miniPicUrl, R.drawable.loading_pic, R.drawable.loading_pic);

        h.rateView.setRate(hotel.getStar());

        // Only a recommend value of exactly 1 shows the tag.
        h.recommendView.setVisibility(
                (hotel.getRecommend() == 1) ? View.VISIBLE : View.GONE);

        // Product types 2 and 3 show the type label, the original price icon and the original
        // price, and always hide the no-room text. The second setVisibility call decides the
        // label's visibility, so the label appears only when bookable is 1.
        if ("2".equals(hotel.getProductType())) {
            h.typeView.setText(R.string.last_minute_tonight);
            h.typeView.setVisibility(View.VISIBLE);
            h.typeView.setVisibility((hotel.getBookable() == 1) ? View.VISIBLE : View.GONE);
            h.oriPriceIcon.setVisibility(View.VISIBLE);
            h.oriPriceView.setVisibility(View.VISIBLE);
            h.noRoomView.setVisibility(View.GONE);
        } else if ("3".equals(hotel.getProductType())) {
            h.typeView.setText(R.string.groupon);
            h.typeView.setVisibility(View.VISIBLE);
            h.typeView.setVisibility((hotel.getBookable() == 1) ? View.VISIBLE : View.GONE);
            h.oriPriceIcon.setVisibility(View.VISIBLE);
            h.oriPriceView.setVisibility(View.VISIBLE);
            h.noRoomView.setVisibility(View.GONE);
        } else {
            h.typeView.setVisibility(View.GONE);
            h.oriPriceIcon.setVisibility(View.GONE);
            h.oriPriceView.setVisibility(View.GONE);
            h.noRoomView.setVisibility((hotel.getBookable() == 1) ? View.GONE : View.VISIBLE);
        }

        return v;
    }

}
