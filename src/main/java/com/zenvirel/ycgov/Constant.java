/*
 * Holds a request code and the path of an RQFile folder on external storage, computed once when
 * the class loads.
 */
package com.zenvirel.ycgov;

import android.os.Environment;

import java.io.File;

public class Constant {
    public static final int REQUEST_CODE = 30001;
    public static final String APP_FILE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "RQFile";

}
