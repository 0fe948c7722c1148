/*
 * Plain holder of the small food workshop registration form. Fields whose names end in 1 and 2
 * come in matching sets, one per numbered entry. There is room for exactly two entries, as there
 * is no list.
 */
package com.zenvirel.ycgov.line.model;

/**
 * A saved 食品小作坊登记表 (findspzfById / doSaveSPZF), under the names the form saves and reads.
 */
public class FoodWorkShopInfo {
    public String companyName;
    public String scdz;
    public String fzr;
    public String idCard;
    public String fzrlxdh;
    public String lxr;
    public String lxrczdh;
    public String lxrdh;
    public String spzl;
    public String zxbz;
    public String bzbsqk;
    public String sccsmj;
    public String ckmj;
    public String cyryxm1;
    public String cyrysfz1;
    public String cyryjkz1;
    public String cyryxm2;
    public String cyrysfz2;
    public String cyryjkz2;
    public String cyryzs;
    public String sssbmx;
    public String clmx;
    public String aqqksm;
    public String zlml;
}
