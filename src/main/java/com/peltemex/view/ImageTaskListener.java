/*
 * Receives download progress; dispatchProgress matches getKey against the request's URL.
 */
package com.peltemex.view;

public interface ImageTaskListener {
	public void onProgress(final ImageRequest request);

	public String getKey();
}
