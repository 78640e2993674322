/*
 * Serializable product record with icon, name, intro and url strings. Each is a plain getter and
 * setter pair with no checks, so null and empty values pass through unchanged.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

/**
 * 其他产品
 */
public class ProductBean implements Serializable {
	private static final long serialVersionUID = 1671690880586239186L;

	private String icon;
	private String name;
	private String intro;
	private String url;

	public String getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public String getIntro() {
		return intro;
	}

	public String getUrl() {
		return url;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
