/*
 * Immutable holder of a time-frame label, a state text and a temperature text, all set once in the
 * constructor and read only through getters.
 */
package com.zenvirel.ycgov.home.model;

public class TimeFrameInfo {
    private String timeFrame;
    private String state;
    private String tmp;

    public TimeFrameInfo(String timeFrame, String state, String tmp) {
        this.timeFrame = timeFrame;
        this.state = state;
        this.tmp = tmp;
    }

    public String getTimeFrame() {
        return timeFrame;
    }

    public String getState() {
        return state;
    }

    public String getTmp() {
        return tmp;
    }
}
