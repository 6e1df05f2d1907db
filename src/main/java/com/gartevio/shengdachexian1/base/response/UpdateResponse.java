/*
 * Holds version update data from an API response: a version string, its description and a download
 * URL. The version is a plain string, and nothing here compares it with the installed version.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

public class UpdateResponse extends APIResponse {
    private String version;
    private String versionDesc;
    private String downloadUrl;

    public UpdateResponse() {
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
