/*
 * Holds review totals, a float rating and two lists for one hotel; HotelReviewsInnerWrap ties it
 * to a hotelId. Accessors store and return values as given, so no count is checked against
 * another.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;
import java.util.List;

public class HotelReviews implements Serializable {

	private static final long serialVersionUID = -7260901306261571996L;

	/**
	 * The bad, good and neutral counts are separate ints with no link to totalCount; nothing here
	 * enforces that they add up to it.
	 */
	private int badReviewsNum;

	private int goodReviewsNum;

	private String hotelDetailUrl;

	private int neutralReviewsNum;

	/**
	 * A plain int with no range check, so values outside 0 to 100 are stored as given.
	 */
	private int percentRecommended;

	private float rating;

	/**
	 * The setter keeps the caller's list reference and the getter returns it, so both lists can be
	 * changed from outside and may be null.
	 */
	private List<Rating> ratingDetails;

	private int totalCount;

	private List<UserReview> userReviews;

	public int getBadReviewsNum() {
		return badReviewsNum;
	}

	public int getGoodReviewsNum() {
		return goodReviewsNum;
	}

	public String getHotelDetailUrl() {
		return hotelDetailUrl;
	}

	public int getNeutralReviewsNum() {
		return neutralReviewsNum;
	}

	public int getPercentRecommended() {
		return percentRecommended;
	}

	public float getRating() {
		return rating;
	}

	public List<Rating> getRatingDetails() {
		return ratingDetails;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public List<UserReview> getUserReviews() {
		return userReviews;
	}

	public void setBadReviewsNum(int badReviewsNum) {
		this.badReviewsNum = badReviewsNum;
	}

	public void setGoodReviewsNum(int goodReviewsNum) {
		this.goodReviewsNum = goodReviewsNum;
	}

	public void setHotelDetailUrl(String hotelDetailUrl) {
		this.hotelDetailUrl = hotelDetailUrl;
	}

	public void setNeutralReviewsNum(int neutralReviewsNum) {
		this.neutralReviewsNum = neutralReviewsNum;
	}

	public void setPercentRecommended(int percentRecommended) {
		this.percentRecommended = percentRecommended;
	}

	public void setRating(float rating) {
		this.rating = rating;
	}

	public void setRatingDetails(List<Rating> ratingDetails) {
		this.ratingDetails = ratingDetails;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setUserReviews(List<UserReview> userReviews) {
		this.userReviews = userReviews;
	}
}
