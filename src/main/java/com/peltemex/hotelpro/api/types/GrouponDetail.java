/*
 * Full description of one group-buy product: identity, sale window, prices, descriptive text, an
 * invoice setting and a nested GrouponDetailInfo with photos and hotel data. Every value passes
 * through its setter and getter unchanged. Prices, counts and dates are all held as strings here,
 * unlike GrouponRoom, which keeps its prices as floats, so code moving values between the two must
 * convert them.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;
import java.util.List;

public class GrouponDetail implements Serializable {
	private static final long serialVersionUID = -3361121784499250501L;
	private String prodId;
    private String prodName;
    private String grouponId;
    /**
     * Stored as text; callers needing a number parse it themselves and must handle an empty or
     * non-numeric value.
     */
    private String saleNums;
    private String prodType;
    private String title;
    /**
     * The setter keeps the caller's list object, so edits to that list after setDesc also change
     * what getDesc returns.
     */
    private List<String> desc;
    private String endSaleDate;
    private String leftTime;
    /**
     * realCost, showPrice and salePrice are separate strings; no method here relates them or
     * computes a discount.
     */
    private String realCost;
    private String showPrice;
    private String salePrice;
    private String startSaleDate; 
    private GrouponDetailInfo detailInfo;
    private String expressFee;
    
    /**
     * The only int among the scalar fields, so it reads 0 when unset rather than null.
     */
    private int invoiceMode;
    
    private String invoiceTip;
    
    /**
     * Static accessor for the serialization version constant; it returns the same value whichever
     * instance is in hand.
     */
    public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public List<String> getDesc() {
        return desc;
    }
    public GrouponDetailInfo getDetailInfo() {
        return detailInfo;
    }
    public String getEndSaleDate() {
        return endSaleDate;
    }
    public String getExpressFee() {
     	return expressFee;
    }
    
    public String getGrouponId() {
        return grouponId;
    }
    
    public int getInvoiceMode() {
		return invoiceMode;
	}
    
    public String getInvoiceTip() {
		return invoiceTip;
	}
    public String getLeftTime() {
        return leftTime;
    }
    public String getProdId() {
        return prodId;
    }
    public String getProdName() {
        return prodName;
    }
    public String getProdType() {
        return prodType;
    }
    public String getRealCost() {
        return realCost;
    }
    public String getSaleNums() {
        return saleNums;
    }
    public String getSalePrice() {
        return salePrice;
    }
    public String getShowPrice() {
        return showPrice;
    }
    public String getStartSaleDate() {
        return startSaleDate;
    }
    public String getTitle() {
        return title;
    }

    public void setDesc(List<String> desc) {
        this.desc = desc;
    }
    public void setDetailInfo(GrouponDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
    }
    public void setEndSaleDate(String endSaleDate) {
        this.endSaleDate = endSaleDate;
    }
    public void setExpressFee(String expressFee) {
    	this.expressFee = expressFee;
    }

    public void setGrouponId(String grouponId) {
        this.grouponId = grouponId;
    }
    public void setInvoiceMode(int invoiceMode) {
		this.invoiceMode = invoiceMode;
	}
    public void setInvoiceTip(String invoiceTip) {
		this.invoiceTip = invoiceTip;
	}
    public void setLeftTime(String leftTime) {
        this.leftTime = leftTime;
    }
    public void setProdId(String prodId) {
        this.prodId = prodId;
    }
    public void setProdName(String prodName) {
        this.prodName = prodName;
    }
    public void setProdType(String prodType) {
        this.prodType = prodType;
    }
    public void setRealCost(String realCost ) {
        this.realCost =realCost ;
    }
    public void setSaleNums(String saleNums) {
        this.saleNums = saleNums;
    }
    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }
    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }
    public void setStartSaleDate(String startSaleDate) {
        this.startSaleDate = startSaleDate;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
