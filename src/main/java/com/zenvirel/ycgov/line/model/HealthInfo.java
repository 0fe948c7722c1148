/*
 * Holds one 公共场所卫生许可申请表 as twenty public String fields with no methods or checks, so it is filled
 * and read field by field, and any field never set stays null.
 */
package com.zenvirel.ycgov.line.model;

/**
 * A saved 公共场所卫生许可申请表 (findwsById / doSaveWS), under the names the form saves and reads.
 */
public class HealthInfo {
    public String companyName;
    public String jydz;
    public String idCard;
    public String jymj;
    public String jyxm;
    public String fddbr;
    public String fddbrIdCard;
    public String fddbrphone;
    public String lxr;
    public String lxrsfzh;
    public String lxrdh;
    public String xkzh;
    public String bgnr;
    public String bgq;
    public String bgh;
    public String sqzxnr;
    public String sfcl1;
    public String sfcl2;
    public String sfcl3;
    public String sfcl4;
}
