/*
 * Serializable pair of an int stat code and a msg string.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class SimpleMsg implements Serializable{

    private static final long serialVersionUID = -4447737921753559415L;
    private int stat;
    private String msg;
    public String getMsg() {
        return msg;
    }
    public int getStat() {
        return stat;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setStat(int stat) {
        this.stat = stat;
    }
    /**
     * Builds a one-line debug form; a fresh object prints "#stat=0#msg=null", because string
     * concatenation writes a null msg as the word null.
     */
    @Override
    public String toString() {
        return "#stat="+stat+"#msg="+msg;
    }
}
