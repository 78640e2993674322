/*
 * Process-wide singleton that loads images by URL. loadImage registers the caller's listener and
 * starts an ImageDownloadThread unless that URL is already downloading. The thread reports back
 * through markDirty and dispatchProgress, and loadBitmap then decodes the saved file and keeps it
 * in a soft-reference map keyed by URL. Files go under external storage, or under the same
 * relative path in the app's files directory when that directory is missing.
 */
package com.peltemex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Semaphore;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class ImageCacheManager {

	public static final String cacheDir; // "/HotelPro/imgCache";
	static {
		String path = Environment.getExternalStorageDirectory().getAbsolutePath();

		String p = path + "/HotelPro/imgCache";
		cacheDir = p;
	}

	private static ImageCacheManager instance = new ImageCacheManager();
	String tag = "ObservableImgManager";
	/**
	 * markDirty sets this before each dispatch. dispatchProgress only notifies listeners when it
	 * finds the flag set, and clears it.
	 */
	boolean dirty = false;

	DefaultHttpClient httpClient;
	Set<String> loadingUrls;
	/**
	 * With a single permit, downloads run one at a time even though each has its own thread.
	 */
	Semaphore downloadPermits;
	List<ImageTaskListener> listeners;
	private HashMap<String, SoftReference<Bitmap>> cache;// 图片软应用缓存。

	private ImageCacheManager() {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setStaleCheckingEnabled(params, false);
		HttpConnectionParams.setConnectionTimeout(params, 60 * 1000);
		HttpConnectionParams.setSoTimeout(params, 60 * 1000);
		HttpConnectionParams.setSocketBufferSize(params, 8 * 1024);
		PlainSocketFactory psf = PlainSocketFactory.getSocketFactory();
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry
				.register(new Scheme("http", psf, 80));
		ClientConnectionManager ccm = new ThreadSafeClientConnManager(params,
				schemeRegistry);
		httpClient = new DefaultHttpClient(ccm, params);
		loadingUrls = Collections.synchronizedSet(new HashSet<String>());
		downloadPermits = new Semaphore(1);
		listeners = new ArrayList<ImageTaskListener>();
		cache = new HashMap<String, SoftReference<Bitmap>>();
	}

	public static ImageCacheManager getInstance() {
		return instance;
	}

	public final Bitmap loadBitmap(final Context context, final String url,
			int sampleSize) {
		Bitmap bitmap = null;
		try {
			if (url != null) {
				// When the soft reference has been cleared, the entry is dropped and the file is
				// decoded from disk again.
				if (cache.containsKey(url)) {
					SoftReference<Bitmap> srfObj = cache.get(url);
					if (srfObj != null && srfObj.get() != null) {
						return srfObj.get();
					} else {
						cache.remove(url);
					}
				}

				String cache = ImageCacheManager.cacheDir;
				if (!(new File(cache).exists())){
					cache = context.getFilesDir()+"/HotelPro/imgCache";
				}

				String cachedFilePath = cache + "/" + Uri.encode(url).toString();
				File cachedFile = new File(cachedFilePath);
				if (cachedFile.exists()) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					// The default of 2 halves each dimension. A positive sampleSize asks for a
					// longest side near that many pixels: a 1200x800 file with sampleSize 300
					// gives round(1200/300)=4, decoding about 300x200. A result of 0 is treated by
					// the decoder as 1.
					options.inSampleSize = 2;
					if (sampleSize > 0) {
						options.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(cachedFilePath, options);
						options.inSampleSize = Math.round(
								(float) (options.outWidth > options.outHeight ? options.outWidth
										: options.outHeight) / (float) sampleSize);
						options.inJustDecodeBounds = false;
					}
					bitmap = BitmapFactory.decodeFile(cachedFilePath, options);
					// A failed decode stores a reference to null, which the containsKey branch
					// removes on the next call.
					this.cache.put(url, new SoftReference<Bitmap>(bitmap));
				}
			}
		} catch (Exception e) {
			Log.e(tag, "Exception", e);
		}
		return bitmap;
	}

	public final void loadImage(final Context context, final String url,
			final ImageTaskListener listener, boolean isNotify) {
		if (url == null) {
			return;
		}
		// A listener is added only once however often loadImage is called with it.
		// dispatchProgress removes it after it receives progress 100.
		if (listener != null) {
			synchronized (listeners) {
				if (!listeners.contains(listener)) {
					listeners.add(listener);
				}
			}
		}
		// Set.add returns false for a URL already downloading, so a repeated request only
		// registers its listener and shares the running thread's reports.
		if (loadingUrls.add(url)) {
			final Thread thread = new ImageDownloadThread(this, context, url,
					isNotify);
			thread.start();
		}
	}

	/**
	 * Delivers the request to each registered listener whose key equals the request's URL, and
	 * removes those that receive 100. Nothing is sent unless dirty was set. Iterating over an
	 * array copy lets listeners be removed during the loop.
	 */
	public final void dispatchProgress(final ImageRequest request) {
		ImageTaskListener[] array = null;
		// The same lock as loadImage's, which adds listeners from the UI thread.
		synchronized (listeners) {
			if (dirty) {
				dirty = false;
				array = new ImageTaskListener[listeners.size()];
				listeners.toArray(array);
			}

			if (array != null) {
				int arrayLength = array.length;
				for (int i = 0; i < arrayLength; i++) {
					final ImageTaskListener listener = array[i];
					if (listener != null
							&& request.getKey().equals(listener.getKey())) {
						listener.onProgress(request);
						if (request.getProgress() == 100) {
							listeners.remove(listener);
						}
					}
				}
			}
		}
	}

	protected final void markDirty() {
		dirty = true;
	}
}
