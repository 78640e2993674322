/*
 * Turns an exception into a user-facing dialog: socket timeouts and other socket errors show the
 * network-failure message, encoding and JSON errors the internal-error message, and
 * SignedException chooses by its sign code; anything else is only logged, and null is ignored.
 */
package com.peltemex.hotelpro;

import android.content.Context;
import android.util.Log;

import com.peltemex.hotelpro.api.SignedException;
import com.peltemex.view.MessageDialogs;

import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

/**
 * 异常处理，即时弹出用户异常
 */
public final class ExceptionNotifier {
	public static void showError(Context context, Exception error) {
		if (error != null) {
			if (error instanceof SocketTimeoutException) { 
				MessageDialogs.create(context, R.string.network_fail).show();
			} else if (error instanceof SocketException) {
				// 网络异常（断开引起）
				MessageDialogs.create(context, R.string.network_fail).show();
			} else if (error instanceof UnsupportedEncodingException) {
				// 配置异常（不可能）
				MessageDialogs.create(context, R.string.internal_error).show();
			} else if (error instanceof JSONException) {
				// 读取异常（服务端错误）
				MessageDialogs.create(context, R.string.internal_error).show();
			} else if (error instanceof SignedException) {
				SignedException exception = (SignedException) error;
				// Signs 1 and 5 show network failure, 4 lookup failure, 3 internal error and 2 the
				// exception's own message; any other sign shows nothing.
				int sign = exception.getSign();
				if (sign == 5) {
					MessageDialogs.create(context, R.string.network_fail).show();
				} else if (sign == 4) {
					MessageDialogs.create(context, R.string.lookup_fail).show();
				} else if (sign == 1) {
					MessageDialogs.create(context, R.string.network_fail).show();
				} else if (sign == 2) {
					MessageDialogs.create(context, exception.getMessage()).show();
				} else if (sign == 3) {
					MessageDialogs.create(context, R.string.internal_error).show();
				}
			} else {
				// Unrecognised exceptions produce no dialog, only a log entry with the stack
				// trace.
				Log.e("ExceptionDeliver", "Exception", error);
			}
		}
	}
}
