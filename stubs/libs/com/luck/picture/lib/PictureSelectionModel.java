/*
 * Stand-in for com.luck.picture.lib's selection options, which no registry here serves. Only one
 * picture is ever picked, so the options the app sets are taken and kept, and l starts the pick.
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
    public PictureSelectionModel a(int themeStyleId) {
        return this;
    }

    /**
     * Most pictures to pick.
     */
    public PictureSelectionModel c(int maxSelectNum) {
        return this;
    }

    /**
     * Fewest pictures to pick.
     */
    public PictureSelectionModel d(int minSelectNum) {
        return this;
    }

    /**
     * Pictures per row.
     */
    public PictureSelectionModel i(int imageSpanCount) {
        return this;
    }

    /**
     * Single (1) or multiple (2) selection.
     */
    public PictureSelectionModel b(int selectionMode) {
        return this;
    }

    /**
     * Preview before picking.
     */
    public PictureSelectionModel o(boolean preview) {
        return this;
    }

    /**
     * Compress the result.
     */
    public PictureSelectionModel j(boolean compress) {
        return this;
    }

    /**
     * Starts the pick; its result comes back to the activity under requestCode.
     */
    public void l(int requestCode) {
        PictureSelector.start(selector.activity, camera, requestCode);
    }
}
