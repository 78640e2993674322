/*
 * Card details for a payment as a serializable bean of seven strings, with getters and setters
 * that store and return values unchanged.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class CreditCard implements Serializable {
	private static final long serialVersionUID = -8664119906195114267L;
	/**
	 * bank and identitycard start as empty strings while the other five start null, so a check for
	 * an unset value differs between these two groups.
	 */
	private String bank = "";
    private String cardnumber;
    /**
     * Month and year are separate strings; nothing here validates them or combines them into a
     * date.
     */
    private String expiremonth;
    private String expireyear;
    private String holdername;
    private String identitycard = "";
    /**
     * Because the class is Serializable, a serialized instance includes every field, the card
     * number and verifycode among them.
     */
    private String verifycode;

    public String getBank() {
        return bank;
    }

    public String getCardnumber() {
        return cardnumber;
    }

    public String getExpiremonth() {
        return expiremonth;
    }

    public String getExpireyear() {
        return expireyear;
    }

    public String getHoldername() {
        return holdername;
    }

    public String getIdentitycard() {
        return identitycard;
    }

    public String getVerifycode() {
        return verifycode;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCardnumber(String cardnumber) {
        this.cardnumber = cardnumber;
    }

    public void setExpiremonth(String expiremonth) {
        this.expiremonth = expiremonth;
    }

    public void setExpireyear(String expireyear) {
        this.expireyear = expireyear;
    }

    public void setHoldername(String holdername) {
        this.holdername = holdername;
    }

    public void setIdentitycard(String identitycard) {
        this.identitycard = identitycard;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }

}
