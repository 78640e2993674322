/*
 * Serializable result pairing a stat code and a msg string with one Version, which stays null
 * until setVersion is called. No logic here links the stat value to whether a version is present.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class VersionCheck implements Serializable{
    private static final long serialVersionUID = 5561968550612032090L;
    private String msg;
    private int stat;
    private Version version;
    
    public String getMsg() {
        return msg;
    }
    public int getStat() {
        return stat;
    }
    public Version getVersion() {
        return version;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setStat(int stat) {
        this.stat = stat;
    }
    public void setVersion(Version version) {
        this.version = version;
    }
    
}
