/*
 * Mutable data holder for one banner entry. It has five string fields, each stored and returned
 * unchanged by a plain getter and setter pair. Nothing is validated and there are no defaults, so
 * every field stays null until its setter runs, and the class has no behaviour beyond holding
 * these values.
 */
package com.zenvirel.ycgov.home.model;

public class BannerListInfo {
    private String title;
    private String moduleTypeIDCode;
    private String pagePath;
    private String areaID;
    private String mediaPath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getModuleTypeIDCode() {
        return moduleTypeIDCode;
    }

    public void setModuleTypeIDCode(String moduleTypeIDCode) {
        this.moduleTypeIDCode = moduleTypeIDCode;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getAreaID() {
        return areaID;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }
}
