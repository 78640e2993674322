/*
 * Adapter that supplies picture URLs to the page's image pager. bindHotel clears and refills its
 * list. Each position gets a LoadingImgView that loads that position's URL.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.peltemex.view.LoadingImgView;

import java.util.ArrayList;
import java.util.List;

final class HotelImagesAdapter extends BaseAdapter {
    final HotelDetailsPageView parent;
    private Context context;

    /**
     * Package-visible because HotelDetailsPageView.bindHotel changes it directly before setting
     * the adapter again.
     */
    List<String> images;

    public HotelImagesAdapter(HotelDetailsPageView parent, Context context) {
        this.parent = parent;
        this.context = context;
        images = new ArrayList<String>();
    }

    @Override
    public final int getCount() {
        return images.size();
    }

    @Override
    public final Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
          // A new image view is created only when no recycled view is passed in; a recycled view
          // is reused and loaded with the URL for the new position.
          convertView = new LoadingImgView(context, null);
      }

      LoadingImgView liv = (LoadingImgView) convertView;
      // Each image shows its loading progress, and a failure text when it cannot be loaded.
      liv.load(images.get(position), 0, 0);

      return convertView;
    }

}
