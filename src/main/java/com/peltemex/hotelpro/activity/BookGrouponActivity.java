/*
 * Collects a groupon order: the quantity, contact phone and email, credit card and holder,
 * identity card and optional invoice details. Submission is handed to a click listener. onCreate
 * reads the groupon from the Intent and fills each field from saved unfinished input, then from
 * the last booking, then from account data. It then wires focus, Enter-key, clear and count
 * listeners, which mostly receive this activity and so share its package-private views and
 * counters. Back stores the typed values through saveUnfinishedInput, and a receiver held from
 * onCreate to onDestroy listens for the ORDER_FINISHED broadcast.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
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
import com.peltemex.hotelpro.api.types.GrouponDetailWrap;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.util.AppUtils;
import com.peltemex.view.CreditcardInputView;
import com.peltemex.view.IdcardInputView;
import com.peltemex.view.MessageDialogs;

import java.math.BigDecimal;
import java.util.Set;

public class BookGrouponActivity extends Activity {
	static final String TAG = BookGrouponActivity.class.getSimpleName();

	HotelApp app;
	
	/**
	 * Set only when the Intent carries a "groupon" extra. onCreate dereferences it for the price
	 * and the invoice mode, so callers must always pass it.
	 */
	GrouponDetailWrap groupon;
	
	/**
	 * These views are fields rather than locals because saveUnfinishedInput reads them after
	 * onCreate has assigned them. Calling that method before onCreate would dereference nulls.
	 */
	AutoCompleteTextView contactPhoneView;
	AutoCompleteTextView emailView;
	CreditcardInputView creditCardView;
	AutoCompleteTextView cardOwnerView;
	IdcardInputView idCardView;
	EditText cardValidMonthView;
	EditText cardValidYearView;
	EditText cardCodeView;
	AutoCompleteTextView invoiceAddrView;
	AutoCompleteTextView invoiceZipView;
	AutoCompleteTextView invoiceReceiverView;
	AutoCompleteTextView invoiceTitleView;
	
	/**
	 * Starts at 1. The two count views and the sum view are first drawn from this value.
	 */
	int grouponCount = 1;
	int maxGrouponCount = 10;
	
	/**
	 * The unit price rounded to cents. It stays 0 when the groupon's price text can't be parsed.
	 */
	float salePrice = 0;

	/**
	 * Created together with the field, so the object onCreate registers is the same one onDestroy
	 * unregisters.
	 */
	private BroadcastReceiver orderFinishedReceiver = new BookGrouponFinishReceiver(this);

	/** A price with its cents and no trailing zeros: 398 or 398.5. */
	static String priceText(float price) {
		// new BigDecimal(float) takes the float's exact binary value, so 0.1f becomes
		// 0.100000001490116…; rounding half up to two places gives 0.10, and stripping gives 0.1.
		// toPlainString keeps whole prices readable: 400.00 strips to 4E+2 but prints as 400.
		return new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
	}

	/** Keeps the unfinished form, but not its card and identity numbers. */
	public final void saveUnfinishedInput() {
		// Only these nine fields are stored. Card number, identity number and card code are never
		// written here, so the UNFINISH_CREDIT_CARD and UNFINISH_ID_CARD keys that onCreate reads
		// keep their earlier values. Every value is trimmed, so blank input is stored as an empty
		// string, which onCreate treats as absent.
		app.savePreference("UNFINISH_PHONE", contactPhoneView.getText().toString().trim());
		app.savePreference("UNFINISH_EMAIL", emailView.getText().toString().trim());
		app.savePreference("UNFINISH_HOLDER", cardOwnerView.getText().toString().trim());
		app.savePreference("UNFINISH_VALID_MONTH", cardValidMonthView.getText().toString().trim());
		app.savePreference("UNFINISH_VALID_YEAR", cardValidYearView.getText().toString().trim());
		app.savePreference("UNFINISH_INVOICE_TITLE", invoiceTitleView.getText().toString().trim());
		app.savePreference("UNFINISH_INVOICE_ADDR", invoiceAddrView.getText().toString().trim());
		app.savePreference("UNFINISH_INVOICE_RECEIVER", invoiceReceiverView.getText().toString().trim());
		app.savePreference("UNFINISH_INVOICE_ZIP", invoiceZipView.getText().toString().trim());
	}

	@Override
	public void onBackPressed() {
		// Saved before finish() so the typed input survives this screen closing.
		saveUnfinishedInput();

		this.finish();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
		AsyncLogWriter.log("bp7_1", null);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.book_groupon);
		
		// Paired with unregisterReceiver in onDestroy. BookFinishActivity sends this same action
		// from its onStart.
		registerReceiver(orderFinishedReceiver, new IntentFilter("com.peltemex.hotelpro.ORDER_FINISHED"));
		
		app = (HotelApp) getApplication();
		
		if (getIntent().getSerializableExtra("groupon") != null) {
			groupon = (GrouponDetailWrap)getIntent().getSerializableExtra("groupon");
		}		
		// The phone button appears only when the caller passes EXTRA_GDSPHONE, and its listener
		// receives that number.
		final String gdsPhone = getIntent().getStringExtra("EXTRA_GDSPHONE"); 
		ImageButton phoneBtn = (ImageButton) findViewById(R.id.phoneBtn);
		if (gdsPhone != null) {
			phoneBtn.setVisibility(View.VISIBLE);
			phoneBtn.setOnClickListener(new GrouponDialPhoneClickListener(this, gdsPhone));
		}else {
			phoneBtn.setVisibility(View.GONE);
		}
		
		try {
			// The price text is parsed as a double and rounded half up to cents before it is
			// narrowed to float, so "398.456" becomes 398.46. On a NumberFormatException an error
			// dialog is shown, but onCreate goes on with salePrice 0.
			double prvTmp = Double.parseDouble(groupon.getGroupon().getSalePrice());
			BigDecimal   myLocalDouble   =   new   BigDecimal(prvTmp); 
			salePrice = myLocalDouble.setScale(2,BigDecimal.ROUND_HALF_UP).floatValue(); 
		} catch (NumberFormatException e) {
			MessageDialogs.create(this, R.string.internal_error).show();
		}
		TextView salePriceView = (TextView) findViewById(R.id.grouponSalePriceView);
		salePriceView.setText(priceText(salePrice));
		
		final TextView grouponCountView = (TextView) findViewById(R.id.grouponCountView);
		grouponCountView.setText(String.valueOf(grouponCount));
		
		// Two views show the count and two show the unit price. Both count listeners receive the
		// count views, the sum view and both plus and minus images.
		final TextView grouponCountView2 = (TextView) findViewById(R.id.grouponCountView2);
		grouponCountView2.setText(String.valueOf(grouponCount));
		
		final TextView salePriceView2 = (TextView) findViewById(R.id.grouponSalePriceView2);
		salePriceView2.setText(priceText(salePrice));
		
		final TextView sumPriceView = (TextView) findViewById(R.id.grouponSumPriceView);
		// At the starting count of 1 the sum equals the unit price: 1 × 398.5 prints as 398.5.
		sumPriceView.setText(priceText(grouponCount * salePrice));
		
		ImageView addGrouponCountView = (ImageView) findViewById(R.id.addGrouponCountView);
		final ImageView subGrouponCountView = (ImageView) findViewById(R.id.subGrouponCountView);
		
		subGrouponCountView.setOnClickListener(new GrouponCountMinusListener(this, grouponCountView, addGrouponCountView,grouponCountView2, sumPriceView, subGrouponCountView));
		addGrouponCountView.setOnClickListener(new GrouponCountPlusListener(this, addGrouponCountView,grouponCountView, grouponCountView2, sumPriceView, subGrouponCountView));

		final ImageButton backBtn = (ImageButton) this
				.findViewById(R.id.backBtn);
		backBtn.setOnClickListener(new CloseBookGrouponListener(this));
		
		final ScrollView scrollView = (ScrollView) this.findViewById(R.id.scrollView);
		
		// Each field is prefilled from the unfinished input, then from the last booking
		contactPhoneView = (AutoCompleteTextView) this.findViewById(R.id.contactPhoneView);
		Set<String> phones = app.getPreferenceSet("BOOK_PHONE");
		AppUtils.setupAutoComplete(this, contactPhoneView, phones);
		
		// Only an exactly empty string counts as missing. The phone then falls back to
		// LAST_BOOK_PHONE, and after that to the login name.
		String sphone = app.getPreference("UNFINISH_PHONE");
		if (sphone.equals("")) {
			sphone = app.getPreferenceOrEmpty("LAST_BOOK_PHONE");
			if (sphone.equals("")) {
				sphone = app.getLoginName();
			}
		}
		contactPhoneView.setText(sphone);
		// Moves the cursor to the end of the prefilled number.
		contactPhoneView.setSelection(contactPhoneView.length());
		final ImageButton phoneDelBtn = (ImageButton) this.findViewById(R.id.phoneDelBtn);
		AppUtils.bindClearButton(contactPhoneView, phoneDelBtn);
		// Focus is cleared before the focus listener is attached further down, so no listener sees
		// this change.
		contactPhoneView.clearFocus();
		
		emailView = (AutoCompleteTextView) this.findViewById(R.id.emailView);
		Set<String> emails = app.getPreferenceSet("BOOK_EMAIL");
		AppUtils.setupAutoComplete(this, emailView, emails);
		
		// Same order as the phone, but the last resort is the account's email.
		String semail = app.getPreference("UNFINISH_EMAIL");
		if (semail.equals("")) {
			semail = app.getPreferenceOrEmpty("LAST_BOOK_EMAIL");
			if (semail.equals("")) {
				semail = app.getEmail();
			}
		}
		emailView.setText(semail);
		final ImageButton emailDelBtn = (ImageButton) this
				.findViewById(R.id.emailDelBtn);
		AppUtils.bindClearButton(emailView, emailDelBtn);
		
		creditCardView = (CreditcardInputView) this.findViewById(R.id.creditNoView);
		
		// The card and identity numbers use the unfinished value first and the last booking's
		// value second, with no account fallback. Each is passed to setContent together with a
		// drawable rather than set as plain text.
		String sCreditCard = app.getPreference("UNFINISH_CREDIT_CARD");
		String creditNo = "";
		if (sCreditCard.equals("")) {				
			creditNo = app.getPreferenceOrEmpty("LAST_CREDIT_CARD");
		}else {
			creditNo = sCreditCard;
		}
		creditCardView.setContent(creditNo, this.getResources().getDrawable(R.drawable.snow_char_a));
		
		final ImageButton creditNoDelBtn = (ImageButton) this
				.findViewById(R.id.creditNoDelBtn);
		creditCardView.setClearButton(creditNoDelBtn);
		
		cardOwnerView = (AutoCompleteTextView) this.findViewById(R.id.cardOwnerView);
		Set<String> owners = app.getPreferenceSet("CREDIT_HOLDER");
		AppUtils.setupAutoComplete(this, cardOwnerView, owners);
		
		// The holder falls back to the account's user name once both stored values are empty.
		String sholder = app.getPreference("UNFINISH_HOLDER");
		if (sholder.equals("")) {
			sholder = app.getPreferenceOrEmpty("LAST_CREDIT_HOLDER");
			if (sholder.equals("")) {
				sholder = app.getUserName();
			}
		}
		cardOwnerView.setText(sholder);
		
		idCardView = (IdcardInputView) this.findViewById(R.id.identityCardView);
		
		String sIdCard = app.getPreference("UNFINISH_ID_CARD");
		String idNo = "";
		if (sIdCard.equals("")) {				
			idNo = app.getPreferenceOrEmpty("LAST_IDENTITY_CARD");
		}else {
			idNo = sIdCard;
		}

		idCardView.setContent(idNo, this.getResources().getDrawable(R.drawable.snow_char_a));
		
		final ImageButton identityCardDelBtn = (ImageButton) this
				.findViewById(R.id.identityCardDelBtn);
		idCardView.setClearButton(identityCardDelBtn);
		
		cardValidMonthView = (EditText) findViewById(R.id.cardValidMonthView);
		cardValidYearView = (EditText) findViewById(R.id.cardValidYearView);
		cardCodeView = (EditText) findViewById(R.id.cardCodeView);
		
		// The validity month and year come only from the unfinished input, and the card code is
		// never prefilled.
		String sMonth = app.getPreference("UNFINISH_VALID_MONTH");
		cardValidMonthView.setText(sMonth);
		
		String sYear = app.getPreference("UNFINISH_VALID_YEAR");
		cardValidYearView.setText(sYear);
		
		invoiceTitleView = (AutoCompleteTextView) findViewById(R.id.invoiceTitleView);
		Set<String> titles = app.getPreferenceSet("INVOICE_TITLE");
		AppUtils.setupAutoComplete(this, invoiceTitleView, titles);

		String sTitle = app.getPreference("UNFINISH_INVOICE_TITLE");
		String sInvoiceTitle = "";
		// Only the title is compared after trimming. An unfinished title of "  " falls back to
		// LAST_INVOICE_TITLE, while the address, zip and receiver fall back only when their values
		// are exactly empty.
		if (sTitle.trim().equals("")) {				
			sInvoiceTitle = app.getPreferenceOrEmpty("LAST_INVOICE_TITLE");
		}else {
			sInvoiceTitle = sTitle;
		}
		invoiceTitleView.setText(sInvoiceTitle);
		final ImageButton invoiceTitleDelBtn = (ImageButton) findViewById(R.id.invoiceTitleDelBtn);
		
		invoiceAddrView = (AutoCompleteTextView) findViewById(R.id.invoiceAddrView);
		Set<String> addrs = app.getPreferenceSet("INVOICE_ADDR");
		AppUtils.setupAutoComplete(this, invoiceAddrView, addrs);
	
		String sAddr = app.getPreference("UNFINISH_INVOICE_ADDR");
		String sInvoiceAddr = "";
		if (sAddr.equals("")) {				
			sInvoiceAddr = app.getPreferenceOrEmpty("LAST_INVOICE_ADDR");
		}else {
			sInvoiceAddr = sAddr;
		}
	
		invoiceAddrView.setText(sInvoiceAddr);
		final ImageButton invoiceAddrDelBtn = (ImageButton) findViewById(R.id.invoiceAddrDelBtn);
	
		invoiceZipView = (AutoCompleteTextView) findViewById(R.id.invoiceZipView);
		Set<String> zips = app.getPreferenceSet("INVOICE_ZIP");
		AppUtils.setupAutoComplete(this, invoiceZipView, zips);
	
		String sZip = app.getPreference("UNFINISH_INVOICE_ZIP");
		String sInvoiceZip = "";
		if (sZip.equals("")) {				
			sInvoiceZip = app.getPreferenceOrEmpty("LAST_INVOICE_ZIP");
		}else {
			sInvoiceZip = sZip;
		}
	
		invoiceZipView.setText(sInvoiceZip);
		final ImageButton invoiceZipDelBtn = (ImageButton) findViewById(R.id.invoiceZipDelBtn);
	
		invoiceReceiverView = (AutoCompleteTextView) findViewById(R.id.invoiceReceiverView);
		Set<String> receivers = app.getPreferenceSet("INVOICE_RECEIVER");
		AppUtils.setupAutoComplete(this, invoiceReceiverView, receivers);
	
		String sReceiver = app.getPreference("UNFINISH_INVOICE_RECEIVER");
		String sInvoiceReceiver = "";
		if (sReceiver.equals("")) {				
			sInvoiceReceiver = app.getPreferenceOrEmpty("LAST_INVOICE_RECEIVER");
		}else {
			sInvoiceReceiver = sReceiver;
		}
	
		invoiceReceiverView.setText(sInvoiceReceiver);
		final ImageButton invoiceReceiverDelBtn = (ImageButton) findViewById(R.id.invoiceReceiverDelBtn);
			
		// Bound only after all four invoice fields hold their prefilled text.
		AppUtils.bindClearButton(invoiceTitleView, invoiceTitleDelBtn);
		AppUtils.bindClearButton(invoiceAddrView, invoiceAddrDelBtn);
		AppUtils.bindClearButton(invoiceZipView, invoiceZipDelBtn);
		AppUtils.bindClearButton(invoiceReceiverView, invoiceReceiverDelBtn);
	
		final View parentLayout = this.findViewById(R.id.parentLayout);
		
		final LinearLayout invoiceLayout = (LinearLayout) this.findViewById(R.id.invoiceLayout);
		
		LinearLayout otaInvoiceLayout = (LinearLayout) this.findViewById(R.id.otaInvoiceLayout);
		LinearLayout jiudianInvoiceLayout = (LinearLayout) this.findViewById(R.id.jiudianInvoiceLayout);
		final CheckBox invoiceCheckBox = (CheckBox) this.findViewById(R.id.invoiceCheckBox);
		TextView holtelInvoiceView = (TextView) this.findViewById(R.id.grouponHotelInvoiceView);
		TextView otaInvoiceView = (TextView) this.findViewById(R.id.grouponOTAInvoiceView);
		// Invoice mode 1: the invoice is issued through the app, otherwise by the hotel
		if (groupon.getGroupon().getInvoiceMode() == 1) {
			jiudianInvoiceLayout.setVisibility(View.GONE);
			otaInvoiceLayout.setVisibility(View.VISIBLE);
			otaInvoiceView.setText(groupon.getGroupon().getInvoiceTip());
			// The checkbox gets a change listener only in this mode; that listener receives
			// invoiceLayout and the scroll view. In the other mode the checkbox keeps its initial
			// state, yet it is still passed to the identity-card key listener and to the submit
			// listener.
			invoiceCheckBox.setOnCheckedChangeListener(new ToggleSectionListener(this, invoiceLayout, scrollView));
		} else {
			jiudianInvoiceLayout.setVisibility(View.VISIBLE);
			holtelInvoiceView.setText(groupon.getGroupon().getInvoiceTip());
			otaInvoiceLayout.setVisibility(View.GONE);
		}
	
		// Every input gets a focus listener that receives the scroll view, plus a key listener.
		// The phone, email and invoice focus listeners also receive their field's clear button.
		contactPhoneView.setOnFocusChangeListener(new GrouponPhoneFocusListener(this, scrollView, phoneDelBtn));
		contactPhoneView.setOnKeyListener(new GrouponPhoneEnterListener(this));
		emailView.setOnFocusChangeListener(new GrouponEmailFocusListener(this, scrollView, emailDelBtn));
		emailView.setOnKeyListener(new GrouponEmailEnterListener(this));

		creditCardView.setOnFocusChangeListener(new GrouponCardNoFocusListener(this, scrollView));
		creditCardView.setOnKeyListener(new GrouponCardNoEnterListener(this));
		cardOwnerView.setOnFocusChangeListener(new GrouponCardOwnerFocusListener(this, scrollView));
		cardOwnerView.setOnKeyListener(new GrouponCardOwnerEnterListener(this));
		cardValidMonthView.setOnFocusChangeListener(new GrouponValidMonthFocusListener(this, scrollView));
		cardValidMonthView.setOnKeyListener(new GrouponValidMonthEnterListener(this));
		cardValidYearView.setOnFocusChangeListener(new GrouponValidYearFocusListener(this, scrollView));
		cardValidYearView.setOnKeyListener(new GrouponValidYearEnterListener(this));
		cardCodeView.setOnFocusChangeListener(new GrouponCardCodeFocusListener(this, scrollView));
		cardCodeView.setOnKeyListener(new GrouponCardCodeEnterListener(this));
		idCardView.setOnFocusChangeListener(new GrouponIdCardFocusListener(this, scrollView));
		// Only this key listener, on the last card field, also receives the invoice checkbox.
		idCardView.setOnKeyListener(new GrouponIdCardEnterListener(this, invoiceCheckBox));
		
		invoiceTitleView.setOnFocusChangeListener(new InvoiceTitleFocusListener(this, scrollView, invoiceTitleDelBtn));
		invoiceTitleView.setOnKeyListener(new InvoiceTitleEnterKeyListener(this));
		invoiceAddrView.setOnFocusChangeListener(new InvoiceAddressFocusListener(this, scrollView, invoiceAddrDelBtn));
		invoiceAddrView.setOnKeyListener(new InvoiceAddressEnterKeyListener(this));
		invoiceZipView.setOnFocusChangeListener(new InvoiceZipFocusListener(this, scrollView, invoiceZipDelBtn));
		invoiceZipView.setOnKeyListener(new InvoiceZipEnterKeyListener(this));
		invoiceReceiverView.setOnFocusChangeListener(new InvoiceReceiverFocusListener(this, scrollView, invoiceReceiverDelBtn));
		invoiceReceiverView.setOnKeyListener(new InvoiceReceiverEnterKeyListener(this));
		
		
		// Taps on the background area go to a listener that receives only this activity.
		parentLayout.setOnClickListener(new BookGrouponHideKeyboardListener(this));

		Button submitBtn = (Button) this.findViewById(R.id.submitOrderBtn);
		// The submit listener receives this activity, whose fields hold every input view and the
		// count and price, plus the invoice checkbox.
		submitBtn.setOnClickListener(new BookGrouponSubmitClickListener(this, invoiceCheckBox));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Must match the registerReceiver call in onCreate. Unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		this.unregisterReceiver(orderFinishedReceiver);
	}
	
}
