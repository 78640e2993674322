/*
 * Summary of one group-buy offer for list display: product id and name, title, photo URL, discount
 * text, sale window dates and two prices. Each field is stored and returned unchanged.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class GrouponRoom implements Serializable {
	private static final long serialVersionUID = 3986628653467699311L;

	private String prodId;
    
    private String prodName;
    
    /**
     * Kept as text and not derived from the two prices; nothing here checks that it agrees with
     * them.
     */
    private String discount; // 折扣
    
    private String endSaleDate; // 结束时间
    
    private String leftTime; // 剩余时间
    
    private String photoUrl;
    
    /**
     * A float, so a price such as 0.1 is held as the nearest binary value; formatting for display
     * or summing many prices can show small rounding differences.
     */
    private float salePrice; // 拼团价格     
    
    private float showPrice;
    
    /**
     * Dates and remaining time are strings, so comparing them or counting down needs parsing
     * outside this class.
     */
    private String startSaleDate; // 开始时间
    
    private String title;

	public String getDiscount() {
		return discount;
	}

	public String getEndSaleDate() {
		return endSaleDate;
	}

	public String getLeftTime() {
		return leftTime;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public String getProdId() {
		return prodId;
	}

	public String getProdName() {
		return prodName;
	}

	public float getSalePrice() {
		return salePrice;
	}

	public float getShowPrice() {
		return showPrice;
	}

	public String getStartSaleDate() {
		return startSaleDate;
	}

	public String getTitle() {
		return title;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setEndSaleDate(String endSaleDate) {
		this.endSaleDate = endSaleDate;
	}

	public void setLeftTime(String leftTime) {
		this.leftTime = leftTime;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public void setProdId(String prodId) {
		this.prodId = prodId;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public void setSalePrice(float salePrice) {
		this.salePrice = salePrice;
	}

	public void setShowPrice(float showPrice) {
		this.showPrice = showPrice;
	}

	public void setStartSaleDate(String startSaleDate) {
		this.startSaleDate = startSaleDate;
	}

	public void setTitle(String title) {
		this.title = title;
	}
    
}
