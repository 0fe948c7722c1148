/*
 * Mutable record of three string fields, each stored and returned unchanged by a getter and setter
 * pair. Nothing is checked or converted, so unset fields are null and recordNum is kept as text.
 */
package com.zenvirel.ycgov.home.model;

public class BreakFaithInfo {
    private String accountName;
    private String joinTime;
    private String recordNum;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(String recordNum) {
        this.recordNum = recordNum;
    }
}
