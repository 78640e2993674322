/*
 * Rebuilds a PagesView's children when its adapter's data changes. onChanged clears the cached and
 * laid-out views, recreates the pages within preloadRange of currentPage, and requests layout.
 */
package com.peltemex.view;

import android.database.DataSetObserver;

final class PagesDataObserver extends DataSetObserver {
	final PagesView pagesView;

	private PagesDataObserver(final PagesView pagesView) {
		this.pagesView = pagesView;
	}

	PagesDataObserver(final PagesView pagesView,byte unused) {
		this(pagesView);
	}


	@Override
	public final void onChanged() {
		pagesView.cachedViews.clear();
		pagesView.removeAllViewsInLayout();
		final int s = Math.max(0, pagesView.currentPage - pagesView.preloadRange);
		final int e = Math.min(pagesView.adapter.getCount(),
				pagesView.currentPage + pagesView.preloadRange + 1);
		for (int i = s; i < e; i++) {
			pagesView.cachedViews.addLast(pagesView.obtainView(i, true, null));
			if (i == pagesView.currentPage) {
				// This is an index within cachedViews, not the adapter. With 10 pages, currentPage
				// 5 and preloadRange 2, pages 3 to 7 are built and currentPosition is 2.
				pagesView.currentPosition = pagesView.cachedViews.size() - 1;
			}
		}
		pagesView.requestLayout();
	}

	@Override
	public final void onInvalidated() {
	}

}
