/*
 * Serializable bean combining an ArriveTimeVouch and a RoomCountVouch with two strings, isVouch
 * and vouchType, each stored through a plain setter.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class Vouch implements Serializable{
    private static final long serialVersionUID = 1915863845696989210L;
    private ArriveTimeVouch arriveTimeVouch;
    /**
     * isVouch is a String, not a boolean, so callers must compare its text; it and both nested
     * objects stay null until set.
     */
    private String isVouch;
    private RoomCountVouch roomCountVouch;
    /**
     * vouchType is free text, with no check against which nested vouch objects are present.
     */
    private String vouchType;
    
    public ArriveTimeVouch getArriveTimeVouch() {
        return arriveTimeVouch;
    }
    public String getIsVouch() {
        return isVouch;
    }
    public RoomCountVouch getRoomCountVouch() {
        return roomCountVouch;
    }
    public String getVouchType() {
        return vouchType;
    }
    public void setArriveTimeVouch(ArriveTimeVouch arriveTimeVouch) {
        this.arriveTimeVouch = arriveTimeVouch;
    }
    public void setIsVouch(String isVouch) {
        this.isVouch = isVouch;
    }
    public void setRoomCountVouch(RoomCountVouch roomCountVouch) {
        this.roomCountVouch = roomCountVouch;
    }
    public void setVouchType(String vouchType) {
        this.vouchType = vouchType;
    }

    
}
