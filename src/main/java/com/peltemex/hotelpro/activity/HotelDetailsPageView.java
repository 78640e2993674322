/*
 * Builds one page of the hotel details pager: a header with pictures, amenities, rating and dates,
 * above a list of room and group-buy rows. The constructor inflates the layout once, finds the
 * child views and wires a small listener object to each control. Each listener keeps this page and
 * reads its package-visible fields when it fires. bindHotel then fills the views from a Hotel, and
 * it runs again when a brief hotel is replaced by its detail-loaded version. The rooms, features
 * and images adapters read activity, selectedRoomIndex and selectedDetailLay back through this
 * page.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.Amenity;
import com.peltemex.hotelpro.api.types.GrouponRoom;
import com.peltemex.hotelpro.api.types.Hotel;
import com.peltemex.hotelpro.api.types.HotelRoom;
import com.peltemex.view.ChoiceView;
import com.peltemex.view.ChoicesView;
import com.peltemex.view.PagesView;
import com.peltemex.view.RateImgView;
import com.peltemex.view.SlipLinearLayout;
import com.peltemex.view.TwoDatesCountView;
import com.peltemex.view.VertiTouchListView;

import java.util.List;

public final class HotelDetailsPageView extends LinearLayout {

    /**
     * Owning activity. It supplies the check-in and check-out times and the package name, and it
     * starts the screens opened from this page.
     */
    final HotelDetailsActivity activity;
    /**
     * Hotel stored by the last bindHotel call; it stays null until the first bind, and click
     * listeners read it at click time.
     */
    Hotel hotel;

    TextView nameTv;
    RateImgView starRv;
    RateImgView pointsView;
    TextView pointsTv;
    TextView commentNumTv;
    VertiTouchListView roomsLv;
    HotelRoomsAdapter roomsAdapter;

    TwoDatesCountView twoDatesView;
    TextView roomsFooterTv;
    private ViewGroup amensLay;
    ImageButton amensBtn;
    SlipLinearLayout amensLine;
    ChoicesView amensCv;
    /**
     * Dot indicator for the picture pager; bindHotel gives it at most six icon pairs.
     */
    ChoiceView imgPagesNumView;
    PagesView imgPagesView;
    ViewGroup picFrame;

    RelativeLayout commentLay;

    /**
     * Position in the rooms adapter's items whose detail section is expanded. It is -1 before the
     * first bind, and every bind sets it to 0.
     */
    int selectedRoomIndex = -1;
    /**
     * Detail layout of the expanded row, stored by HotelRoomsAdapter.getView when it binds that
     * row.
     */
    View selectedDetailLay;

    HotelImagesAdapter imagesAdapter;

    private ImageButton backBtn;
    private ImageButton mapBtn;

    public HotelDetailsPageView(HotelDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;

        // Inflated without a root, so the layout parameters come from addView below, which sets
        // both dimensions to MATCH_PARENT.
        View pageView = LayoutInflater.from(context).inflate(R.layout.hotel_details_page_adapter, null);
        addView(pageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        backBtn = (ImageButton) pageView.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new BackClickListener(this));

        mapBtn = (ImageButton) pageView.findViewById(R.id.mapBtn);
        mapBtn.setOnClickListener(new MapClickListener(this));

        nameTv = (TextView) pageView.findViewById(R.id.nameTv);

        starRv = (RateImgView) pageView.findViewById(R.id.starRv);
        starRv.setImageResources(R.drawable.stars_golden, R.drawable.stars_gray, 5);

        roomsLv = (VertiTouchListView) pageView.findViewById(R.id.roomsLv);
        // A cache color hint of 0 (transparent) stops Android from drawing a solid background
        // behind the rows while the list scrolls.
        roomsLv.setCacheColorHint(0);
        roomsLv.setSelector(R.drawable.transparent_shape);

        View lvHeadView = LayoutInflater.from(context).inflate(R.layout.hotel_details_lv_header, null);
        // The header scrolls together with the room rows. Android versions before 4.4 require
        // headers and footers to be added before setAdapter, which bindHotel calls later.
        roomsLv.addHeaderView(lvHeadView);

        roomsFooterTv = (TextView) LayoutInflater.from(context).inflate(
                R.layout.rooms_lv_footer_tv, null);
        roomsLv.addFooterView(roomsFooterTv);


        picFrame = (ViewGroup) lvHeadView.findViewById(R.id.picFrame);
        imgPagesView = (PagesView) lvHeadView.findViewById(R.id.imgPagesView);
        imgPagesView.setOnPageChangeListener(new PagesChangeListener(this));

        imgPagesNumView = (ChoiceView) lvHeadView.findViewById(R.id.imgPagesNumView);
        imagesAdapter = new HotelImagesAdapter(this, context);

        amensLay = (ViewGroup) lvHeadView.findViewById(R.id.amensLay);
        amensBtn = (ImageButton) lvHeadView.findViewById(R.id.amensBtn);
        amensLine = (SlipLinearLayout) lvHeadView.findViewById(R.id.amensLine);
        amensCv = (ChoicesView) lvHeadView.findViewById(R.id.amensCv);

        amensBtn.setOnClickListener(new AmenitiesButtonListener(this));

        amensLay.setOnTouchListener(new AmenitiesTouchListener(this));

        amensLine.setEdgeListener(new AmenitiesSlipListener(this));

        commentLay = (RelativeLayout) lvHeadView.findViewById(R.id.commentLay);
        commentLay.setOnClickListener(new CommentsClickListener(this));

        pointsView = (RateImgView) lvHeadView.findViewById(R.id.pointsView);
        pointsView.setImageResources(R.drawable.points_big_on, R.drawable.points_big_off, 5);

        pointsTv = (TextView) lvHeadView.findViewById(R.id.pointsTv);
        pointsTv.setTypeface(Typeface.DEFAULT_BOLD);

        commentNumTv = (TextView) lvHeadView.findViewById(R.id.commentNumTv);
        commentNumTv.setTypeface(Typeface.DEFAULT_BOLD);

        LinearLayout twoDatesLay = (LinearLayout) lvHeadView.findViewById(R.id.twoDatesLay);
        // Created in code and placed inside the twoDatesLay placeholder from the header layout.
        twoDatesView = new TwoDatesCountView(context, null);
        twoDatesLay.addView(twoDatesView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        twoDatesView.setOnClickListener(new DatesClickListener(this));
    }

    // 仅在酒店不同或尚未加载详情时刷新页面
    static void bindHotel(HotelDetailsPageView pageView, Hotel hotel) {
        // Example: with brief hotel A bound, detail A arrives and is bound. With detail A bound,
        // another A is skipped, while hotel B is always bound. A hotel without an id is never
        // bound.
        if (hotel != null && hotel.getHotelId() != null
                && (pageView.hotel == null || !hotel.getHotelId().equals(pageView.hotel.getHotelId())
                        || !pageView.hotel.isDetail())) {
            pageView.hotel = hotel;
            // The name is trimmed before display; a null name stays null.
            String name = hotel.getName() != null ? hotel.getName().trim() : null;
            pageView.nameTv.setText(name);
            pageView.starRv.setRate(hotel.getStar());

            // The images list belongs to the adapter and is reused across binds, so it is cleared
            // first to keep the previous hotel's pictures from remaining.
            pageView.imagesAdapter.images.clear();
            if (hotel.getImgList() != null && hotel.getImgList().size() > 0) {
                pageView.imagesAdapter.images.addAll(hotel.getImgList());
                // 页码指示最多显示6个
                int count = hotel.getImgList().size();
                if (count > 6) {
                    count = 6;
                }
                // One on/off icon pair per dot. For example, 9 images give 6 dots and 3 images
                // give 3.
                int[] onRes = new int[count];
                int[] offRes = new int[count];
                for (int i = 0; i < count; i++) {
                    onRes[i] = R.drawable.small_circle_on;
                    offRes[i] = R.drawable.small_circle_off;
                }
                pageView.imgPagesNumView.setVisibility(View.VISIBLE);
                pageView.imgPagesNumView.setIcons(onRes, offRes);
            } else {
                pageView.imgPagesNumView.setVisibility(View.GONE);
            }
            pageView.imgPagesView.setAdapter(pageView.imagesAdapter);

            // Amenity icons appear only for a detail hotel with at least one label; otherwise both
            // the row and the button are hidden.
            if (hotel.isDetail() && hotel.getAmenities() != null && hotel.getAmenities().getLabels() != null
                    && hotel.getAmenities().getLabels().size() > 0) {
                List<Amenity> labels = hotel.getAmenities().getLabels();
                String[] names = new String[labels.size()];
                // Left all false, because a new boolean array starts with every element false.
                boolean[] states = new boolean[names.length];
                int[] onRes = new int[names.length];
                int[] offRes = new int[names.length];
                for (int i = 0; i < names.length; i++) {
                    names[i] = labels.get(i).getName();
                    // The icon is found by its name, amen_<id>_on, in this package; for example,
                    // id 5 looks up drawable/amen_5_on. If the drawable is missing, getIdentifier
                    // returns 0, which is logged and replaced with the transparent shape so the
                    // slot stays blank.
                    String resName = pageView.activity.getPackageName() + ":drawable/amen_"
                            + labels.get(i).getId() + "_on";
                    onRes[i] = pageView.getResources().getIdentifier(resName, null, null);
                    if (onRes[i] == 0) {
                        Log.e("HotelDetailsActivity", "sourceOnName=" + resName);
                    }
                    onRes[i] = onRes[i] == 0 ? R.drawable.transparent_shape : onRes[i];
                    offRes[i] = R.drawable.transparent_shape;
                }
                // Sizes are in dp and converted to pixels. For example, at density 2.0 each icon
                // is 70 by 70 px and each label cell is 120 px wide with wrap-content height (-2).
                float density = pageView.getResources().getDisplayMetrics().density;
                pageView.amensCv.build(-2, names, states, onRes, onRes, offRes, offRes, 12.0F,
                        -9402730, -9402730, false,
                        new LinearLayout.LayoutParams((int) (35.0F * density), (int) (35.0F * density)),
                        new LinearLayout.LayoutParams((int) (density * 60.0F), -2), 0.0F);
                // The button shows the first amenity's icon; this branch requires at least one
                // label, so onRes[0] exists.
                pageView.amensBtn.setBackgroundResource(onRes[0]);
                pageView.amensBtn.setVisibility(View.VISIBLE);
                pageView.amensLine.setVisibility(View.VISIBLE);
                pageView.amensLine.setDirectionLeft();
            } else {
                pageView.amensBtn.setVisibility(View.GONE);
                pageView.amensLine.setVisibility(View.GONE);
            }

            // A hotel with zero reviews hides the whole comment block; otherwise the rating is
            // shown both as images and as text next to the review count.
            if (hotel.getReviews() == 0) {
                pageView.commentLay.setVisibility(View.GONE);
            } else {
                pageView.commentLay.setVisibility(View.VISIBLE);
                pageView.pointsView.setRate(hotel.getRating());
                pageView.pointsTv.setText("" + hotel.getRating());
                pageView.commentNumTv.setText("" + hotel.getReviews());
            }

            pageView.twoDatesView.setDates(pageView.activity.checkInMillis, pageView.activity.checkOutMillis);
            // Every bind expands the first row of the new list.
            pageView.selectedRoomIndex = 0;

            List<HotelRoom> rooms = null;
            List<GrouponRoom> groupons = null;
            // The room lists sit several levels deep in the products object. If any level is
            // missing, both lists stay null and the room list shows only its footer.
            if (hotel.getProducts() != null && hotel.getProducts().getHotel() != null
                    && hotel.getProducts().getHotel().getProducts() != null) {
                rooms = hotel.getProducts().getHotel().getProducts().getRooms();
                groupons = hotel.getProducts().getHotel().getProducts().getGroupons();
            }
            // A new adapter on every bind. Rooms are added before group-buy offers, so with 3
            // rooms and 2 offers, positions 0 to 2 are rooms and 3 to 4 are offers.
            pageView.roomsAdapter = new HotelRoomsAdapter(pageView, pageView.activity);
            if (rooms != null) {
                pageView.roomsAdapter.items.addAll(rooms);
            }
            if (groupons != null) {
                pageView.roomsAdapter.items.addAll(groupons);
            }
            pageView.roomsLv.setAdapter(pageView.roomsAdapter);

            // An empty list for a detail hotel shows one footer message. A brief hotel, or any
            // hotel that has rows, shows the other.
            if (pageView.roomsAdapter.getCount() == 0 && hotel.isDetail()) {
                pageView.roomsFooterTv.setText("\u6682\u65f6\u672a\u83b7\u53d6\u5230\u623f\u578b\u4fe1\u606f\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            } else {
                pageView.roomsFooterTv.setText("\u6ce8\uff1a\u6240\u6709\u7684\u623f\u95f4\u90fd\u662f\u5b9e\u65f6\u623f\u6001");
            }
        }
    }

}
