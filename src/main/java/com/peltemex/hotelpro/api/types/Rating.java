/*
 * Serializable bean holding a name, a review count, a float rating value and a ratingImage string.
 * Each is read and written through its own getter and setter, with no range checks.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class Rating implements Serializable{
    private static final long serialVersionUID = -3953023566624607323L;
    private String name;
    /**
     * numReviews and rating are primitives that default to 0, so a missing count or score cannot
     * be told apart from a real zero.
     */
    private int numReviews;
    private float rating;
    private String ratingImage;
    public String getName() {
        return name;
    }
    public int getNumReviews() {
        return numReviews;
    }
    public float getRating() {
        return rating;
    }
    public String getRatingImage() {
        return ratingImage;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setNumReviews(int numReviews) {
        this.numReviews = numReviews;
    }
    public void setRating(float rating) {
        this.rating = rating;
    }
    public void setRatingImage(String ratingImage) {
        this.ratingImage = ratingImage;
    }
    
}
