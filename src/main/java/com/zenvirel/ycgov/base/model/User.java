package com.zenvirel.ycgov.base.model;

/**
 * The person twin of Ent: what personLogin returns.
 */
public class User {
    /*
     * 用户id
     * */
    public int userID;

    /*
     * 用户授权标识:1-授权；0-未授权
     * */
    public boolean isAuthFlag;

    /*
     * Token
     * */
    public String token;
}
