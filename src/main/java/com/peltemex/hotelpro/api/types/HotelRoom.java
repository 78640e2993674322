/*
 * Describes one room offer, linking plain String and int fields to nested Price, Vouch,
 * HotelRoomParams and AmenityInfo objects. Accessors store and return those objects by reference,
 * so a caller that changes a returned Price or list changes this room's state.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;
import java.util.List;

/**
 * 房型类
 * 
 * @描述 房型类
 */
public class HotelRoom implements Serializable {
	/**
	 * Fixed serialization version; altering it breaks reading of previously serialized HotelRoom
	 * data.
	 */
	private static final long serialVersionUID = 8557902496988765000L;

	/**
	 * 普通预订酒店
	 */
	public static final int NORMAL_HOTEL = 1;

	/**
	 * 特价预订酒店
	 */
	public static final int SPECIAL_HOTEL = 2;

	/**
	 * Null until setAddList is called; the stored list is the caller's own instance.
	 */
	private List<AmenityInfo> addList;

	/**
	 * Kept as a String, not a boolean or count, so compare it with equals and parse it as needed.
	 */
	private String available;

	/**
	 * An int that reads 0 when never set.
	 */
	private int breakfastType;

	private String desc;

	private String guestType;

	private HotelRoomParams params;

	private Price prices;

	private String productType;

	private String ratePlanId;

	private String roomPic;

	private String typeId;

	private String typeName;

	/**
	 * Typed as Vouch, unlike HotelOrder where vouchSet is a String, so a value cannot be copied
	 * directly from one to the other.
	 */
	private Vouch vouchSet;

	public List<AmenityInfo> getAddList() {
		return addList;
	}

	public String getAvailable() {
		return available;
	}

	public int getBreakfastType() {
		return breakfastType;
	}

	public String getDesc() {
		return desc;
	}

	public String getGuestType() {
		return guestType;
	}

	public HotelRoomParams getParams() {
		return params;
	}

	public Price getPrices() {
		return prices;
	}

	public String getProductType() {
		return productType;
	}

	public String getRatePlanId() {
		return ratePlanId;
	}

	public String getRoomPic() {
		return roomPic;
	}

	public String getTypeId() {
		return typeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public Vouch getVouchSet() {
		return vouchSet;
	}

	public void setAddList(List<AmenityInfo> addList) {
		this.addList = addList;
	}

	public void setAvailable(String available) {
		this.available = available;
	}

	public void setBreakfastType(int breakfastType) {
		this.breakfastType = breakfastType;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setGuestType(String guestType) {
		this.guestType = guestType;
	}

	public void setParams(HotelRoomParams params) {
		this.params = params;
	}

	public void setPrices(Price prices) {
		this.prices = prices;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setRatePlanId(String ratePlanId) {
		this.ratePlanId = ratePlanId;
	}

	public void setRoomPic(String roomPic) {
		this.roomPic = roomPic;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setVouchSet(Vouch vouchSet) {
		this.vouchSet = vouchSet;
	}

}
