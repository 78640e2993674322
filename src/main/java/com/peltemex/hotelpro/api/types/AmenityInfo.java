/*
 * Serializable bean of three strings under the names key, desp and content, each read and written
 * directly with no checks; any field never set reads null.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class AmenityInfo implements Serializable {
	private static final long serialVersionUID = 3118929769364091213L;
	private String key;
	private String desp;
	private String content;

	public String getContent() {
		return content;
	}

	public String getDesp() {
		return desp;
	}

	public String getKey() {
		return key;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDesp(String desp) {
		this.desp = desp;
	}

	public void setKey(String key) {
		this.key = key;
	}

}
