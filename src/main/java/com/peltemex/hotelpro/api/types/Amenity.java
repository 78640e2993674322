/*
 * Serializable id and name pair with getters only; nothing in this class assigns the fields.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

/**
 * 酒店设施
 */
public class Amenity implements Serializable {
	private static final long serialVersionUID = 3109905793889346163L;

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
