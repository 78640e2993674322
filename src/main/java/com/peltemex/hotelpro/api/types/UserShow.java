/*
 * Serializable wrapper that pairs a stat code and a msg string with one UserInfo, stored by
 * reference. user stays null until setUser is called, so a reply without a user must be handled by
 * the caller.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class UserShow implements Serializable{
    private static final long serialVersionUID = 5259813214332016137L;
    private String msg;
    private int stat;
    private UserInfo user;
    public String getMsg() {
        return msg;
    }
    public int getStat() {
        return stat;
    }
    public UserInfo getUser() {
        return user;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setStat(int stat) {
        this.stat = stat;
    }
    public void setUser(UserInfo user) {
        this.user = user;
    }

}
