/*
 * Holds the fields of one order as a serializable bean; each private field has a plain getter and
 * setter with no checks or conversion, so whatever a caller stores is read back unchanged. Dates,
 * times, counts and the price are all kept as Strings, while the two cancel flags are ints.
 * HotelOrderDetail carries one instance beside its msg and stat values.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class HotelOrder implements Serializable {

	/**
	 * Fixed stream version for Java serialization; changing it makes previously serialized
	 * HotelOrder bytes fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -119227088345222562L;

	/**
	 * The arrival and leave dates are raw Strings, so no format is checked here and any check that
	 * leaving comes after arriving must happen in the caller.
	 */
	private String arriveDate;

	/**
	 * An int, so it reads 0 until setCancelable is called; an unset value and an explicit 0 cannot
	 * be told apart.
	 */
	private int cancelable;

	private String contactPhone;

	private String createTime;

	private String creatorName;

	private String gdsOrderId;

	private String gdsPhone;

	/**
	 * Kept as a String, not a number, so a caller must parse it, for example with
	 * Integer.parseInt, and handle a null or non-numeric value itself.
	 */
	private String guestCount;

	private String guestName;

	private String hotelId;

	private String hotelName;

	/**
	 * A String rather than a boolean, so it holds whatever the setter received; compare it with
	 * equals, not ==.
	 */
	private String isConfirmed;

	private String leaveDate;

	/**
	 * Like cancelable, an int that defaults to 0 when never set.
	 */
	private int onlineCancel;

	private String orderId;

	private String productType;

	private String roomCount;

	private String roomTypeId;

	private String roomTypeName;

	private String stateCode;

	private String stateName;

	/**
	 * The total is a String, so arithmetic needs parsing first, for example with new
	 * BigDecimal(sumPrice), which throws on null.
	 */
	private String sumPrice;

	/**
	 * timeEarly and timeLate are unparsed Strings; nothing here checks that one comes before the
	 * other.
	 */
	private String timeEarly;

	private String timeLate;

	private String vouchSet;

	public String getArriveDate() {
		return arriveDate;
	}

	public int getCancelable() {
		return cancelable;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public String getGdsOrderId() {
		return gdsOrderId;
	}

	public String getGdsPhone() {
		return gdsPhone;
	}

	public String getGuestCount() {
		return guestCount;
	}

	public String getGuestName() {
		return guestName;
	}

	public String getHotelId() {
		return hotelId;
	}

	public String getHotelName() {
		return hotelName;
	}

	public String getIsConfirmed() {
		return isConfirmed;
	}

	public String getLeaveDate() {
		return leaveDate;
	}

	public int getOnlineCancel() {
		return onlineCancel;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getProductType() {
		return productType;
	}

	public String getRoomCount() {
		return roomCount;
	}

	public String getRoomTypeId() {
		return roomTypeId;
	}

	public String getRoomTypeName() {
		return roomTypeName;
	}

	public String getStateCode() {
		return stateCode;
	}

	public String getStateName() {
		return stateName;
	}

	public String getSumPrice() {
		return sumPrice;
	}

	public String getTimeEarly() {
		return timeEarly;
	}

	public String getTimeLate() {
		return timeLate;
	}

	public String getVouchSet() {
		return vouchSet;
	}

	/**
	 * Each setter assigns its argument directly and accepts null or empty Strings.
	 */
	public void setArriveDate(String arriveDate) {
		this.arriveDate = arriveDate;
	}

	public void setCancelable(int cancelable) {
		this.cancelable = cancelable;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public void setGdsOrderId(String gdsOrderId) {
		this.gdsOrderId = gdsOrderId;
	}

	public void setGdsPhone(String gdsPhone) {
		this.gdsPhone = gdsPhone;
	}

	public void setGuestCount(String guestCount) {
		this.guestCount = guestCount;
	}

	public void setGuestName(String guestName) {
		this.guestName = guestName;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public void setIsConfirmed(String isConfirmed) {
		this.isConfirmed = isConfirmed;
	}

	public void setLeaveDate(String leaveDate) {
		this.leaveDate = leaveDate;
	}

	public void setOnlineCancel(int onlineCancel) {
		this.onlineCancel = onlineCancel;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setRoomCount(String roomCount) {
		this.roomCount = roomCount;
	}

	public void setRoomTypeId(String roomTypeId) {
		this.roomTypeId = roomTypeId;
	}

	public void setRoomTypeName(String roomTypeName) {
		this.roomTypeName = roomTypeName;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public void setSumPrice(String sumPrice) {
		this.sumPrice = sumPrice;
	}

	public void setTimeEarly(String timeEarly) {
		this.timeEarly = timeEarly;
	}

	public void setTimeLate(String timeLate) {
		this.timeLate = timeLate;
	}

	public void setVouchSet(String vouchSet) {
		this.vouchSet = vouchSet;
	}
}
