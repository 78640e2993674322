/*
 * Serializable snapshot of a message's id and type, taken at construction so it can travel as a
 * notification intent extra without the whole message.
 */
package com.peltemex.hotelpro.msg;

import java.io.Serializable;

import com.peltemex.hotelpro.api.types.Message;

/**
 * 推送消息通知：打开主画面时带上的消息
 */
public class NotiIQ implements Serializable {
	private static final long serialVersionUID = 6049329718164395281L;

	private String msgId;
	private String msgType;

	public NotiIQ(Message message) {
		msgId = message.getMsgId();
		msgType = message.getMsgType();
	}

	public String getMsgId() {
		return msgId;
	}

	public String getMsgType() {
		return msgType;
	}
}
