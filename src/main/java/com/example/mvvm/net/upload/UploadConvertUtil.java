package com.example.mvvm.net.upload;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadConvertUtil {

    /**
     * One multipart form: each text parameter as a field, then every file of each list as a part
     * named by its map key (several files may share one name). params may be null.
     */
    public static MultipartBody convert(Map<String, String> params, Map<String, List<File>> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        MediaType fileType = MediaType.parse("application/octet-stream");
        for (Map.Entry<String, List<File>> entry : files.entrySet()) {
            for (File file : entry.getValue()) {
                builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(fileType, file));
            }
        }
        return builder.build();
    }
}
