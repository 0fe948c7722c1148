/*
 * Stand-in for com.luck.picture.lib's LocalMedia, which no registry here serves: one picked file
 * and what is known of it, under the short names the app calls.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String compressPath;
    private String cutPath;
    private long duration;
    private boolean checked;
    private int position;
    private int mimeType;
    private int width;
    private int height;

    /**
     * The file's path.
     */
    public String d() {
        return path;
    }

    public void d(String path) {
        this.path = path;
    }

    public String c() {
        return compressPath;
    }

    public void c(String compressPath) {
        this.compressPath = compressPath;
    }

    public String e() {
        return cutPath;
    }

    public void e(String cutPath) {
        this.cutPath = cutPath;
    }

    public long f() {
        return duration;
    }

    public void a(long duration) {
        this.duration = duration;
    }

    public boolean k() {
        return checked;
    }

    public void c(boolean checked) {
        this.checked = checked;
    }

    public int b() {
        return position;
    }

    public void b(int position) {
        this.position = position;
    }

    public int l() {
        return mimeType;
    }

    public void c(int mimeType) {
        this.mimeType = mimeType;
    }

    public int m() {
        return width;
    }

    public void d(int width) {
        this.width = width;
    }

    public int n() {
        return height;
    }

    public void e(int height) {
        this.height = height;
    }
}
