/*
 * Holds two names, one string-to-string map and a list of string maps in public fields. The
 * setters assign references as given, and there are no getters, so callers read the fields
 * directly.
 */
package com.zenvirel.ycgov.home.model;

import java.util.List;
import java.util.Map;

public class CreditListInfo {

    public String ename;
    public Map<String,String> FiledInfo;
    public String cname;
    public List<Map<String, String>> content;

    public void setEname(String ename) {
        this.ename = ename;
    }

    public void setFiledInfo(Map<String, String> filedInfo) {
        FiledInfo = filedInfo;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setContent(List<Map<String, String>> content) {
        this.content = content;
    }
}
