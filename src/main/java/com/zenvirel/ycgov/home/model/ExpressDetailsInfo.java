/*
 * Plain data holder for one tracking step: when it happened, the state it reached and a remark.
 * All are kept as strings as received, with getters and setters so a JSON parser can fill them by
 * name.
 */
package com.zenvirel.ycgov.home.model;

/**
 * One step of a parcel's trail.
 */
public class ExpressDetailsInfo {
    private String operatingTime;
    private String stateName;
    private String remark;

    public String getOperatingTime() {
        return operatingTime;
    }

    public void setOperatingTime(String operatingTime) {
        this.operatingTime = operatingTime;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
