/*
 * Background job that loads data for one position of a preload task's shared hotel list. In
 * loadDetail mode it fetches room products onto the existing hotel. Otherwise, for a hotel still
 * in brief form, it fetches the full detail and its products and puts the result in the list slot.
 * A job fetches only when adding the id to the activity's hotelIds succeeds, and it removes the id
 * afterwards. Every run counts the owner's latch down once, whether it fetched, skipped or failed.
 */
package com.peltemex.hotelpro.activity;

import android.util.Log;

import com.peltemex.hotelpro.api.types.Hotel;

final class HotelDetailLoadTask implements Runnable {
    final HotelDetailsPreloadTask owner;

    private final int position;
    private final String checkInDate;
    private final String checkOutDate;

    HotelDetailLoadTask(HotelDetailsPreloadTask owner, int position,
            String checkInDate, String checkOutDate) {
        this.owner = owner;
        this.position = position;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
    }

    @Override
    public final void run() {
        Hotel hotel = (Hotel) owner.hotels.get(position);
        // Only the load that claimed the hotel's id releases it.
        boolean claimed = false;

        try {
            if (owner.loadDetail) {
                // 加载房间类型列表
                claimed = owner.activity.hotelIds.add(hotel.getHotelId());
                if (claimed) {
                    hotel.setProducts(owner.activity.app.getApiClient().getHotelProducts(hotel.getHotelId(),
                            checkInDate, checkOutDate));
                }
            } else if (!hotel.isDetail() && (claimed = owner.activity.hotelIds.add(hotel.getHotelId()))) {
                // 加载酒店详情
                Hotel hotelDetail = owner.activity.app.getApiClient().getHotelDetail(
                        hotel.getHotelId(), checkInDate, checkOutDate).getHotel();

                // When the response carries no hotel, the brief entry stays in the list unchanged.
                if (hotelDetail != null) {
                    hotelDetail.setDetail(true);
                    hotelDetail.setName(hotelDetail.getHotelName());
                    // 沿用列表中的价格
                    hotelDetail.setMinPrice(hotel.getMinPrice());
                    hotelDetail.setOriginPrice(hotel.getOriginPrice());
                    // 酒店价格
                    hotelDetail.setProducts(owner.activity.app.getApiClient().getHotelProducts(
                            hotelDetail.getHotelId(), checkInDate, checkOutDate));
                    // 替换酒店列表中的简略信息
                    owner.hotels.set(position, hotelDetail);
                }
            }
        } catch (Exception e) {
            Log.e("HotelDetailsActivity", "Runnable", e);

            // Only a failure for the page currently on screen is stored in owner.error; failures
            // at neighbouring preloaded positions are only logged.
            if (position == owner.activity.pagesView.getCurrentPage()) {
                owner.error = e;
            }
        } finally {
            if (claimed) {
                owner.activity.hotelIds.remove(hotel.getHotelId());
            }
            // Counted down in finally, so the latch still reaches zero when a fetch throws.
            owner.latch.countDown();
        }
    }

}
