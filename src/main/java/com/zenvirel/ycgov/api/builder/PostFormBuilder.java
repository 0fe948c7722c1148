/*
 * Builds a POST whose body is chosen at build time. With no files added, the params go into a
 * url-encoded form. With at least one file, params and files go into one multipart form-data body,
 * params first and then files in the order they were added.
 */
package com.zenvirel.ycgov.api.builder;

import com.zenvirel.ycgov.api.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A form POST: url-encoded params, or a multipart body once a file is added. It is signed and sent
 * as OtherRequestBuilder sends a POST.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> implements HasParamsable {
    /**
     * Added files accumulate; the same part name may be added twice and both parts are sent.
     */
    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    @Override
    public RequestCall build() {
        // The body is made here, once per build, so files or params added later need a new build.
        return new OtherRequestBuilder("POST").setBody(buildBody())
                .setUrl(url).setTag(tag).setHeaders(headers).setParams(params).setTimeout(timeout)
                .build();
    }

    private RequestBody buildBody() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            return form.build();
        }
        // Each param becomes a text part, and each file a part with its filename and type
        // application/octet-stream; the file is read when the body is written.
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        for (FileInput input : files) {
            multipart.addFormDataPart(input.name, input.filename,
                    RequestBody.create(MediaType.parse("application/octet-stream"), input.file));
        }
        return multipart.build();
    }

    private static class FileInput {
        final String name;
        final String filename;
        final File file;

        FileInput(String name, String filename, File file) {
            this.name = name;
            this.filename = filename;
            this.file = file;
        }
    }
}
