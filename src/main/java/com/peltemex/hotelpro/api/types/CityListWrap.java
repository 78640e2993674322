/*
 * Envelope around a CityList that adds an int status and a message string beside the payload; the
 * class does not tie any stat value to whether data or msg is filled.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class CityListWrap implements Serializable {
	private static final long serialVersionUID = 8364150113032940086L;

	private int stat;
    private CityList data;
    private String msg;

    public CityList getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStat() {
        return stat;
    }

    public void setData(CityList data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }

}
