/*
 * Builds a multipart/form-data POST. Text params come first, then each file under its field name,
 * with the part's file name and a content type guessed from that name.
 */
package com.example.okhttp.builder;

import com.example.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 表单参数加文件的 POST（multipart/form-data）；files(key, 文件表) 中每个文件都以同一个字段名 key 上传
 */
public class PostFormMutipartBuilder extends OkHttpRequestBuilder<PostFormMutipartBuilder> {

    private Map<String, String> params;
    /**
     * Maps a field name to a map of upload file name to file; calling files again for the same
     * field replaces that field's map.
     */
    private final Map<String, Map<String, File>> files = new LinkedHashMap<>();

    public PostFormMutipartBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public PostFormMutipartBuilder files(String key, Map<String, File> files) {
        this.files.put(key, files);
        return this;
    }

    @Override
    public RequestCall build() {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getKey() != null && param.getValue() != null) {
                    multipart.addFormDataPart(param.getKey(), param.getValue());
                }
            }
        }
        for (Map.Entry<String, Map<String, File>> field : files.entrySet()) {
            // A null file map, or a null file inside it, is skipped without an error.
            if (field.getValue() == null) {
                continue;
            }
            for (Map.Entry<String, File> entry : field.getValue().entrySet()) {
                File file = entry.getValue();
                if (file == null) {
                    continue;
                }
                // The inner key becomes the uploaded file name; a null key falls back to the
                // file's own name.
                String fileName = entry.getKey() != null ? entry.getKey() : file.getName();
                multipart.addFormDataPart(field.getKey(), fileName,
                        RequestBody.create(file, guessMediaType(fileName)));
            }
        }
        return new RequestCall(newRequestBuilder().post(multipart.build()).build(), id);
    }

    private static MediaType guessMediaType(String fileName) {
        // The type comes from the JDK's extension table. An unknown or missing extension falls
        // back to application/octet-stream.
        String type = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }
}
