package com.peltemex.view;

/**
 * <code>ImageRequest</code> represents an image load task.
 *
 * @see ImageCacheManager#loadImage(android.content.Context,String,ImageTaskListener,boolean)
 * @see ImageCacheManager#dispatchProgress(ImageRequest)
 */
public final class ImageRequest {

	/**
	 * Progress runs from 0 to 100, and 100 is set only by markComplete.
	 */
	final ImageCacheManager manager;
	String key;
	int progress;

	public ImageRequest(final ImageCacheManager manager, final String key) {
		this.manager = manager;
		this.key = key;
		progress = 0;
	}

	/**
	 * Retrieves image URL.
	 *
	 * @return image URL
	 */
	public final String getKey() {
		return key;
	}

	/**
	 * Retrieves image loading progress.
	 *
	 * @return percent of loaded data
	 */
	public final int getProgress() {
		return progress;
	}

	/**
	 * Called whether the download succeeded or failed.
	 */
	public final void markComplete() {
		progress = 100;
	}
}
