/*
 * A plain bean with six private properties, each behind a getter and setter that do no checking.
 * Callers compare update with the string "Yes" themselves, and an absent value leaves the Strings
 * null.
 */
package com.zenvirel.ycgov.upgrade;

/**
 * checkUpdate's answer: update is "Yes" when a newer version than the posted one exists.
 */
public class UpdateBean {
    private String update;
    private String new_version;
    private String apk_file_url;
    private String update_log;
    /**
     * Kept as text, so a caller that needs a number must parse it.
     */
    private String target_size;
    /**
     * A primitive, so it reads false, not null, when never set.
     */
    private boolean constraint;

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getNew_version() {
        return new_version;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public String getApk_file_url() {
        return apk_file_url;
    }

    public void setApk_file_url(String apk_file_url) {
        this.apk_file_url = apk_file_url;
    }

    public String getUpdate_log() {
        return update_log;
    }

    public void setUpdate_log(String update_log) {
        this.update_log = update_log;
    }

    public String getTarget_size() {
        return target_size;
    }

    public void setTarget_size(String target_size) {
        this.target_size = target_size;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public void setConstraint(boolean constraint) {
        this.constraint = constraint;
    }
}
