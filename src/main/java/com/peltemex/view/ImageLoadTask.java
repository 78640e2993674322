/*
 * Runnable that updates a LoadingImgView from an ImageRequest's progress. At 100 it loads the
 * bitmap through the view's image loader and shows it. If loading fails, it shows the error
 * resource or a failure message and calls the completion callback, which runs only on failure.
 * Below 100 it shows the percentage in the progress view unless a placeholder resource is set.
 */
package com.peltemex.view;

import android.view.View;

final class ImageLoadTask implements Runnable {

	final LoadingImgView view;
	private final ImageRequest request;

	ImageLoadTask(final LoadingImgView view,
			final ImageRequest request) {
		this.view = view;
		this.request = request;
	}

	@Override
	public final void run() {
		int progress = request.getProgress();
		if (progress == 100) {
			view.bitmap = view.imageLoader.loadBitmap(view.context,
					view.imageKey, view.loadState);
			if (view.bitmap == null) {
				if (view.errorRes > 0) {
					view.imageView.setImageResource(view.errorRes);
					view.imageView.setVisibility(View.VISIBLE);
					view.progressView.setVisibility(View.GONE);
				} else if (view.placeholderRes > 0) {

				} else {
					view.imageView.setVisibility(View.GONE);
					view.progressView.setProgressAndText(0, "加载失败");
					view.progressView.setVisibility(View.VISIBLE);
				}

				if (view.callback != null) {
					view.callback.onComplete();
				}
			} else {
				view.imageView.setImageBitmap(view.bitmap);
				view.imageView.setVisibility(View.VISIBLE);
				view.progressView.setVisibility(View.GONE);
			}
		} else {
			if (view.placeholderRes > 0) {

			} else {
				view.imageView.setVisibility(View.GONE);
				view.progressView.setProgressAndText(progress, "正在载入  " + progress + "%");
				view.progressView.setVisibility(View.VISIBLE);
			}
		}
	}
}
