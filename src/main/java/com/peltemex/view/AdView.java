/*
 * Shows the latest stored ad as a banner with a dismiss button, once its image bitmap is
 * available. show() is the entry point: it reads the ad from AdDbHelper and, for type 1 ads,
 * updates and saves the daily show count. It then tries the image cache directly; on a miss it
 * passes itself to loadImage. onProgress posts a runnable when a request for the current content
 * key reports back, and getKey gives the loader that same key.
 */
package com.peltemex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.Ad;
import com.peltemex.hotelpro.storage.AdDbHelper;

import java.util.Calendar;

public class AdView extends LinearLayout implements ImageTaskListener {
	private TextView textView;
	LinearLayout bannerLayout;
	Context context;
	
	ImageCacheManager imageLoader;
	
	private AdDbHelper adStorage;
	Ad ad;
	String content;
	
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setVisibility(View.GONE);
		adStorage = new AdDbHelper(context);
		imageLoader = ImageCacheManager.getInstance();
		
		setOrientation(LinearLayout.VERTICAL);
		textView = new TextView(context);
		addView(textView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		bannerLayout = new LinearLayout(context);
		bannerLayout.setGravity(Gravity.RIGHT);
		addView(bannerLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		ImageButton cancelImgBtn = new ImageButton(context);
		cancelImgBtn.setBackgroundResource(R.drawable.transparent_shape);
		cancelImgBtn.setImageResource(R.drawable.cancel_dlg_btn);
		cancelImgBtn.setOnClickListener(new AdViewHideClickListener(this));
		bannerLayout.addView(cancelImgBtn, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		bannerLayout.setOnClickListener(new AdClickListener(this));
	}

	@Override
	public final void onProgress(ImageRequest request) {
		// Requests for any other key are ignored, because content is replaced each time show()
		// reaches an ad. post queues the runnable on this view's UI thread.
		if (request!= null && request.getKey()!=null && request.getKey().equals(content)) {
			post(new AdViewShowRunnable(AdView.this));
		}
	}

	@Override
	public final String getKey() {
		return AdView.this.content;
	}
	
	public final void show(String text) {
		// Hidden first, so an earlier ad does not stay on screen while the new one is checked or
		// its image is still loading.
		setVisibility(View.GONE);
		ad = adStorage.getLatestAd();
		if (ad != null) {
			textView.setText(text);
			textView.setVisibility(text!=null ? View.VISIBLE : View.GONE);
			int type = ad.getType();
			if (type==1) { // type 1 ads may only be shown a limited number of times per day
				long lastShowTime = ad.getLastShowTime();
				long now = System.currentTimeMillis();
				Calendar lastTime = Calendar.getInstance();
				lastTime.setTimeInMillis(lastShowTime);
				Calendar nowTime = Calendar.getInstance();
				nowTime.setTimeInMillis(now);
				// Same calendar day: use up one more showing. New day: restart from getControl()
				// minus this showing, e.g. control 3 leaves 2. The count is what is left after this
				// showing, so below 0 the day's showings are spent.
				if (lastTime.get(Calendar.YEAR)==nowTime.get(Calendar.YEAR) &&
					lastTime.get(Calendar.MONTH)==nowTime.get(Calendar.MONTH) &&
					lastTime.get(Calendar.DATE)==nowTime.get(Calendar.DATE)) {
					ad.setShowCount(ad.getShowCount()-1);
				} else {
					ad.setShowCount(ad.getControl()-1);
				}
				ad.setLastShowTime(now);
				// The count and lastShowTime are saved before the limit check, so a refused
				// showing still lowers the stored count.
				adStorage.updateAd(ad);
				if (ad.getShowCount() < 0) {
					return;
				}
			}
			content = ad.getContent();
			// A non-null bitmap is shown at once; null sends the request down the asynchronous
			// path below.
			Bitmap bmp = imageLoader.loadBitmap(context, content, 0);
			if (bmp != null) {
				bannerLayout.setBackgroundDrawable(new BitmapDrawable(bmp));
				setVisibility(View.VISIBLE);
				
				int time = ad.getControl();
				// For type 2 ads, control is the time on screen in seconds: control 5 posts
				// AdViewHideRunnable 5000 ms later. A control of 0 or less posts nothing.
				if (ad.getType() == 2 && time > 0) {
					postDelayed(new AdViewHideRunnable(AdView.this), time*1000);
				}
			} else {
				// this is passed as the listener, so onProgress later compares incoming keys with
				// the content value set above.
				imageLoader.loadImage(context, content, this, false);
			}
		}
	}
}
