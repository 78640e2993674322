/*
 * Exception carrying an integer sign that tells the kind of failure, from NO_NETWORK up to
 * HTTP_IO_ERROR, alongside the usual message and cause.
 */
package com.peltemex.hotelpro.api;

public class SignedException extends Exception {

	private static final long serialVersionUID = -4630782097060524751L;
	public static final int NO_NETWORK = 0x1;
	public static final int SERVER_ERROR_MSG = 0x2;
	public static final int SERVER_ERROR_NO_MSG = 0x3;
	public static final int HTTP_STATUS_ERROR = 0x4;
	public static final int HTTP_IO_ERROR = 0x5;

	private int sign = 0;

	public SignedException(int signed, String reason, Throwable throwable) {
		super(reason, throwable);
		sign = signed;
	}

	public int getSign() {
		return sign;
	}
}
