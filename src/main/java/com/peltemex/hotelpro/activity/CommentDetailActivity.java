/*
 * Loads the review page URL passed under "daodaoUrl" into a WebView with JavaScript, plugins, file
 * access and zoom turned on. Page events go to a WebViewClient and a WebChromeClient that both
 * receive the activity. A waiting popup is added directly to the window manager as a separate
 * overlay window. onDestroy removes that popup only if it is still attached, so the add and remove
 * steps have to stay paired.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.peltemex.hotelpro.R;

/**
 * 详细点评
 * 
 */
public class CommentDetailActivity extends Activity {
	private static final String logTag = CommentDetailActivity.class.getSimpleName();
	/**
	 * Read once from the intent in onCreate; it is null if the extra is missing.
	 */
	private String url;
	private WebView webView;
	View waitingPopup;
	ProgressBar progressBar;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comments_webview);
		Intent intent = this.getIntent();
		url = intent.getStringExtra("daodaoUrl");
		// Inflated without a parent so it can be attached to the window manager below as its own
		// window.
		waitingPopup = getLayoutInflater().inflate(R.layout.waiting_popup, null);
		progressBar = (ProgressBar)findViewById(R.id.titleProgress);
		webView = (WebView) findViewById(R.id.webView);
		WebSettings settings = webView.getSettings();
		settings.setAllowFileAccess(true);
		settings.setJavaScriptEnabled(true);
		settings.setPluginsEnabled(true);
		settings.setSupportZoom(true);
		webView.setWebViewClient(new CommentDetailWebViewClient(this));
		webView.setWebChromeClient(new CommentDetailChromeClient(this));
		webView.loadUrl(url);

		// 创建loading view
		if (waitingPopup.getParent() == null) {
			// Because of FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCHABLE, key and touch input passes
			// through the popup to the WebView underneath. TRANSLUCENT lets the popup have a
			// see-through background.
			WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
					PixelFormat.TRANSLUCENT);
			try {
				getWindowManager().addView(waitingPopup, layoutParams);
			} catch (Exception e) {
				Log.e(logTag, "Exception", e);
			}
		}
		
		ImageButton backBtn = (ImageButton) findViewById(R.id.backBtn);
		backBtn.setOnClickListener(new CommentDetailCloseListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The view is removed only while it is attached, which also covers the case where addView
		// failed in onCreate.
		if (waitingPopup.getParent() != null) {
			getWindowManager().removeView(waitingPopup);
		}
	}

}
