/*
 * Serializable bundle that groups an Ad, a CityList, an Extra and a Version with a stat code and a
 * msg string under one object. Each part is stored by reference through its setter and stays null
 * if it is never set, so readers must null-check every part on its own.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class StartBean implements Serializable{
    private static final long serialVersionUID = 3512206815894354524L;
    private Ad adInfo;
    private CityList citylist;
    private Extra extra;
    private String msg;
    /**
     * stat defaults to 0 when unset, and nothing here ties its value to whether the other parts
     * are present.
     */
    private int stat;
    private Version version;
    public Ad getAdInfo() {
        return adInfo;
    }
    public CityList getCitylist() {
        return citylist;
    }
    public Extra getExtra() {
        return extra;
    }
    public String getMsg() {
        return msg;
    }
    public int getStat() {
        return stat;
    }
    public Version getVersion() {
        return version;
    }
    public void setAdInfo(Ad adInfo) {
        this.adInfo = adInfo;
    }
    public void setCitylist(CityList citylist) {
        this.citylist = citylist;
    }
    public void setExtra(Extra extra) {
        this.extra = extra;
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
