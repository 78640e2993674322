/*
 * Serializable read-only user review holding a title, a float rating, a date kept as a string, an
 * author, a summary and a url. All are exposed through getters, and nothing in the class assigns
 * them.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

/**
 * 用户点评
 */
public class UserReview implements Serializable {
	private static final long serialVersionUID = 1793227571616670964L;

	private String title;
	private float rating;
	private String date;
	private String author;
	private String summary;
	private String url;

	public String getTitle() {
		return title;
	}

	public float getRating() {
		return rating;
	}

	public String getDate() {
		return date;
	}

	public String getAuthor() {
		return author;
	}

	public String getSummary() {
		return summary;
	}

	public String getUrl() {
		return url;
	}
}
