/*
 * Wraps a list of ProductBean entries with msg and an int stat, using plain accessors.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;
import java.util.List;

public class OtherProducts implements Serializable{

	/**
	 * Serialization version fixed at 1; changing it breaks reading of previously serialized
	 * OtherProducts data.
	 */
	private static final long serialVersionUID = 1L;
	
	private String msg;
	
	private List<ProductBean> products;
	
	private int stat;

	public String getMsg() {
		return msg;
	}

	public List<ProductBean> getProducts() {
		return products;
	}

	public int getStat() {
		return stat;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setProducts(List<ProductBean> products) {
		this.products = products;
	}

	public void setStat(int stat) {
		this.stat = stat;
	}

}
