/*
 * Serializable holder of one roomCount int, which stays 0 until something assigns it.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

/**
 * 按房间数的担保规则
 */
public class RoomCountVouch implements Serializable {
	private static final long serialVersionUID = 3648220383422503358L;

	private int roomCount;

	public int getRoomCount() {
		return roomCount;
	}
}
