/*
 * Stand-in for com.luck.picture.lib's mime types, which no registry here serves.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    /**
     * Pictures only.
     */
    public static int ofImage() {
        return 1;
    }
}
