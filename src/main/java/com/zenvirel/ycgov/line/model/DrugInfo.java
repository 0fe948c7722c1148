/*
 * Plain holder of the drug licence application form, one public string per form field. Fields are
 * filled and read by name, so a renamed field is neither sent nor filled.
 */
package com.zenvirel.ycgov.line.model;

/**
 * A saved 药品经营许可申请表 (findypById / doSaveYP), under the names the form saves and reads.
 */
public class DrugInfo {
    public String companyName;
    public String idCard;
    public String jydz;
    public String ckdz;
    public String yymj;
    public String ccmj;
    public String jyfw;
    public String fddbrxm;
    public String fddbrxl;
    public String fddbrcyzg;
    public String fddbrzgzh;
    public String qyfzrxm;
    public String qyfzrxl;
    public String qyfzrcyzg;
    public String qyfzrzgzh;
    public String zlfzrxm;
    public String zlfzrxl;
    public String zlfzrcyzg;
    public String zlfzrzgzh;
    public String ysxm;
    public String ysxl;
    public String yscyzg;
    public String yszgzh;
    public String jbr;
    public String phone;
}
