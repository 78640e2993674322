/*
 * Envelope around one GrouponOrder with an int status and a message string, each set and read
 * directly; stat reads 0 and the other two read null until set.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class GrouponOrderDetail implements Serializable {
	private static final long serialVersionUID = 9076414271647665185L;
	private int stat;
    private String msg;
    private GrouponOrder grouponOrder;
    public GrouponOrder getGrouponOrder() {
        return grouponOrder;
    }
    public String getMsg() {
        return msg;
    }
    public int getStat() {
        return stat;
    }

    public void setGrouponOrder(GrouponOrder grouponOrder) {
        this.grouponOrder = grouponOrder;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setStat(int stat) {
        this.stat = stat;
    }
}
