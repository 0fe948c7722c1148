/*
 * Mutable holder for a person's real name, ID card and phone plus three authentication-result
 * strings; setters only assign, and callers read the public fields directly.
 */
package com.zenvirel.ycgov.my.model;

public class AuthenticationPerson {
    public String realName;
    public String IDCard;
    public String phone;
    public String authState;
    public String authReply;
    public String authFlag;

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public void setAuthReply(String authReply) {
        this.authReply = authReply;
    }

    public void setAuthFlag(String authFlag) {
        this.authFlag = authFlag;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
