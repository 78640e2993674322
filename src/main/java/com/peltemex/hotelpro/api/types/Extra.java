/*
 * Serializable wrapper around a single sysId string, exposed through a getter only.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

/**
 * 启动信息的附加部分
 */
public class Extra implements Serializable {
	private static final long serialVersionUID = 2601276805698670846L;

	private String sysId;

	public String getSysId() {
		return sysId;
	}
}
