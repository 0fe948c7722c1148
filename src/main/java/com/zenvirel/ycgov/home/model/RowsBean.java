/*
 * Plain blacklist record whose three public fields keep their JSON names.
 */
package com.zenvirel.ycgov.home.model;

/**
 * One blacklist record: 主体名称, 备注 and 录入时间.
 */
public class RowsBean {
    public String ztmc;
    public String bz;
    public String lrsj;
}
