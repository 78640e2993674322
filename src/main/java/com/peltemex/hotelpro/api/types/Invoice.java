/*
 * Holds invoice title and delivery details as five Strings; the accessors do no validation, so
 * empty or null values, or a postcode of any length, are kept as given.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class Invoice implements Serializable {

	private static final long serialVersionUID = -3628586686790201929L;

	private String address;

	/**
	 * Its accessor pair is getInvoicetitle and setInvoicetitle with a lower-case t, and any
	 * property name derived from them follows that spelling.
	 */
	private String invoicetitle;

	private String phone;

	private String postcode;

	private String receiver;

	public String getAddress() {
		return address;
	}

	public String getInvoicetitle() {
		return invoicetitle;
	}

	public String getPhone() {
		return phone;
	}

	public String getPostcode() {
		return postcode;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setInvoicetitle(String invoicetitle) {
		this.invoicetitle = invoicetitle;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
}
