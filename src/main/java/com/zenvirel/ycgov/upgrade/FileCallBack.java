/*
 * Downloads a response body into a file under a given folder and reports progress as it goes.
 * parseNetworkResponse hands the response to saveResponse, which calls writeToFile. writeToFile
 * copies the stream in 2048-byte chunks and, after each chunk, posts an inProgress call to the
 * OkHttpUtils executor. Subclasses supply inProgress and the other Callback methods, and the
 * folder and file name fixed at construction decide where the file lands.
 */
package com.zenvirel.ycgov.upgrade;

import com.zenvirel.ycgov.api.OkHttpUtils;
import com.zenvirel.ycgov.api.callback.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {
    /**
     * 目标文件存储的文件夹路径
     */
    private String dir;
    /**
     * 目标文件存储的文件名
     */
    private String fileName;

    public FileCallBack(String dir, String fileName) {
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws IOException {
        return saveResponse(response, id);
    }

    /**
     * 写数据
     *
     * @param response 请求回复内容
     * @param id       返回的内容的 id
     * @return 写入的文件
     */
    public File saveResponse(Response response, final int id) throws IOException {

        return writeToFile(response, id);
    }

    /**
     * 将流内容写入文件，并回调下载进度
     */
    public File writeToFile(Response response, final int id) throws IOException {
        InputStream is = null;
        byte[] buff = new byte[2048];
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            // contentLength is the byte count the body declares, and progress divides by it, so a
            // body of unknown length (reported as -1) gives negative fractions.
            final long contentLength = response.body().contentLength();
            long current = 0;

            File dirFile = new File(dir);
            // Missing parent folders are created here. The file is opened without append, so an
            // existing file of the same name is overwritten.
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File file = new File(dirFile, fileName);
            fos = new FileOutputStream(file);
            while (true) {
                int len = is.read(buff);
                if (len == -1) {
                    break;
                }
                // A final copy is needed because the Runnable below captures it while current
                // keeps changing. For a 5000-byte body read in full chunks, the reported fractions
                // are 0.4096, 0.8192 and 1.0.
                final long newLength = current + len;
                fos.write(buff, 0, len);

                current = newLength;

                // Progress is posted rather than called directly, so inProgress runs on the shared
                // executor's thread, not on the thread doing the copy.
                OkHttpUtils.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(newLength * 1.0f / contentLength, contentLength, id);
                    }
                });
            }
            fos.flush();
            return file;
        } finally {
            try {
                response.body().close();
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            // The output stream is closed in its own try block, so an IOException while closing
            // the input side doesn't leave it open. Close errors are swallowed, so they never
            // replace the returned file or an earlier exception.
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }

        }
    }
}
