/*
 * LocalMedia with an extra string id. The Integer constructor sets only the id. The copy
 * constructor copies the source's paths, duration, checked state, position, mime type and size,
 * and leaves the id null until setLocalId is called.
 */
package com.zenvirel.ycgov.widget.image;

import android.support.annotation.NonNull;

import com.luck.picture.lib.entity.LocalMedia;

public class MyMedia extends LocalMedia {

    /**
     * 图片的唯一标识
     */
    private String localId;

    public MyMedia(@NonNull Integer id) {
        localId = id.toString();
    }

    public MyMedia(LocalMedia media) {
        setCompressPath(media.getCompressPath());
        setPath(media.getPath());
        setCutPath(media.getCutPath());
        setDuration(media.getDuration());
        setChecked(media.isChecked());
        setPosition(media.getPosition());
        setMimeType(media.getMimeType());
        setWidth(media.getWidth());
        setHeight(media.getHeight());
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }
}
