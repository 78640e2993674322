/*
 * Sends ACRA crash reports to a fixed URL as one HTTP POST. send copies the configured report
 * fields into a map, or ACRA's defaults when none are configured. buildPost turns that map into a
 * request whose headers come partly from the CUSTOM_DATA field and whose body is a single info
 * parameter. send then posts it with a fresh client and shuts the connection manager down
 * afterwards.
 */
package com.peltemex.hotelpro.stats;

import android.util.Log;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSender;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;

public final class HttpReportSender implements ReportSender {

	private String reportUrl;
	/**
	 * The connection and socket timeouts are in milliseconds, and the buffer size is in bytes.
	 */
	private final int connectionTimeout = 5000;
	private final int socketTimeout = 5000;
	private final int bufferSize = 8192;
	private final String customDataKey = "CUSTOM_DATA";

	public HttpReportSender(String url) {
		this.reportUrl = url;
	}

	/**
	 * Any exception while building is logged, and the request is returned as far as it got,
	 * possibly with no body.
	 */
	private static HttpPost buildPost(String url, Map<String, String> reportMap) {
		int fieldIndex = 0;
		HttpPost postData = new HttpPost(url);
		try {
			// 设置HTTP请求参数
			postData.setHeader("Accept",
					"text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
			postData.setHeader("Content-Type", "application/x-www-form-urlencoded");
			postData.setHeader("Accept-Encoding", "gzip");
			// Each CUSTOM_DATA line of the form "name = value" becomes a request header. "X-Id =
			// 42" sets X-Id to 42, a line without " = " is skipped, and in "a = b = c" only b is
			// used.
			if (reportMap.containsKey("CUSTOM_DATA"))
				for (String header : reportMap.get("CUSTOM_DATA").split("\n")) {
					String[] keyValuePair = header.split(" = ");
					if (keyValuePair.length > 1) {
						postData.setHeader(keyValuePair[0], keyValuePair[1]);
					}
				}
			// 对Post表单参数[key=value]进行编码格式化
			StringBuilder paramBuilder = new StringBuilder();
			paramBuilder.append("info=");

			// Each entry is written as LOG_FIELD_<n>:<encoded key>, a newline, the encoded value
			// and a dashed separator, with a newline between entries. For two entries the body is
			// "info=LOG_FIELD_0:K0\nV0\n-----...\nLOG_FIELD_1:K1\nV1\n-----...". The numbering
			// follows the HashMap's iteration order, not the order of the configured fields.
			for (Iterator keys = reportMap.keySet().iterator(); keys.hasNext();) {
				Object key = keys.next();

				if (fieldIndex != 0) {
					paramBuilder.append('\n');
				}

				paramBuilder.append(new StringBuilder("LOG_FIELD_").append(fieldIndex)
						.append(":").append(URLEncoder.encode(key.toString(), "UTF-8"))
						.append('\n').toString());

				Object value = reportMap.get(key);
				// A field that the report lacks is sent as an empty value.
				if (value == null) {
					value = "";
				}
				paramBuilder.append(URLEncoder.encode(value.toString(), "UTF-8"));
				fieldIndex++;
				paramBuilder.append("\n--------------------------------------------------");
			}
			HttpEntity postEntity = new StringEntity(paramBuilder.toString(), "UTF-8");
			postData.setEntity(postEntity);
		} catch (Exception e) {
			Log.e(ACRA.LOG_TAG, "Exception", e);
		}

		return postData;
	}

	@Override
	public void send(CrashReportData report) {
		ClientConnectionManager manager = null;
		try {
			ReportField[] fields = ACRA.getConfig().customReportContent();
			if (fields.length == 0) {
				fields = ACRA.DEFAULT_REPORT_FIELDS;
			}

			Map formatData = new HashMap(report.size());
			for (ReportField field : fields) {
				formatData.put(field.toString(), report.get(field));
			}

			HttpPost postData = buildPost(reportUrl, formatData);

			// 设置HttpClient 参数
			HttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, this.connectionTimeout);
			HttpConnectionParams.setSoTimeout(params, this.socketTimeout);
			HttpConnectionParams.setSocketBufferSize(params, this.bufferSize);
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			// Only plain http on port 80 is registered with this client.
			schemeRegistry.register(new Scheme("http", new PlainSocketFactory(), 80));
			manager = new ThreadSafeClientConnManager(params, schemeRegistry);
			DefaultHttpClient httpClient = new DefaultHttpClient(manager, params);
			// 提交上报
			HttpResponse resp = httpClient.execute(postData, new BasicHttpContext());

			// The status code is only logged; no response status is treated as a failure here.
			Log.e(ACRA.LOG_TAG,
					new StringBuilder("statusCode=").append(resp.getStatusLine().getStatusCode())
							.toString());
		} catch (Exception e) {
			Log.e(ACRA.LOG_TAG, "Exception", e);
		} finally {
			// Closes the report's connection, whether the post succeeded or threw.
			if (manager != null) {
				manager.shutdown();
			}
		}
	}

}
