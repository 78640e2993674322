/*
 * Describes an arrival-time window as two time strings plus a description, all stored and returned
 * unchanged.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class ArriveTimeVouch implements Serializable {
	private static final long serialVersionUID = -3965531928301646026L;
	/**
	 * Times are kept as text, so parsing them or ordering start before end is left to callers;
	 * nothing here compares them.
	 */
	private String arriveStartTime; // 到店开始时间
    private String arriveEndTime; // 到店结束时间
    private String desp; // 到店时间的描述

    public String getArriveEndTime() {
        return arriveEndTime;
    }

    public String getArriveStartTime() {
        return arriveStartTime;
    }

    public String getDesp() {
        return desp;
    }

    public void setArriveEndTime(String arriveEndTime) {
        this.arriveEndTime = arriveEndTime;
    }

    public void setArriveStartTime(String arriveStartTime) {
        this.arriveStartTime = arriveStartTime;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

}
