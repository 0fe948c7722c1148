/*
 * Plain holder of the food business licence form: eleven public string fields, filled and read by
 * name.
 */
package com.zenvirel.ycgov.line.model;

/**
 * A saved 食品经营许可申请表 (findspById / doSaveSP), under the names the form saves and reads.
 */
public class FoodRetailInfo {
    public String jyzmc;
    public String idCard;
    public String fzrxm;
    public String lxdh;
    public String jycsmj;
    public String jyqx;
    public String cyrys;
    public String jycs;
    public String ckdz;
    public String ztyt;
    public String jyxm;
}
