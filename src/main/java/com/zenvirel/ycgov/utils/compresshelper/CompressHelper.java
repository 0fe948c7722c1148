/*
 * Shrinks a photo file with two decodes: the first reads only its size to pick a power-of-two
 * sample size, the second decodes at that size, and the bitmap is then written to a new temp file.
 * One shared instance is kept per process.
 */
package com.zenvirel.ycgov.utils.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes a photo small enough to upload: halved while half of it would still be at least 720 wide
 * or 960 high, so that it ends under 1440 x 1920, and re-encoded as a JPEG of quality 80 in the
 * cache folder.
 */
public class CompressHelper {
    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 960;
    private static final int QUALITY = 80;

    private static CompressHelper instance;
    private final Context context;

    private CompressHelper(Context context) {
        // Keeps the application context, so the shared instance never holds on to the Activity
        // that first asked for it.
        this.context = context.getApplicationContext();
    }

    public static CompressHelper getDefault(Context context) {
        if (instance == null) {
            instance = new CompressHelper(context);
        }
        return instance;
    }

    /**
     * A picture that cannot be decoded or written is returned as it is.
     */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sampleSize = 1;
        // Example: 4000 x 3000 goes 1 to 2 to 4, since 4000/8 = 500 and 3000/8 = 375 are under
        // both limits, so it decodes at 1000 x 750. An unreadable file leaves the sizes at -1 and
        // the sample size at 1.
        while (options.outWidth / (sampleSize * 2) >= MAX_WIDTH || options.outHeight / (sampleSize * 2) >= MAX_HEIGHT) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        try {
            File out = File.createTempFile("compressed_", ".jpg", context.getCacheDir());
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            }
            return out;
        } catch (IOException e) {
            return file;
        } finally {
            // Runs on every path past the null check, after the JPEG is written or has failed, so
            // the returned file never depends on the bitmap.
            bitmap.recycle();
        }
    }
}
