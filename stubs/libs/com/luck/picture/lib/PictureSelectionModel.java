/*
 * Stand-in for com.luck.picture.lib's selection options, which no registry here serves. Only one
 * picture is ever picked, so the options the app sets are taken and kept, and forResult starts the pick.
 */
package com.luck.picture.lib;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final boolean camera;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        this.camera = camera;
    }

    /**
     * Theme style.
     */
    public PictureSelectionModel theme(int themeStyleId) {
        // Each option setter here ignores its argument and only returns this; the library applies
        // them to its picker, while this stub always picks a single picture.
        return this;
    }

    /**
     * Most pictures to pick.
     */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return this;
    }

    /**
     * Fewest pictures to pick.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    /**
     * Pictures per row.
     */
    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    /**
     * Single (1) or multiple (2) selection.
     */
    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    /**
     * Preview before picking.
     */
    public PictureSelectionModel previewImage(boolean preview) {
        return this;
    }

    /**
     * Compress the result.
     */
    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    /**
     * Starts the pick; its result comes back to the activity under requestCode.
     */
    public void forResult(int requestCode) {
        PictureSelector.start(selector.activity, camera, requestCode);
    }
}
