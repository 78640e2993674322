/*
 * One group-buy order as a serializable bean: booking time and quantity, validity window, ids for
 * the order, the hotel and the gds side, status, payment type, price, contact details and a list
 * of Quan entries. All scalar values, the quantity and total price included, are strings, and
 * every setter stores its argument unchanged.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;
import java.util.List;

public class GrouponOrder implements Serializable {
	private static final long serialVersionUID = 2821408246923835445L;
	private String bookTime; // 订单时间
    /**
     * Kept as text rather than a number, so any arithmetic on the quantity requires parsing and
     * handling an empty or malformed value.
     */
    private String bookingNums; // 预订数量
    /**
     * Start and end times are strings with no ordering enforced between them.
     */
    private String effectEndTime; // 终止时间
    private String effectStartTime; // 生效时间
    private String gdsOrderId; // gds订单号
    private String gdsPhone;  // gds联系电话
    private String hotelId; // 酒店ID
    private String hotelName; // 酒店名称 
    private String orderId; // 订单ID
    /**
     * orderStatus and payType are free strings; this class defines no set of allowed values.
     */
    private String orderStatus; // 订单状态
    private String payType; // 付款类型
    /**
     * Stored by reference: setQuans keeps the caller's list and getQuans returns that same object,
     * so either side can change its contents.
     */
    private List<Quan> quans;  // 凭证
    /**
     * reservePhone and userMobile are separate fields; nothing fills one from the other.
     */
    private String reservePhone; // 预订人手机号
    /**
     * A string like bookingNums; nothing here checks that it matches the quantity or the entries
     * in quans.
     */
    private String sumPrice;  // 总价
    private String userEmail;  // 用户邮箱
    private String userMobile;  // 用户手机号
    
    public String getBookTime() {
        return bookTime;
    }
    public String getBookingNums() {
        return bookingNums;
    }
    public String getEffectEndTime() {
        return effectEndTime;
    }
    public String getEffectStartTime() {
        return effectStartTime;
    }
    public String getGdsOrderId() {
        return gdsOrderId;
    }
    public String getGdsPhone() {
        return gdsPhone;
    }
    public String getHotelId() {
        return hotelId;
    }
    public String getHotelName() {
        return hotelName;
    }
    public String getOrderId() {
        return orderId;
    }
    public String getOrderStatus() {
        return orderStatus;
    }
    public String getPayType() {
        return payType;
    }
    public List<Quan> getQuans() {
        return quans;
    }
    public String getReservePhone() {
        return reservePhone;
    }
    public String getSumPrice() {
        return sumPrice;
    }
    public String getUserEmail() {
        return userEmail;
    }
    public String getUserMobile() {
        return userMobile;
    }

    public void setBookTime(String bookTime) {
        this.bookTime = bookTime;
    }
    public void setBookingNums(String bookingNums) {
        this.bookingNums = bookingNums;
    }
    public void setEffectEndTime(String effectEndTime) {
        this.effectEndTime = effectEndTime;
    }
    public void setEffectStartTime(String effectStartTime) {
        this.effectStartTime = effectStartTime;
    }
    public void setGdsOrderId(String gdsOrderId) {
        this.gdsOrderId = gdsOrderId;
    }
    public void setGdsPhone(String gdsPhone) {
        this.gdsPhone = gdsPhone;
    }
    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }
    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
    public void setPayType(String payType) {
        this.payType = payType;
    }
    public void setQuans(List<Quan> quans) {
        this.quans = quans;
    }
    public void setReservePhone(String reservePhone) {
        this.reservePhone = reservePhone;
    }
    public void setSumPrice(String sumPrice) {
        this.sumPrice = sumPrice;
    }
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
