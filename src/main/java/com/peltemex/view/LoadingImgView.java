package com.peltemex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Shows an image by key through ImageCacheManager. A placeholder or a progress view with text
 * fills the space while the image loads, and an error image or text covers a null key. load is the
 * entry point: a cache hit shows the bitmap at once, and a miss shows the placeholder or progress
 * view and passes this view to loadImage. onProgress posts an ImageLoadTask only for requests that
 * match the current key, which getKey gives to the loader.
 */
public class LoadingImgView extends LinearLayout implements ImageTaskListener {

	Context context;
	String imageKey;
	ImageCacheManager imageLoader;
	ImageView imageView;
	ProgInfoView progressView;
	CompletionCallback callback;
	
	int loadState;
	int placeholderRes;
	int errorRes;
	
	Bitmap bitmap;

	public LoadingImgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		imageView = new ImageView(context);
		addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		progressView = new ProgInfoView(context, null);
		progressView.applyProgressDrawable();
		addView(progressView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	@Override
	public final String getKey() {
		return imageKey;
	}

	public final void setScaleType(ImageView.ScaleType type) {
		if (type != null) {
			imageView.setScaleType(type);
		}
	}

	public final void setCallback(CompletionCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onProgress(ImageRequest req) {
		// Results for an older key are dropped, so a view that is reused for a new key does not
		// show a stale image.
		if (req.getKey().equals(imageKey)) {
			post(new ImageLoadTask(this, req));
		}
	}

	public final void load(String key, int placeholderId, int errorId) {
		// Null key: show errorId if above 0; else, with no placeholder, show the failed text; with
		// only a placeholder, views stay as they were. imageKey is cleared, so a late result for the
		// old key is ignored.
		if (key == null) {
			imageKey = null;
			if (errorId > 0) {
				imageView.setImageResource(errorId);
				imageView.setVisibility(View.VISIBLE);
				progressView.setVisibility(View.GONE);
			} else if (placeholderId <= 0) {
				imageView.setVisibility(View.GONE);
				progressView.setProgressAndText(0, "加载失败");
				progressView.setVisibility(View.VISIBLE);
			}
			if (callback != null) {
				callback.onComplete();
			}
			return;
		}
		
		imageKey = key;
		loadState = 0;
		placeholderRes = placeholderId;
		errorRes = errorId;
		
		imageLoader = ImageCacheManager.getInstance();
		bitmap = imageLoader.loadBitmap(context, imageKey, 0);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			imageView.setVisibility(View.VISIBLE);
			progressView.setVisibility(View.GONE);
		} else {
			// A placeholder id above 0 counts as set. Zero or less shows the progress view at 0%
			// instead.
			if (placeholderId > 0) {
				imageView.setImageResource(placeholderId);
				imageView.setVisibility(View.VISIBLE);
				progressView.setVisibility(View.GONE);
			} else {
				imageView.setVisibility(View.GONE);
				progressView.setProgressAndText(0, "正在载入  0%");
				progressView.setVisibility(View.VISIBLE);
			}
			// The last argument is true only when no placeholder is shown, that is, when the
			// progress view is the visible one.
			imageLoader.loadImage(context, key, this, placeholderId<=0);
		}
	}
}
