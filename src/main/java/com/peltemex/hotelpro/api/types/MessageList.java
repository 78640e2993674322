/*
 * One page of Message entries with msg, stat and an int nextCursor; nextCursor reads 0 when never
 * set.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;
import java.util.List;

public class MessageList implements Serializable {

	private static final long serialVersionUID = -387783432258736492L;

	/**
	 * Stored and returned by reference, so it may be null and changes made to the list elsewhere
	 * show here.
	 */
	private List<Message> messages;

	private String msg;

	private int nextCursor;

	private int stat;

	public List<Message> getMessages() {
		return messages;
	}

	public String getMsg() {
		return msg;
	}

	public int getNextCursor() {
		return nextCursor;
	}

	public int getStat() {
		return stat;
	}

	public void setMessages(List<Message> messages) {
		this.messages = messages;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setNextCursor(int nextCursor) {
		this.nextCursor = nextCursor;
	}

	public void setStat(int stat) {
		this.stat = stat;
	}

}
