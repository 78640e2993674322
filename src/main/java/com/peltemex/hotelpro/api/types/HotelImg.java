/*
 * Serializable image entry holding only the mini string, read through its getter.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

/**
 * 酒店图片
 */
public class HotelImg implements Serializable {
	private static final long serialVersionUID = 3914606888490468990L;

	private String mini;

	public String getMini() {
		return mini;
	}
}
