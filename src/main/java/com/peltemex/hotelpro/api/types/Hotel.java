/*
 * Describes one hotel: identity, location, star and review figures, prices, images, amenities,
 * facilities and bookable products, mostly as fields with plain getters and setters. getLevel is
 * the only derived value, sorting the hotel into one of three tiers from its star count and
 * minimum price. The class holds the nested Amenities, Facility, HotelProducts and HotelImg
 * objects and the caller's imgList as given, without copying them.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;
import java.util.List;

public class Hotel implements Serializable {
	private static final long serialVersionUID = -421764877037529239L;

	private String hotelId;
    private String hotelName;
    /**
     * hotelName and name are separate fields; neither setter touches the other.
     */
    private String name;
    private String city;
    private String address;
    private String phone;
    private String district;
    /**
     * Stored as double, while distance, prices and ratings below are float.
     */
    private double latitude;
    private double longitude;
    private int star;
    /**
     * point and rating are separate values; no method here converts one into the other.
     */
    private float point;
    private float rating;// 显示评分
    private int reviews; // 评论数
    private HotelImg hotelImg;
    /**
     * Read by getLevel, so changing how this price is set also changes the tier the hotel lands
     * in.
     */
    private float minPrice;
    private float originPrice;
    private float distance;
    private String nearby;
    private String feature;
    /**
     * The field is named isDetail, but its accessors are isDetail() and setDetail(boolean).
     */
    private boolean isDetail;
    private int recommend;

    /**
     * bookable and recommend are ints that read 0 when never set.
     */
    private int bookable;

    private String productType;

    private Amenities amenities;

    private Facility facility;

    private HotelProducts products;
    /**
     * A float stored as given; this class does not sort or compare hotels by it.
     */
    private float priority;

    private List<String> imgList;

    public String getAddress() {
        return address;
    }

    public Amenities getAmenities() {
        return amenities;
    }

    public int getBookable() {
        return bookable;
    }

    public String getCity() {
        return city;
    }

    public float getDistance() {
        return distance;
    }

    public String getDistrict() {
        return district;
    }

    public Facility getFacility() {
        return facility;
    }

    public String getFeature() {
        return feature;
    }

    public String getHotelId() {
        return hotelId;
    }

    public HotelImg getHotelImg() {
        return hotelImg;
    }

    public String getHotelName() {
        return hotelName;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Returns 2, 1 or 0 by testing the higher tier first: a star count of 5 or more, or a minimum
     * price of at least 800, gives 2; otherwise a star count of exactly 4, or a price from 500 up
     * to but not including 800, gives 1; anything else gives 0. For example, star 4 with price 900
     * returns 2 because the first test wins, and star 3 with price 650 returns 1. The single |
     * evaluates both comparisons, which here only read fields.
     */
    public int getLevel() {
        if (getStar() >= 5 | getMinPrice() >= 800) {
            return 2; // 高星级
        }
        if (getStar() == 4 | (getMinPrice() >= 500 && getMinPrice() < 800)) {
            return 1; // 舒适型
        }
        return 0; // 经济型
    }

    public double getLongitude() {
        return longitude;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public String getName() {
        return name;
    }

    public String getNearby() {
        return nearby;
    }

    public float getOriginPrice() {
        return originPrice;
    }

    public String getPhone() {
        return phone;
    }

    public float getPoint() {
        return point;
    }

    public float getPriority() {
        return priority;
    }

    public String getProductType() {
        return productType;
    }

    public HotelProducts getProducts() {
        return products;
    }

    public float getRating() {
        return rating;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getReviews() {
        return reviews;
    }

    public int getStar() {
        return star;
    }

    public boolean isDetail() {
        return isDetail;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmenities(Amenities amenities) {
        this.amenities = amenities;
    }

    public void setBookable(int bookable) {
        this.bookable = bookable;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDetail(boolean isDetail) {
        this.isDetail = isDetail;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFacility(Facility facility) {
        this.facility = facility;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setHotelImg(HotelImg hotelImg) {
        this.hotelImg = hotelImg;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getImgList.
     */
    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMinPrice(float minPrice) {
        this.minPrice = minPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNearby(String nearby) {
        this.nearby = nearby;
    }

    public void setOriginPrice(float originPrice) {
        this.originPrice = originPrice;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPoint(float point) {
        this.point = point;
    }

    public void setPriority(float priority) {
        this.priority = priority;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProducts(HotelProducts products) {
        this.products = products;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setReviews(int reviews) {
        this.reviews = reviews;
    }

    public void setStar(int star) {
        this.star = star;
    }

}
