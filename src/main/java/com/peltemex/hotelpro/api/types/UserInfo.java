/*
 * Serializable user record holding email, phone, a registration time string, a token, a user name
 * and an order count, each behind a plain getter and setter.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class UserInfo implements Serializable{
    private static final long serialVersionUID = -6157776830000510027L;
    private String email;
    /**
     * orderNum is set to 0 explicitly, which is the same as the int default.
     */
    private int orderNum=0;
    private String phone;
    private String regTime;
    /**
     * token is a plain string and is included when the object is serialized, since it is not
     * transient.
     */
    private String token;
    /**
     * userName starts as an empty string rather than null, so getUserName returns non-null on a
     * fresh object; setUserName can still store null.
     */
    private String userName="";
    public String getEmail() {
        return email;
    }
    public int getOrderNum() {
        return orderNum;
    }
    public String getPhone() {
        return phone;
    }
    public String getRegTime() {
        return regTime;
    }
    public String getToken() {
        return token;
    }
    public String getUserName() {
        return userName;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    
    
}
