/*
 * Buffers log lines from any thread in a static unbounded queue, and one Runnable drains them into
 * log.txt in the app's files directory. Callers add lines with log. When enqueueEnd puts the end
 * marker, run stops draining and uploadLog sends the whole file through the API client. The file
 * is deleted when the upload succeeds.
 */
package com.peltemex.hotelpro.stats;

import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.SimpleMsg;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class AsyncLogWriter implements Runnable {

	private static final String tag = AsyncLogWriter.class.getSimpleName();

	/**
	 * Static, so the run loop of every instance reads this same queue.
	 */
	private static BlockingQueue<String> queue = new LinkedBlockingQueue();

	private HotelApp app;

	public AsyncLogWriter(HotelApp app) {
		this.app = app;
	}

	public static void enqueueEnd() {
		try {
			queue.put("FLAG_QUEUE_END");
		} catch (Exception e) {
			Log.e(tag, "Exception", e);
		}
	}

	/**
	 * Builds "<yyyyMMddHHmmss>|tag|msg" with the trimmed message URL-encoded, so "  two words "
	 * becomes "two+words". A null or blank message leaves the line ending at the second bar.
	 * Because every line starts with the timestamp, none can equal the end marker.
	 */
	public static void log(String tag, String msg) {
		try {
			StringBuilder line = new StringBuilder();
			line.append(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(
					System.currentTimeMillis())));
			line.append("|");
			line.append(tag);
			line.append("|");
			if ((msg != null) && (!(msg.trim().equals("")))) {
				line.append(URLEncoder.encode(msg.trim(), "UTF-8"));
			}
			queue.add(line.toString());
		} catch (Exception e) {
			Log.e(AsyncLogWriter.tag, "Exception", e);
		}
	}

	private void uploadLog() {
		try {
			File file = new File(app.getFilesDir(), "log.txt");
			String line = "";
			StringBuilder lines = new StringBuilder();

			BufferedReader br = new BufferedReader(new FileReader(file));
			while ((line = br.readLine()) != null) {
				lines.append(line);
				lines.append("\n");
			}
			br.close();

			SimpleMsg msg = app.getApiClient().sendLog(lines.toString());

			// On failure the file is kept for a later upload unless its content exceeds 5120
			// bytes, in which case it is deleted anyway.
			if ((msg == null) || (msg.getStat() != 1)) {
				if (lines.toString().getBytes().length > 5120)
					file.delete();
			}else{
				file.delete();
			}
		} catch (Exception e) {
			Log.e(tag, "Exception", e);
		}
	}

	@Override
	public void run() {
		try {
			String line;
			do {
				// take blocks until a line arrives. The file is reopened in append mode for each
				// line, and a write exception leaves the loop without uploading.
				line = queue.take();
				if (line.equals("FLAG_QUEUE_END"))
					break;
				File file = new File(app.getFilesDir(), "log.txt");
				BufferedWriter bw = new BufferedWriter(new FileWriter(file,true));

				try {
					bw.write(line);
					bw.newLine();
					bw.flush();
				} finally {
					bw.close();
				}
			} while (true);

			uploadLog();
		} catch (Exception e) {
			Log.e(tag, "Exception", e);
		}
	}
}
