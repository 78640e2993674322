/*
 * Serializable holder for five float price figures: averagePrice, firstDayPrice, orginPrice, ret
 * and totalPrice. They are filled and read only through plain setters and getters. No method
 * derives one figure from another or checks them against each other, so any relation between the
 * average, first-day and total values depends on whoever sets them.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class Price implements Serializable{
    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
     * the fields stay compatible; change it only when old serialized data must be rejected.
     */
    private static final long serialVersionUID = 3420949490913701289L;
    /**
     * Each float defaults to 0 until set, so an unset price reads as 0 rather than as missing.
     */
    private float averagePrice;
    private float firstDayPrice;
    private float orginPrice;
    private float ret;
    private float totalPrice;
    
    public float getAveragePrice() {
        return averagePrice;
    }
    public float getFirstDayPrice() {
        return firstDayPrice;
    }
    public float getOrginPrice() {
        return orginPrice;
    }
    public float getRet() {
        return ret;
    }
    public float getTotalPrice() {
        return totalPrice;
    }
    public void setAveragePrice(float averagePrice) {
        this.averagePrice = averagePrice;
    }
    public void setFirstDayPrice(float firstDayPrice) {
        this.firstDayPrice = firstDayPrice;
    }
    public void setOrginPrice(float orginPrice) {
        this.orginPrice = orginPrice;
    }
    public void setRet(float ret) {
        this.ret = ret;
    }
    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }
    
}
