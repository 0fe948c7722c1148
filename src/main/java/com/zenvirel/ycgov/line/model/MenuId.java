/*
 * One private id string behind a plain getter and setter, null until set.
 */
package com.zenvirel.ycgov.line.model;

/**
 * The id a saved licence form got.
 */
public class MenuId {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
