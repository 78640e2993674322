/*
 * Serializable record of twelve values, eleven strings and one int, each behind a plain getter and
 * setter. Nothing here parses, validates or links them. The effect start and end times stay raw
 * strings, and no order between them is enforced.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class Quan implements Serializable{
    private static final long serialVersionUID = 2335790346273398642L;
    /**
     * Both effect times are kept as unparsed strings, so comparing them, or checking that the
     * start comes before the end, must happen in calling code.
     */
    private String effectEndTime;
    private String effectStartTime;
    /**
     * grouponId, orderId and prodId are plain strings, with no check that they match each other or
     * any stored record.
     */
    private String grouponId;
    private String mobile;
    private String orderId;
    private String prodId;
    private String prodName;
    private String quanCode;
    private String quanId;
    /**
     * quanPwd is stored and returned as it is, and it is part of the serialized form because it is
     * not transient.
     */
    private String quanPwd;
    private String status;
    /**
     * usable is a primitive int, so an unset value reads as 0, while status is a string that stays
     * null until it is set.
     */
    private int usable;
    public String getEffectEndTime() {
        return effectEndTime;
    }
    public String getEffectStartTime() {
        return effectStartTime;
    }
    public String getGrouponId() {
        return grouponId;
    }
    public String getMobile() {
        return mobile;
    }
    public String getOrderId() {
        return orderId;
    }
    public String getProdId() {
        return prodId;
    }
    public String getProdName() {
        return prodName;
    }
    public String getQuanCode() {
        return quanCode;
    }
    public String getQuanId() {
        return quanId;
    }
    public String getQuanPwd() {
        return quanPwd;
    }
    public String getStatus() {
        return status;
    }
    public int getUsable() {
        return usable;
    }
    public void setEffectEndTime(String effectEndTime) {
        this.effectEndTime = effectEndTime;
    }
    public void setEffectStartTime(String effectStartTime) {
        this.effectStartTime = effectStartTime;
    }
    public void setGrouponId(String grouponId) {
        this.grouponId = grouponId;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public void setProdId(String prodId) {
        this.prodId = prodId;
    }
    public void setProdName(String prodName) {
        this.prodName = prodName;
    }
    public void setQuanCode(String quanCode) {
        this.quanCode = quanCode;
    }
    public void setQuanId(String quanId) {
        this.quanId = quanId;
    }
    public void setQuanPwd(String quanPwd) {
        this.quanPwd = quanPwd;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setUsable(int usable) {
        this.usable = usable;
    }
    

    
}
