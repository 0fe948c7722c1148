/*
 * Stand-in for com.luck.picture.lib (PictureSelector), which no registry here serves. It picks one
 * picture for the app: from the gallery through the system's picker, or from the camera into a file
 * of its own, and hands back the picture's path.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    /**
     * The file the camera was last asked to write.
     */
    static String cameraPath;
    /**
     * Where a gallery pick is read from.
     */
    private static Context appContext;

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * Opens the gallery.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        // mimeType is ignored here: the gallery intent in start always asks for images, and the
        // camera always takes a photo.
        return new PictureSelectionModel(this, false);
    }

    /**
     * Opens the camera.
     */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    /**
     * The picture the result of a pick names: the gallery's choice, copied into the cache folder
     * when it is not a plain file, or the camera's file.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The library reads back the list its own picker put in the result; this stub returns at
        // most one picture, found from the system picker's URI or the camera's file.
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        String path = uri == null ? cameraPath : pathOf(uri);
        if (path != null && new File(path).exists()) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            result.add(media);
        }
        return result;
    }

    private static String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = appContext.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // not a media store uri: read it as a stream below
        }
        try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
            File copy = File.createTempFile("picked_", ".jpg", appContext.getCacheDir());
            try (OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    static void start(Activity activity, boolean camera, int requestCode) {
        appContext = activity.getApplicationContext();
        Intent intent;
        if (camera) {
            File file = new File(activity.getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            cameraPath = file.getPath();
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        } else {
            cameraPath = null;
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
