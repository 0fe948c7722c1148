/*
 * Immutable item of the home and more grids. It holds a type that sets how the cell is laid out,
 * an icon resource and a label. Service cells add a description, whether the cell opens a native
 * screen, and the address it opens. Each of the three constructors fills only what its kind needs;
 * fields not passed stay 0, null or false.
 */
package com.zenvirel.ycgov.home.model;

/**
 * One cell of the home grid or the more screen, or a section title (type 0) whose id names its
 * group: 1 政务服务, 2 公共服务, 3 便民服务.
 */
public class HomeFunctionItem {
    private int id;
    private int type;
    private int imageId;
    private String name;
    private String descContent;
    private boolean jumpNative;
    /**
     * The page is one of the hall's own, opened with the user's token appended.
     */
    private boolean withToken;
    private String actionUrl;

    /**
     * A section title of group id.
     */
    public HomeFunctionItem(int id, int type, int imageId, String name) {
        this.id = id;
        this.type = type;
        this.imageId = imageId;
        this.name = name;
    }

    /**
     * HomeMoreActivity builds its section titles with this form, so their id is 0.
     */
    public HomeFunctionItem(int type, int imageId, String name) {
        this.type = type;
        this.imageId = imageId;
        this.name = name;
    }

    public HomeFunctionItem(int type, int imageId, String name, String descContent, boolean jumpNative,
                            boolean withToken, String actionUrl) {
        this.type = type;
        this.imageId = imageId;
        this.name = name;
        this.descContent = descContent;
        this.jumpNative = jumpNative;
        this.withToken = withToken;
        this.actionUrl = actionUrl;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getImageId() {
        return imageId;
    }

    public String getName() {
        return name;
    }

    public String getDescContent() {
        return descContent;
    }

    public boolean isJumpNative() {
        return jumpNative;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
