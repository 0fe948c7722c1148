/*
 * Holds the blacklist records of one page in a public list.
 */
package com.zenvirel.ycgov.home.model;

import java.util.List;

/**
 * One page of queryBlackList.
 */
public class BlacklistInfo {
    public List<RowsBean> rows;
}
