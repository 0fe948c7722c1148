/*
 * Holds an enterprise id, a token and an authorization flag as public fields, each also set
 * through a one-line setter that does no checks.
 */
package com.zenvirel.ycgov.base.model;

public class Ent {
    /*
     * 企业id
     * */
    public int entID;

    /*
     * 用户授权标识:1-授权；0-未授权
     * */
    public boolean isAuthFlag;

    /*
     * Token
     * */
    public String token;

    public void setEntID(int entID) {
        this.entID = entID;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAuthFlag(boolean authFlag) {
        isAuthFlag = authFlag;
    }
}
