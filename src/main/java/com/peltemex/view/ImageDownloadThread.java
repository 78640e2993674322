/*
 * Downloads one image URL into the shared cache directory and reports progress to the manager's
 * listeners. run prepares the directory, falling back to the app's files directory, and a .nomedia
 * marker. It then waits for the manager's single download permit and streams the body into a file
 * named by the encoded URL, reporting each time progress enters a new tenth. On success or
 * failure, the finally block frees the URL for new requests, marks the request at 100, dispatches
 * it and releases the permit.
 */
package com.peltemex.view;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;

final class ImageDownloadThread extends Thread {
	final ImageCacheManager manager;
	private final Context context;
	private final String url;
	private final boolean notifyProgress;

	ImageDownloadThread(final ImageCacheManager manager,
			final Context context, final String url, final boolean notifyProgress) {
		this.manager = manager;
		this.context = context;
		this.url = url;
		this.notifyProgress = notifyProgress;
	}

	@Override
	public final void run() {
		String cache = ImageCacheManager.cacheDir;
		File cacheDir = new File(cache);
		cacheDir.mkdirs();
		if (!cacheDir.exists()){
			cache = context.getFilesDir()+"/HotelPro/imgCache";
			new File(cache).mkdirs();

		}

		// A .nomedia file tells the Android media scanner to skip this directory.
		File nomediaNote = new File(cache + "/.nomedia");
		if (!nomediaNote.exists()) {
			try {
				nomediaNote.createNewFile();
			} catch (IOException e) {

			}
		}

		// This is the same naming rule loadBitmap uses to find the file.
		String cachedFilePath = cache + "/" + Uri.encode(url).toString();
		final ImageRequest request = new ImageRequest(manager, url);

		long totalSize;
		int progressReportIndex = 0;
		InputStream is = null;
		BufferedOutputStream bos = null;
		boolean complete = false;
		try {
			manager.downloadPermits.acquire();
			HttpGet httpGet = new HttpGet(url);

			httpGet.addHeader("Accept-Encoding", "gzip");
			HttpResponse response = manager.httpClient.execute(httpGet);
			final HttpEntity entity = response.getEntity();
			totalSize = entity.getContentLength();
			int len = 0;
			byte[] buf = new byte[8 * 1024];
			is = com.peltemex.hotelpro.util.HttpEntityUtil.getDecodedStream(entity);
			// An error page is not an image: nothing is cached for it.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				throw new IOException("status " + response.getStatusLine().getStatusCode());
			}
			// The length of a zipped body does not count the unzipped bytes read below.
			if (is instanceof GZIPInputStream) {
				totalSize = -1;
			}
			bos = new BufferedOutputStream(
					new FileOutputStream(cachedFilePath));
			int currentSize = 0;
			while ((len = is.read(buf)) != -1) {
				bos.write(buf, 0, len);
				currentSize += len;
				// When the length is unknown (-1, or a zipped body), no report goes out before the
				// final 100.
				if (notifyProgress && totalSize > 0) {
					// For example, 45,000 of 100,000 bytes gives 45, which is index 4. A report is
					// sent only when the index changes, and 100 is left to the finally block.
					final int progress = (int) (currentSize * 100 / totalSize);
					final int index = progress / 10;
					if (index != progressReportIndex && progress < 100) {
						progressReportIndex = index;

						request.progress = progress;
						manager.markDirty();
						manager.dispatchProgress(request);
					}
				}
			}
			complete = true;
		} catch (Exception e) {
			Log.e(manager.tag, e.toString());
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (Exception e) {
			}
			try {
				if (bos != null) {
					bos.close();
				}
			} catch (Exception e) {
				complete = false;
			}
			// A download cut short leaves no partial file to be taken for the whole image.
			if (bos != null && !complete) {
				new File(cachedFilePath).delete();
			}

			manager.loadingUrls.remove(url);
			request.markComplete();
			manager.markDirty();
			manager.dispatchProgress(request);
			manager.downloadPermits.release();
		}
	}
}
