/*
 * API response carrying the uploaded file names as one string, defaulting to empty rather than
 * null.
 */
package com.example.mvvm.net.response;

/**
 * desc   : 文件上传响应
 */
public class UploadFileResponse extends APIResponse {

    String fileNames = "";

    public String getFileNames() {
        return fileNames;
    }

    public void setFileNames(String fileNames) {
        this.fileNames = fileNames;
    }
}
