/*
 * Holds one message's ids, type, title and text as Strings and joins them into a single
 * marker-separated line in toString.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

/**
 * 消息类
 * 
 * @描述 消息类
 */
public class Message implements Serializable {
	/**
	 * Fixed serialization version; changing it breaks reading of previously serialized Message
	 * data.
	 */
	private static final long serialVersionUID = -2736973205058130075L;

	private String hotelId;

	private String message;

	private String msgId;

	private String msgType;

	private String prodId;

	private String title;

	public String getHotelId() {
		return hotelId;
	}

	public String getMessage() {
		return message;
	}

	public String getMsgId() {
		return msgId;
	}

	public String getMsgType() {
		return msgType;
	}

	public String getProdId() {
		return prodId;
	}

	public String getTitle() {
		return title;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public void setProdId(String prodId) {
		this.prodId = prodId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		// Each value is prefixed by #name=, and string concatenation turns null into the text
		// null, so with only msgId set to 7 the result is
		// #msgId=7#msgType=null#title=null#message=null#prodId=null#hotelId=null.
		return "#msgId=" + msgId + "#msgType=" + msgType + "#title=" + title
				+ "#message=" + message + "#prodId=" + prodId + "#hotelId="
				+ hotelId;
	}
}
