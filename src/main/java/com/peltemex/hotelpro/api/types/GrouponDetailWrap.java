/*
 * Envelope around a GrouponDetail, pairing it with an int status and a message; no logic here
 * links the stat value to whether groupon is set.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class GrouponDetailWrap implements Serializable {
	private static final long serialVersionUID = 9084927483838643668L;
	private String msg;
    private int stat;
    private GrouponDetail groupon;
    public GrouponDetail getGroupon() {
        return groupon;
    }
    public String getMsg() {
        return msg;
    }
    public int getStat() {
        return stat;
    }
    public void setGroupon(GrouponDetail groupon) {
        this.groupon = groupon;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setStat(int stat) {
        this.stat = stat;
    }

}
