/*
 * Builds the room booking form: onCreate reads the room, hotel and stay dates from the launching
 * intent and fills the contact, guest and card fields. Each field takes its value from a saved
 * draft first, then from the last booking, then from the account. Every control is wired to a
 * listener that receives this activity. Static helpers turn a yyyy-MM-dd day into default arrival
 * and departure instants and display strings. Typed guest names become tag views laid out row by
 * row inside roomPersonsLayout, and saveUnfinishedForm writes the draft back when the user presses
 * back.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.HotelRoom;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.util.AppUtils;
import com.peltemex.view.CreditcardInputView;
import com.peltemex.view.IdcardInputView;
import com.peltemex.view.MessageDialogs;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class BookRoomActivity extends Activity {
	static final String TAG = BookRoomActivity.class.getSimpleName();

	/**
	 * 最大住客数
	 */
	static int maxGuests = 10;
	
	int roomIndex = 0;
	String hotelId;
	String hotelName;
	HotelRoom hotelRoom;
	String arriveDate;
	String leaveDate;
	/**
	 * Room total, rounded half-up to two decimals in onCreate; it stays 0 if the price does not
	 * parse.
	 */
	float totalPrice;
	/**
	 * Latest arrival instant, seeded by getLatestArriveMillis and shown as HH:mm; it is also
	 * compared with the guarantee start to decide whether vouchLayout is visible.
	 */
	long latestArriveMillis;

	HotelApp hotelApp;

	LinearLayout roomPersonsLayout;
	AutoCompleteTextView roomPersonsEdit;
	AutoCompleteTextView contactPhoneView;

	EditText cardValidMonthView;
	EditText cardValidYearView;
	EditText cardCodeView;
	CreditcardInputView creditCardView;
	AutoCompleteTextView cardOwnerView;

	IdcardInputView identityCardView;
	int[] selectedPositions = new int[]{-1, -1};
	
    /**
     * Number of rooms shown in roomCountView; it starts at 1.
     */
    int roomCount = 1;
    
    /**
     * Registered for the order-finished broadcast in onCreate and unregistered in onDestroy, so it
     * is live only while the activity exists.
     */
    private BroadcastReceiver orderFinishedReceiver = new FinishOnReceiveReceiver(this);
    /**
     * Comma-joined names used to prefill guest tags: the unfinished draft, else the last booking,
     * else the account user name.
     */
    String guestNames;

	/**
	 * @param dateStr 选中的到店时间（yyyy-MM-dd）
	 * @return 默认到店时间：若当天12:00已过，则为当前时间之后的整点，否则为当天12:00
	 */
	public static long getArriveMillis(String dateStr) {
		long arriveMillis = 0;

		// Null or blank input, or a parse failure, leaves the result at 0.
		if(dateStr != null && !dateStr.trim().equals("")) {
			try {
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date arriveDate = formatter.parse(dateStr + " " + "12:00:00");
				Calendar calendar = Calendar.getInstance();
				// When noon of the chosen day has passed, which is also always true for a past
				// day, now is rounded up to a whole hour at least 30 minutes ahead: 14:20 becomes
				// 15:20 and then 15:00, while 14:40 becomes 16:40 and then 16:00.
				if(arriveDate.before(calendar.getTime())) {
					if(calendar.get(Calendar.MINUTE) > 30) {
						calendar.add(Calendar.HOUR_OF_DAY, 2);
					} else {
						calendar.add(Calendar.HOUR_OF_DAY, 1);
					}
					calendar.set(Calendar.MINUTE, 0);
					calendar.set(Calendar.SECOND, 0);
					calendar.set(Calendar.MILLISECOND, 0);
					arriveMillis = calendar.getTimeInMillis();
				} else {
					// Otherwise the default is noon of the chosen day; the seconds are already
					// zero from the parsed string.
					calendar.setTime(arriveDate);
					calendar.set(Calendar.MILLISECOND, 0);

					arriveMillis = calendar.getTimeInMillis();
				}
			} catch (ParseException e) {
				Log.e(TAG, "Exception", e);
			}
		}

		return arriveMillis;
	}
	
	/**
	 * Returns the tag names in row order, with the still-typed text of the input box last; blank
	 * entries are dropped and duplicates are kept.
	 */
	public static List<String> collectGuestNames(LinearLayout roomPersonsLayout, EditText roomPersonsEdit) {
		List<String> guestList = new ArrayList<String>();
		int childCount = roomPersonsLayout.getChildCount();
		
		for(int i = 0; i < childCount; i++) {	// 已添加的住客Tag
			// The cast assumes every child of roomPersonsLayout is a LinearLayout row, as
			// addGuestTag builds them.
			LinearLayout childLayout = (LinearLayout) roomPersonsLayout.getChildAt(i);
			
			if(childLayout != null) {
				int childCount2 = childLayout.getChildCount();
				
				for(int j = 0; j < childCount2; j++) {
					// Every non-EditText child of a row is a guest tag, so the
					// AutoCompleteTextView input box is skipped in whichever row it sits.
					if(childLayout.getChildAt(j) != null && !(childLayout.getChildAt(j) instanceof EditText)) {
						TextView guestTextView = (TextView) childLayout.getChildAt(j);
						
						String guest = guestTextView.getText().toString().trim();
						
						if(!guest.equals("")) {
							guestList.add(guest);
						}
					}
				}
			}
		}
		
		// 下面的这个住客输入框
		String freeNameValue = roomPersonsEdit.getText().toString().trim();
		// Text typed but not yet turned into a tag still counts as a guest.
		if(!freeNameValue.equals("")) {
			guestList.add(freeNameValue);
		}
		
		return guestList;
	}


	/**
	 * 离店时间是当前到店时间的第二天的凌晨6点
	 */
	public static long getLeaveMillis(String dateStr) {
		long leaveMillis = 0;

		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// The day is pinned to 06:00 and then moved one calendar day on, so departure is 06:00
			// the morning after dateStr. A null dateStr becomes the text "null 06:00:00", fails to
			// parse and returns 0.
			Date arriveDate = formatter.parse(dateStr + " " + "06:00:00");
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(arriveDate);
			calendar.add(Calendar.DATE, 1);

			leaveMillis = calendar.getTimeInMillis();
		} catch (ParseException e) {
			Log.e(TAG, "Exception", e);
		}

		return leaveMillis;
	}

	/**
	 * Renders an instant as 24-hour HH:mm in the default time zone; for example, the 20:00 value
	 * from getLatestArriveMillis shows as 20:00.
	 */
	public static String formatTime(long arriveTime) {
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(arriveTime);

		Date arriveDate = calendar.getTime();

		return formatter.format(arriveDate);
	}

	/**
	 * 提前一小时
	 */
	static long hourBefore(long millis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		// Calendar rolls the day over, so 00:30 becomes 23:30 of the day before.
		calendar.add(Calendar.HOUR_OF_DAY, -1);

		return calendar.getTimeInMillis();
	}

	/**
	 * Produces MM月dd, then 周 and a one-character weekday; characters 3 and 4 are the day digits
	 * that onCreate styles. Any failure, including null input, yields an empty string.
	 */
	public static String formatDateWithWeekday(String dateStr) {
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date date = formatter.parse(dateStr);

			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);

			int weekday = calendar.get(Calendar.DAY_OF_WEEK);

			formatter = new SimpleDateFormat("MM月dd");

			StringBuilder buf = new StringBuilder();
			buf.append(formatter.format(date));
			buf.append(" 周");

			if(weekday == Calendar.SUNDAY) {
				buf.append("日");
			} else if(weekday == Calendar.MONDAY) {
				buf.append("一");
			} else if(weekday == Calendar.TUESDAY) {
				buf.append("二");
			} else if(weekday == Calendar.WEDNESDAY) {
				buf.append("三");
			} else if(weekday == Calendar.THURSDAY) {
				buf.append("四");
			} else if(weekday == Calendar.FRIDAY) {
				buf.append("五");
			} else if(weekday == Calendar.SATURDAY) {
				buf.append("六");
			}

			return buf.toString();
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}

		return "";
	}

	/**
	 * 推迟一小时
	 */
	static long hourAfter(long millis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		// This also rolls across midnight, so 23:30 becomes 00:30 of the next day.
		calendar.add(Calendar.HOUR_OF_DAY, 1);

		return calendar.getTimeInMillis();
	}

	/**
	 * 返回最迟到店时间，此时间为当天18:00分之后的整点数
	 * @param dateStr 到店时间
	 */
	private static long getLatestArriveMillis(String dateStr) {
		long latestArriveMillis = 0;

		if(dateStr != null && !dateStr.trim().equals("")) {
			try {
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date arriveDate = formatter.parse(dateStr + " " + "18:00:00");
				Calendar calendar = Calendar.getInstance();
				// Uses the same rounding as getArriveMillis but is anchored at 18:00 and keeps at
				// least 15 minutes of slack: 19:30 gives 20:00 and 19:50 gives 21:00. Before 18:00
				// the result is 18:00 of that day, and blank or unparsable input gives 0.
				if(arriveDate.before(calendar.getTime())) {
					if(calendar.get(Calendar.MINUTE) > 45) {
						calendar.add(Calendar.HOUR_OF_DAY, 2);
					} else {
						calendar.add(Calendar.HOUR_OF_DAY, 1);
					}
					calendar.set(Calendar.MINUTE, 0);
					calendar.set(Calendar.SECOND, 0);
					calendar.set(Calendar.MILLISECOND, 0);
					latestArriveMillis = calendar.getTimeInMillis();
				} else {
					calendar.setTime(arriveDate);
					calendar.set(Calendar.MILLISECOND, 0);

					latestArriveMillis = calendar.getTimeInMillis();
				}
			} catch (Exception e) {
				Log.e(TAG, "Exception", e);
			}
		}

		return latestArriveMillis;
	}
	
	/**
	 * 保存未完成填写的订单信息. The card and identity numbers are not kept.
	 */
	public final void saveUnfinishedForm(LinearLayout guestNameViews, EditText guestNameEdit, EditText phoneView, EditText creditNoView, EditText holderView, EditText validYearView, EditText validMonthView, EditText idCardView) {
		// Guests are saved only when both the tag layout and the input box exist. Names are joined
		// with commas and the trailing comma is removed, so two guests give A,B and no guests give
		// an empty string.
		if(guestNameViews != null && guestNameEdit != null) {
			StringBuilder buf = new StringBuilder();
			
			for(String guest : collectGuestNames(guestNameViews, guestNameEdit)) {
				buf.append(guest);
				buf.append(",");
			}
			
			if(buf.length() > 0) {
				buf.deleteCharAt(buf.length() - 1);
			}
			
			hotelApp.savePreference("UNFINISH_GUEST", buf.toString());
		}
		
		// The remaining fields are trimmed and saved one by one, and each is skipped when its view
		// is null.
		if(phoneView != null) hotelApp.savePreference("UNFINISH_PHONE", phoneView.getText().toString().trim());
		if(holderView != null) hotelApp.savePreference("UNFINISH_HOLDER", holderView.getText().toString().trim());
		if(validYearView != null) hotelApp.savePreference("UNFINISH_VALID_YEAR", validYearView.getText().toString().trim());
		if(validMonthView != null) hotelApp.savePreference("UNFINISH_VALID_MONTH", validMonthView.getText().toString().trim());
	}
	
	/**
	 * @return true表示间数会超出供应商的最大预定间数
	 */
	public final boolean isRoomCountOverVouch(int roomCount) {
		// True only when the supplier sets a positive room limit and roomCount has reached it.
		// With a limit of 3, a count of 3 already returns true while 2 returns false. A limit of 0
		// or any missing link in the chain returns false.
		if(hotelRoom != null && 
				hotelRoom.getVouchSet() != null && 
				hotelRoom.getVouchSet().getRoomCountVouch() != null && 
				hotelRoom.getVouchSet().getRoomCountVouch().getRoomCount() > 0 && 
				roomCount >= hotelRoom.getVouchSet().getRoomCountVouch().getRoomCount()) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * @return true表示当前到店时间已经晚于供应商的担保起始时间
	 */
	public final boolean isAfterArriveStartTime(long arriveEndMillis) {
		// Only rooms whose IsVouch flag is 1 are checked, and arriveStartTime must be a full
		// yyyy-MM-dd HH:mm:ss value. Any failure on the way, such as a missing arrive-time rule or
		// an unparsable string, is swallowed and gives false.
		try {
			if(hotelRoom != null && 
					hotelRoom.getVouchSet() != null && 
					hotelRoom.getVouchSet().getIsVouch() != null && 
					hotelRoom.getVouchSet().getIsVouch().trim().equals("1")) {
				String arriveStartTime = hotelRoom.getVouchSet().getArriveTimeVouch().getArriveStartTime();
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date dateTime = formatter.parse(arriveStartTime);
				
				// The check is strict: an arrival equal to the start time does not count.
				if(new Date(arriveEndMillis).after(dateTime)) {
					return true;
				}
			}
		} catch(Exception e) {}
		
		return false;
	}
	
	/**
	 * 将住客姓名字段拆解为多个标签
	 */
	public final void addGuestTag(LinearLayout roomPersonsLayout, EditText targetRoomPersonEdit) {
		final String name = targetRoomPersonEdit.getText().toString().trim();
		
		// Blank input adds nothing and leaves the box untouched.
		if(!name.equals("")) {
			final TextView roomPersonsView = new TextView(this);
			roomPersonsView.setText(targetRoomPersonEdit.getText().toString().trim());
			roomPersonsView.setTextSize(15);
			roomPersonsView.setPadding(2, 0, 2, 0);
			roomPersonsView.setTextColor(Color.BLACK);
			roomPersonsView.setGravity(Gravity.CENTER);
			roomPersonsView.setBackgroundResource(R.drawable.guest_bg);
			roomPersonsView.setOnClickListener(new GuestSelectListener(this, roomPersonsLayout, roomPersonsView, targetRoomPersonEdit));
			
			LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			viewParams.setMargins(3, 0, 0, 0);
			// Works only on the last row, which must hold the input box as its last child; both
			// the width loop and the insert index below rely on that.
			LinearLayout currLinearLayout = (LinearLayout) roomPersonsLayout.getChildAt(roomPersonsLayout.getChildCount()-1);
			
			// The width estimate is the new tag's text plus every existing child of the row except
			// the final input box; children that have not been laid out yet report a width of 0.
			int visualWidth = (int) roomPersonsView.getPaint().measureText(roomPersonsView.getText().toString());  
			int currLinearLayoutCount = currLinearLayout.getChildCount();
			
			for(int i = 0; i < currLinearLayoutCount - 1; i++) {
				visualWidth += currLinearLayout.getChildAt(i).getWidth();
			}
			
			// If the estimate exceeds the layout width less 40 pixels, the input box moves to a
			// new full-width row behind the new tag. Otherwise the tag is inserted just before the
			// box, at index count - 1.
			if(visualWidth > roomPersonsLayout.getWidth() - 40) {
				LinearLayout newLinearLayout = new LinearLayout(this);
				newLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				newLinearLayout.setLayoutParams(linearLayoutParams);
				
				currLinearLayout.removeView(targetRoomPersonEdit);
				newLinearLayout.addView(roomPersonsView, viewParams);
				newLinearLayout.addView(targetRoomPersonEdit);
				roomPersonsLayout.addView(newLinearLayout);
				
				// The box was removed and re-added, so focus is put back on it.
				targetRoomPersonEdit.requestFocus();
			} else {
				currLinearLayout.addView(roomPersonsView, currLinearLayoutCount - 1, viewParams);
			}
			
			targetRoomPersonEdit.setText("");
			
			// The hint is cleared once at least one tag exists, meaning there is a second row or
			// the first row holds more than the box alone.
			int childCount = roomPersonsLayout.getChildCount();
			if(childCount > 1) {
				targetRoomPersonEdit.setHint("");
			} else {
				if(childCount == 1) {
					if(((LinearLayout) roomPersonsLayout.getChildAt(0)).getChildCount() > 1) {
						targetRoomPersonEdit.setHint("");
					}
				}
			}
		}
	}
	
	@Override
    public void onBackPressed() {
		// Saves the draft before closing so that the next onCreate can restore it.
		saveUnfinishedForm(roomPersonsLayout, roomPersonsEdit, contactPhoneView, creditCardView, cardOwnerView, cardValidYearView, cardValidMonthView, identityCardView);
    	
    	this.finish();
    	overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    	AsyncLogWriter.log("bp6_1", null);
        
    	super.onBackPressed();
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because window features cannot be requested after
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.book_room);

        // Registered before the intent check below, so even an early finish leaves a registration
        // for onDestroy to undo.
        registerReceiver(orderFinishedReceiver, new IntentFilter("com.peltemex.hotelpro.ORDER_FINISHED"));

		hotelApp = (HotelApp)this.getApplication();
		
		// All three extras are required; if any is missing, the activity closes without setting up
		// the form.
		if(getIntent().getSerializableExtra("room") == null || getIntent().getStringExtra("hotelId") == null || getIntent().getStringExtra("hotelName") == null) {
			finish();
			
			return;
		}
		
		hotelRoom = (HotelRoom)getIntent().getSerializableExtra("room");
		hotelId = getIntent().getStringExtra("hotelId");
		hotelName = getIntent().getStringExtra("hotelName");
		
		String vouchCancelRule = null;
		
		if(!(hotelRoom == null || hotelRoom.getParams() == null)) {
			vouchCancelRule = hotelRoom.getParams().getVouchCancelRule();
		}
		
		final String PHONE = getIntent().getStringExtra("EXTRA_GDSPHONE");

		final ImageButton phoneCallBtn = (ImageButton) this.findViewById(R.id.phoneBtn);

		// The dial button is shown only when the caller passed a phone number.
		if(PHONE != null) {
			phoneCallBtn.setVisibility(View.VISIBLE);
			phoneCallBtn.setOnClickListener(new DialPhoneClickListener(this, PHONE));
		} else {
			phoneCallBtn.setVisibility(View.GONE);
		}

		// Missing dates default to today for arrival and tomorrow for departure, via
		// AppUtils.dateAfterDays.
		if(getIntent().getStringExtra("arriveDate") != null) {
			arriveDate = getIntent().getStringExtra("arriveDate");
		} else {
			arriveDate = AppUtils.dateAfterDays(0);
		}
		
		if(getIntent().getStringExtra("leaveDate") != null) {
			leaveDate = getIntent().getStringExtra("leaveDate");
		} else {
			leaveDate = AppUtils.dateAfterDays(1);
		}

		final ScrollView parentScrollView = (ScrollView)findViewById(R.id.scrollView);

		contactPhoneView = (AutoCompleteTextView) findViewById(R.id.contactPhoneView);
		
		Set<String> bookPhoneSet = hotelApp.getPreferenceSet("BOOK_PHONE");
		
		AppUtils.setupAutoComplete(this, contactPhoneView, bookPhoneSet);
		
		String phone = hotelApp.getPreference("UNFINISH_PHONE");
		
		// For the phone, the draft value wins, then the last booked phone, then the login name.
		if(phone.trim().equals("")) {
			phone = hotelApp.getPreferenceOrEmpty("LAST_BOOK_PHONE");
			
			if(phone.trim().equals("")) {
				phone = hotelApp.getLoginName();
			}
		}
		
		contactPhoneView.setText(phone);

		final ImageButton phoneDelBtn = (ImageButton) findViewById(R.id.phoneDelBtn);
		
		AppUtils.bindClearButton(contactPhoneView, phoneDelBtn);

		roomPersonsLayout = (LinearLayout) findViewById(R.id.roomPersonsLayout);
		roomPersonsEdit = (AutoCompleteTextView) findViewById(R.id.roomPersonsEdit);
		Set<String> bookNameSet = hotelApp.getPreferenceSet("BOOK_GUEST");
		AppUtils.setupAutoComplete(this, roomPersonsEdit, bookNameSet);
		guestNames = hotelApp.getPreference("UNFINISH_GUEST");

		if(guestNames.trim().equals("")) {
			guestNames = hotelApp.getPreferenceOrEmpty("LAST_BOOK_GUEST");
			
			if(guestNames.trim().equals("")) {
				guestNames = hotelApp.getUserName();
			}
		}
		
		// Tags are restored through RestoreGuestsListener after a layout pass, and only when some
		// name was found.
		if(!guestNames.trim().equals("")) {
			roomPersonsEdit.getViewTreeObserver().addOnGlobalLayoutListener(new RestoreGuestsListener(this));
		}

		roomPersonsEdit.addTextChangedListener(new SpaceWatcher(this));
		roomPersonsEdit.setOnKeyListener(new GuestKeyListener(this));
		
		roomPersonsEdit.setOnClickListener(new ClearSelectionListener(this));
		roomPersonsEdit.setOnFocusChangeListener(new RoomGuestsFocusListener(this, parentScrollView));
		
		final TextView hotelNameView = (TextView)findViewById(R.id.hotelNameView);
		hotelNameView.setText(hotelName);

		final TextView hotelRoomNameView = (TextView)findViewById(R.id.hotelRoomNameView);
		hotelRoomNameView.setText(hotelRoom.getTypeName());

        final TextView hotelRoomPriceView = (TextView)findViewById(R.id.hotelRoomPriceView);

        // The price is rounded half-up to two places but shown truncated to whole units: 299.995
        // becomes 300.00 and shows 300, while 299.50 shows 299. If the price does not parse, an
        // error dialog opens and 0 is shown.
        try{
            BigDecimal totalPriceBigDecimal = new BigDecimal(hotelRoom.getPrices().getTotalPrice());
            totalPrice = totalPriceBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        }catch(NumberFormatException e){
            MessageDialogs.create(this, R.string.internal_error).show();
        }
        
        hotelRoomPriceView.setText(String.valueOf((int)totalPrice));

		final TextView arriveDateView = (TextView)findViewById(R.id.arriveDateView);
		SpannableString ss = new SpannableString(formatDateWithWeekday(arriveDate));
		// Span 3 to 5 covers characters 3 and 4 of MM月dd, the day digits.
		ss.setSpan(new ForegroundColorSpan(Color.rgb(58, 165, 219)), 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new AbsoluteSizeSpan(18, true), 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
		arriveDateView.setText(ss);
		final TextView leaveDateView = (TextView)findViewById(R.id.leaveDateView);
		ss = new SpannableString(formatDateWithWeekday(leaveDate));
		ss.setSpan(new ForegroundColorSpan(Color.rgb(58, 165, 219)), 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new AbsoluteSizeSpan(18, true), 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
		leaveDateView.setText(ss);

		final TextView liveDaysView = (TextView)findViewById(R.id.liveDaysView);

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

		try {
			Date arriveDateObj = formatter.parse(arriveDate);
			Date leaveDateObj = formatter.parse(leaveDate);

			// The night count is the whole-day difference between the two dates, forced to at
			// least 1 when departure is not after arrival; equal dates give 1晚.
			long days = (int)((leaveDateObj.getTime() - arriveDateObj.getTime()) / (1000*60*60*24));
			if(days <= 0) days = 1;
			
			ss = new SpannableString(String.valueOf(days) + "晚");
			// Styles every character except the trailing 晚, so 12晚 styles 12.
			ss.setSpan(new ForegroundColorSpan(Color.rgb(58, 165, 219)), 0, ss.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new AbsoluteSizeSpan(18, true), 0, ss.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, ss.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
			liveDaysView.setText(ss);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		final TextView requirementView = (TextView) findViewById(R.id.requirementTv);
		final CheckBox agreeCheckBox = (CheckBox) findViewById(R.id.agreeCb);
		
		// Without an arrive-time rule description, the requirement row and the agree checkbox are
		// both hidden.
		if(hotelRoom.getVouchSet() != null && 
				hotelRoom.getVouchSet().getArriveTimeVouch() != null && 
				hotelRoom.getVouchSet().getArriveTimeVouch().getDesp() != null) {
			requirementView.setText(hotelRoom.getVouchSet().getArriveTimeVouch().getDesp());
		} else {
			((ViewGroup) requirementView.getParent()).setVisibility(View.GONE); 
			agreeCheckBox.setVisibility(View.GONE);
		}
		
		// 赋予默认的时间
		latestArriveMillis = getLatestArriveMillis(arriveDate);
		final TextView latestArriveTimeView = (TextView)findViewById(R.id.latestArriveTimeView);
		latestArriveTimeView.setText(formatTime(latestArriveMillis));
		
		// The guarantee notice appears when the default latest arrival already falls after the
		// supplier's guarantee start.
		if(isAfterArriveStartTime(latestArriveMillis)) {		// "vouch"时间限制
			findViewById(R.id.vouchLayout).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.vouchLayout).setVisibility(View.GONE);
		}

		final ImageView earlierArriveTimeView = (ImageView)findViewById(R.id.earlierArriveTimeView);
		final ImageView laterArriveTimeView = (ImageView)findViewById(R.id.laterArriveTimeView);
		
		final TextView roomCountView = (TextView) findViewById(R.id.roomCountView);
		roomCountView.setText(String.valueOf(roomCount));
		
		final ImageView addRoomCountView = (ImageView) findViewById(R.id.addRoomCountView);
		final ImageView subRoomCountView = (ImageView) findViewById(R.id.subRoomCountView);
		
		// The room-count and arrival-time buttons each get this activity plus the views they work
		// on.
		subRoomCountView.setOnClickListener(new RoomCountMinusListener(this, roomCountView, addRoomCountView, hotelRoomPriceView, subRoomCountView));
		addRoomCountView.setOnClickListener(new RoomCountPlusListener(this, addRoomCountView, roomCountView, hotelRoomPriceView, subRoomCountView));
		earlierArriveTimeView.setOnClickListener(new DateDecrementListener(this, earlierArriveTimeView, laterArriveTimeView, latestArriveTimeView));
		laterArriveTimeView.setOnClickListener(new DateIncrementListener(this, laterArriveTimeView, earlierArriveTimeView, latestArriveTimeView));

		creditCardView = (CreditcardInputView) findViewById(R.id.creditNoView);
		hotelApp.getPreferenceSet("CREDIT_CARD");
		final ImageButton creditNoDelBtn = (ImageButton) findViewById(R.id.creditNoDelBtn);
		
		creditCardView.setClearButton(creditNoDelBtn);
		
		// The card number comes from the draft key first, else from the last card used.
		String creditCardNo = hotelApp.getPreference("UNFINISH_CREDIT_CARD");
		
		if(creditCardNo.trim().equals("")) {
			creditCardNo = hotelApp.getPreference("LAST_CREDIT_CARD");
		}
		
		creditCardView.setContent(creditCardNo, getResources().getDrawable(R.drawable.snow_char_a));
		
		cardOwnerView = (AutoCompleteTextView) findViewById(R.id.cardOwnerView);
		
		Set<String> creditHolderSet = hotelApp.getPreferenceSet("CREDIT_HOLDER");
		
		AppUtils.setupAutoComplete(this, cardOwnerView, creditHolderSet);
		
		String creditHolderName = hotelApp.getPreference("UNFINISH_HOLDER");
		
		if(creditHolderName.trim().equals("")) {
			creditHolderName = hotelApp.getPreferenceOrEmpty("LAST_CREDIT_HOLDER");
		}
		
		cardOwnerView.setText(creditHolderName);

		identityCardView = (IdcardInputView) findViewById(R.id.identityCardView);
		hotelApp.getPreferenceSet("IDENTITY_CARD");
		final ImageButton identityCardDelBtn = (ImageButton)findViewById(R.id.identityCardDelBtn);
		
		identityCardView.setClearButton(identityCardDelBtn);
		
		String identityCard = hotelApp.getPreference("UNFINISH_ID_CARD");
		
		if(identityCard.trim().equals("")) {
			identityCard = hotelApp.getPreferenceOrEmpty("LAST_IDENTITY_CARD");
		}
		
		identityCardView.setContent(identityCard, getResources().getDrawable(R.drawable.snow_char_a));
		
		cardValidMonthView = (EditText) findViewById(R.id.cardValidMonthView);
		cardValidYearView = (EditText) findViewById(R.id.cardValidYearView);
		cardCodeView = (EditText) findViewById(R.id.cardCodeView);

		String cardValidMonth = hotelApp.getPreference("UNFINISH_VALID_MONTH");
		
		if(cardValidMonth.trim().equals("")) {
			cardValidMonth = hotelApp.getPreferenceOrEmpty("LAST_CREDIT_VALID_MONTH");
		}
		
		cardValidMonthView.setText(cardValidMonth);

		String cardValidYear = hotelApp.getPreference("UNFINISH_VALID_YEAR");
		
		if(cardValidYear.trim().equals("")) {
			cardValidYear = hotelApp.getPreferenceOrEmpty("LAST_CREDIT_VALID_YEAR");
		}
		
		cardValidYearView.setText(cardValidYear);

		// Every input gets its own Enter-key listener and focus listener; the focus listeners also
		// receive the scroll view.
		findViewById(R.id.bookRoomParentLayout).setOnClickListener(new BookRoomHideKeyboardListener(this));
		contactPhoneView.setOnKeyListener(new RoomPhoneEnterListener(this));
		contactPhoneView.setOnFocusChangeListener(new RoomPhoneFocusListener(this, parentScrollView, phoneDelBtn));
		creditCardView.setOnKeyListener(new RoomCardNoEnterListener(this));
		creditCardView.setOnFocusChangeListener(new RoomCardNoFocusListener(this, parentScrollView, creditNoDelBtn));
		cardOwnerView.setOnKeyListener(new RoomCardOwnerEnterListener(this));
		cardOwnerView.setOnFocusChangeListener(new RoomCardOwnerFocusListener(this, parentScrollView));
		cardValidMonthView.setOnKeyListener(new RoomValidMonthEnterListener(this));
		cardValidMonthView.setOnFocusChangeListener(new RoomValidMonthFocusListener(this, parentScrollView));
		cardValidYearView.setOnKeyListener(new RoomValidYearEnterListener(this));
		cardValidYearView.setOnFocusChangeListener(new RoomValidYearFocusListener(this, parentScrollView));
		cardCodeView.setOnKeyListener(new RoomCardCodeEnterListener(this));
		cardCodeView.setOnFocusChangeListener(new RoomCardCodeFocusListener(this, parentScrollView));
		identityCardView.setOnKeyListener(new RoomIdCardEnterListener(this));
		identityCardView.setOnFocusChangeListener(new RoomIdCardFocusListener(this, parentScrollView, identityCardDelBtn));
		
		((Button)findViewById(R.id.submitOrderBtn)).setOnClickListener(new SubmitOrderListener(this, agreeCheckBox, vouchCancelRule));

		((ImageButton)findViewById(R.id.backBtn)).setOnClickListener(new SaveAndExitListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration made at the start of onCreate.
		unregisterReceiver(orderFinishedReceiver);
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStart() {
		super.onStart();

		// Sends the login broadcast every time the activity becomes visible, not only on first
		// creation.
		Intent intent = new Intent("com.peltemex.hotelpro.LOGIN");
		this.sendBroadcast(intent);
	}
	
}
