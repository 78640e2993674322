/*
 * Serializable holder for a hotel's facilities: a list of Amenity labels plus a free-text field,
 * both set and read back as given.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;
import java.util.List;

public class Amenities implements Serializable {
	private static final long serialVersionUID = 4733785530049908144L;

	/**
	 * The caller's list is kept, not copied, so later changes to it show through getLabels.
	 */
	private List<Amenity> labels;
	private String text;

	public List<Amenity> getLabels() {
		return labels;
	}

	public String getText() {
		return text;
	}

	public void setLabels(List<Amenity> labels) {
		this.labels = labels;
	}

	public void setText(String text) {
		this.text = text;
	}

}
