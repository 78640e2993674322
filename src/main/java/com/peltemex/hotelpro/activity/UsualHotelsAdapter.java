/*
 * Lists the hotels of a UsualHotelsActivity. Each row is wrapped in a HoriTouchLinearLayout so
 * swipes reach HotelItemSwipeListener, and the delete button reaches DeleteHotelClickListener.
 * Rows are inflated once and their child views cached in a HotelItemViewHolder stored as the tag.
 * Every bind sets fresh listeners, because a recycled row may now show another position.
 * openedSlipLayout is the one delete panel open across all rows, and both listeners read and clear
 * it.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.Hotel;
import com.peltemex.view.HoriTouchLinearLayout;
import com.peltemex.view.LoadingImgView;
import com.peltemex.view.RateImgView;
import com.peltemex.view.SlipLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

final class UsualHotelsAdapter extends BaseAdapter {
    /**
     * Null when no row's delete panel is open. HotelItemSwipeListener sets it when it slips a
     * panel open.
     */
    SlipLinearLayout openedSlipLayout;

    // 闭包
    final UsualHotelsActivity owner;

    Context context;

    /**
     * Starts empty, so the list shows no rows until hotels are added. Positions passed to the
     * listeners index into this list.
     */
    List<Hotel> hotels;

    public UsualHotelsAdapter(UsualHotelsActivity activity, Context context) {
        super();
        this.owner = activity;
        this.context = context;
        this.hotels = new ArrayList<Hotel>();
    }

    public int getCount() {
        return hotels.size();
    }

    public Object getItem(int position) {
        return hotels.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        HotelItemViewHolder holder;
        if (view == null) {
            holder = new HotelItemViewHolder(this, (byte) 0);
            
            View viewUI = LayoutInflater.from(context).inflate(R.layout.usual_hotel_list_adapter, null);
            holder.titleView = (TextView) viewUI.findViewById(R.id.nameTv);
            holder.priceView = (TextView) viewUI.findViewById(R.id.pointTv);
            holder.priceView.setTypeface(Typeface.DEFAULT_BOLD);
            holder.addressView = (TextView) viewUI.findViewById(R.id.minPriceTv);
            holder.addressView.setTypeface(Typeface.DEFAULT_BOLD);
            holder.thumbView = (ImageView) viewUI.findViewById(R.id.oriPriceIv);
            holder.starView = (TextView) viewUI.findViewById(R.id.oriPriceTv);
            holder.distanceView = (TextView) viewUI.findViewById(R.id.distanceTv);
            holder.distanceView.setTypeface(Typeface.DEFAULT_BOLD);
            holder.actionButton = (Button) viewUI.findViewById(R.id.deleBtn);
            holder.slipLayout = (SlipLinearLayout) viewUI.findViewById(R.id.deleLay);
            holder.slipLayout.setDirectionLeft();
            holder.loadingImage = (LoadingImgView) viewUI.findViewById(R.id.picLiv);
            holder.loadingImage.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.rateImage = (RateImgView) viewUI.findViewById(R.id.rateView);
            holder.tagView = (TextView) viewUI.findViewById(R.id.typeTv);
            
            // 滑动Layout
            HoriTouchLinearLayout hotelLayout = new HoriTouchLinearLayout(context, null);
            view = hotelLayout;
            // The inflated row fills the swipe layout's width and keeps its own height.
            hotelLayout.addView(viewUI, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            
            view.setTag(holder);
        } else {
            holder = (HotelItemViewHolder) view.getTag();
        }
        
        Hotel hotel = hotels.get(position);
        // Every view returned here was built above as a HoriTouchLinearLayout, so this cast holds
        // for recycled views too.
        HoriTouchLinearLayout hotelLayout = (HoriTouchLinearLayout) view;
        View bgLayout = hotelLayout.findViewById(R.id.bgLay);
        // The background is reset because HotelItemSwipeListener may have left the blue one on a
        // recycled row.
        bgLayout.setBackgroundResource(R.drawable.white_gradient_opaque);
        hotelLayout.setListener(new HotelItemSwipeListener(this, bgLayout, hotelLayout, position));
        holder.actionButton.setOnClickListener(new DeleteHotelClickListener(this, position, hotel));

        holder.titleView.setText(hotel.getName() == null ? null : hotel.getName().trim());
        ViewGroup layout_price = (ViewGroup) holder.priceView.getParent();
        // A point of exactly 0 hides the whole parent layout of the point text instead of showing
        // 0.0.
        if(hotel.getPoint() != 0.0f){
        	holder.priceView.setText(hotel.getPoint()+"");
        	layout_price.setVisibility(View.VISIBLE);
        }else{
        	layout_price.setVisibility(View.GONE);
        }
        // Prices are cast to int, which drops the fraction, so 199.9 shows as 199.
        holder.addressView.setText("" + (int)hotel.getMinPrice());
        holder.starView.setText("" + (int)hotel.getOriginPrice());
        // Distance always shows one decimal place, so 3.456 becomes 3.5 and 3 becomes 3.0.
        holder.distanceView.setText(new DecimalFormat("0.0").format(hotel.getDistance()));
        // A hotel without an image passes null as the address, and the loading picture is given
        // for both of the other drawable arguments.
        holder.loadingImage.load(hotel.getHotelImg() != null ? hotel.getHotelImg().getMini() : null, R.drawable.loading_pic, R.drawable.loading_pic);
        holder.rateImage.setRate(hotel.getStar());
        
        // Product types 2 and 3 show a tag text, the image view and the original price, but show
        // the tag only when bookable is 1. Any other type hides all three. Every branch sets them
        // because rows are recycled.
        if("2".equals(hotel.getProductType())) {
            holder.tagView.setText(R.string.last_minute_tonight);
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setVisibility(hotel.getBookable() == 1 ? View.VISIBLE : View.GONE);
            holder.thumbView.setVisibility(View.VISIBLE);
            holder.starView.setVisibility(View.VISIBLE);
        }else
        if("3".equals(hotel.getProductType())) {
            holder.tagView.setText(R.string.groupon);
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setVisibility(hotel.getBookable() == 1 ? View.VISIBLE : View.GONE);
            holder.thumbView.setVisibility(View.VISIBLE);
            holder.starView.setVisibility(View.VISIBLE);
        }else {
            holder.tagView.setVisibility(View.GONE);
            holder.thumbView.setVisibility(View.GONE);
            holder.starView.setVisibility(View.GONE);
        }
        
        return view;
    }
}
