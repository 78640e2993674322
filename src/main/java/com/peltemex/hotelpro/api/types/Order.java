/*
 * Holds one summary order row, the element type of OrderList: names, stay and validity dates,
 * status, price and counts. Values are stored exactly as set, and dates and most numbers are kept
 * as Strings.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class Order implements Serializable {

	/**
	 * Fixed serialization version; changing it breaks reading of previously serialized Order data.
	 */
	private static final long serialVersionUID = -5297966705619181739L;

	/**
	 * Dates and times are unparsed Strings; nothing checks that leaveDate follows arriveDate or
	 * that effectEndTime follows effectStartTime.
	 */
	private String arriveDate;

	/**
	 * bookNums is a String while roomCount is an int, so the two need different handling when
	 * compared or summed.
	 */
	private String bookNums;

	private String createTime;

	private String effectEndTime;

	private String effectStartTime;

	private String hotelId;

	private String hotelName;

	private String leaveDate;

	private String orderId;

	/**
	 * A free-form String status; compare it with equals.
	 */
	private String orderStatus;

	private String productType;

	/**
	 * An int, so it reads 0 when never set, unlike HotelOrder where roomCount is a String.
	 */
	private int roomCount;

	private String roomName;

	/**
	 * Kept as a String, so parse it, for example with new BigDecimal(salePrice), before any
	 * arithmetic.
	 */
	private String salePrice;

	/**
	 * An int that defaults to 0 when never set.
	 */
	private int usable;

	public String getArriveDate() {
		return arriveDate;
	}

	public String getBookNums() {
		return bookNums;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getEffectEndTime() {
		return effectEndTime;
	}

	public String getEffectStartTime() {
		return effectStartTime;
	}

	public String getHotelId() {
		return hotelId;
	}

	public String getHotelName() {
		return hotelName;
	}

	public String getLeaveDate() {
		return leaveDate;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getProductType() {
		return productType;
	}

	public int getRoomCount() {
		return roomCount;
	}

	public String getRoomName() {
		return roomName;
	}

	public String getSalePrice() {
		return salePrice;
	}

	public int getUsable() {
		return usable;
	}

	public void setArriveDate(String arriveDate) {
		this.arriveDate = arriveDate;
	}

	public void setBookNums(String bookNums) {
		this.bookNums = bookNums;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setEffectEndTime(String effectEndTime) {
		this.effectEndTime = effectEndTime;
	}

	public void setEffectStartTime(String effectStartTime) {
		this.effectStartTime = effectStartTime;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public void setLeaveDate(String leaveDate) {
		this.leaveDate = leaveDate;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setRoomCount(int roomCount) {
		this.roomCount = roomCount;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public void setSalePrice(String salePrice) {
		this.salePrice = salePrice;
	}

	public void setUsable(int usable) {
		this.usable = usable;
	}

}
