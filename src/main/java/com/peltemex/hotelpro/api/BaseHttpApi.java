/*
 * Sends form-encoded POST requests and turns their JSON responses into objects of a given class
 * with Gson. buildRequest checks that a network is present, drops incomplete pairs and adds the
 * instance's headers. executeRequest then runs the request on a new client with 20-second timeouts
 * and parses the body of a status-200 response, optionally writing it to a cache file first.
 * Failures reach the caller as SignedException, whose code separates no network, bad status and IO
 * error. Because buildRequest needs the Context and headers, it must come before executeRequest
 * for every call.
 */
package com.peltemex.hotelpro.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.gson.Gson;
import com.peltemex.hotelpro.util.HttpEntityUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class BaseHttpApi {
	private Context context;
	/**
	 * Held by reference, not copied, so later changes to the map show up in later requests; null
	 * means no extra headers.
	 */
	private Map<String, String> headers;

	public BaseHttpApi(Context context) {
		this.context = context;
	}

	/**
	 * Static, so it uses no instance state. Only status 200 is read; any other status throws
	 * HTTP_STATUS_ERROR with the code as its message, e.g. 404 gives "404". An IOException from
	 * connecting or reading becomes HTTP_IO_ERROR with the cause kept. With cls null nothing is
	 * parsed and null is returned.
	 */
	public static <T> T executeRequest(HttpRequestBase request, Class<T> cls,
			String cacheFile) throws SignedException {
		HttpResponse response = null;
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpParams params = httpClient.getParams();
		// Both values are milliseconds: 20 s to connect and 20 s without data while reading.
		HttpConnectionParams.setConnectionTimeout(params, 20000);
		HttpConnectionParams.setSoTimeout(params, 20000);
		HttpConnectionParams.setSocketBufferSize(params, 8192);
		httpClient.setParams(params);
		T ret = null;
		Log.e("JsonHttpApi","httpClient execute request");
		InputStream inputStream = null;
		BufferedReader bufferedReader = null;
		try {
			response = httpClient.execute(request);
			int statusCode = response.getStatusLine().getStatusCode();
			Log.e("JsonHttpApi", "statusCode=" + statusCode);
			if (statusCode == HttpStatus.SC_OK) {
				// The body is read as UTF-8 text, whatever charset the response declares.
				inputStream = HttpEntityUtil.getDecodedStream(response.getEntity());
				bufferedReader = new BufferedReader(new InputStreamReader(
						inputStream, "UTF-8"));
				// Copy the response into the cache file and parse it from there;
				// on failure fall back to parsing the response, read whole beforehand.
				if (cacheFile != null) {
					// The stream can be read only once, so the whole body is buffered first;
					// readLine drops the line breaks, so the text is the lines joined together.
					StringBuilder body = new StringBuilder();
					String line = null;
					while((line = bufferedReader.readLine()) != null){
						body.append(line);
					}
					// Replacing the reader with one over the buffered text keeps the body
					// available for the fallback parse below.
					bufferedReader = new BufferedReader(new StringReader(body.toString()));
					FileWriter fw = null;
					BufferedReader fileReader = null;
					try {
						// The parent directory is everything before the last "/", e.g.
						// "/sd/HotelPro/json/city" gives "/sd/HotelPro/json"; a path with no "/"
						// makes substring throw, and the catch turns that into the fallback parse.
						int index = cacheFile.lastIndexOf("/");
						String dirs = cacheFile.substring(0, index);
						File dirsFile = new File(dirs);
						dirsFile.mkdirs();
						fw = new FileWriter(cacheFile);
						fw.write(body.toString());
						// Flushing before the file is reopened lets the reader see the full text,
						// since the writer is closed only in finally.
						fw.flush();
						fileReader = new BufferedReader(new InputStreamReader(
								new FileInputStream(cacheFile), "UTF-8"));
						if (cls != null)
							ret = new Gson().fromJson(fileReader, cls);
					} catch (Exception e) {
						// Any failure while writing or parsing the cache leaves ret null, so the
						// buffered response is parsed instead.
						ret = null;
					} finally {
						if (fw != null)
							try {
								fw.close();
							} catch (Exception e) {
							}
						if(fileReader != null){
							try {
								fileReader.close();
							} catch (Exception e) {
							}
						}
					}
				}
				// Reached with ret null when no cache file was given or caching failed; an object
				// already parsed from the cache skips this.
				if (ret == null && cls != null)
					ret = new Gson().fromJson(bufferedReader, cls);
			}else{
				throw new SignedException(SignedException.HTTP_STATUS_ERROR, String.valueOf(statusCode), null);
			}
		} catch (IOException e) {
			throw new SignedException(SignedException.HTTP_IO_ERROR, null, e);
		} finally {
			// Runs whether parsing succeeded or threw, so both streams are closed on every path.
			if (inputStream != null)
				try {
					inputStream.close();
				} catch (Exception e) {
				}
			if (bufferedReader != null)
				try {
					bufferedReader.close();
				} catch (Exception e) {
				}
			// Each call has a client of its own: its connection is closed here, also after an
			// error status.
			httpClient.getConnectionManager().shutdown();
		}
		return ret;
	}

	/**
	 * Throws NO_NETWORK when getActiveNetworkInfo returns null, so nothing is sent; it only checks
	 * that some network info exists.
	 */
	public final HttpRequestBase buildRequest(String url,
			BasicNameValuePair... params) throws SignedException, UnsupportedEncodingException {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null)
			throw new SignedException(SignedException.NO_NETWORK, null, null);
		ArrayList<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
		if (params != null)
			for (int i = 0; i < params.length; i++) {
				// Pairs with a null name or value are skipped, e.g. ("email", null) adds nothing,
				// so the field is absent rather than empty.
				if (params[i].getName() == null || params[i].getValue() == null)
					continue;
				paramList.add(params[i]);
			}
		// Always a POST: any query text already in url stays on the URL, while the pairs go into a
		// UTF-8 form body.
		HttpRequestBase request = new HttpPost(url);
		((HttpPost) request).setEntity((HttpEntity) new UrlEncodedFormEntity(
				paramList, "UTF-8"));
		if (headers != null) {
			Iterator<Entry<String, String>> i = headers.entrySet().iterator();
			while (i.hasNext()) {
				Entry<String, String> entry = i.next();
				request.addHeader(entry.getKey(), entry.getValue());
			}
		}
		return request;
	}

	/**
	 * Replaces the whole map for every request built afterwards; null stops extra headers.
	 */
	public final void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}
}
