/*
 * Models an update-check response: it extends APIResponse with a message and a DataDTO describing
 * a build, with version strings, file details, a download URL and flags for whether a newer or
 * forced update exists. Each accessor only reads or writes one field, with no checks or
 * conversions, so values come back exactly as they were set.
 */
package com.example.mvvm.dao;

import com.example.mvvm.net.response.APIResponse;

public class DandelionResponse extends APIResponse {

    /**
     * Stays null until setData assigns it.
     */
    private DataDTO data;
    private String message;

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Replaces the whole build record; no field is merged.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Holds the build details; every field is private and reached only through its getter and
     * setter.
     */
    public static class DataDTO {

        private String appKey;
        /**
         * Version values are kept as strings, so any numeric ordering between them has to be
         * parsed by the caller.
         */
        private String buildBuildVersion;
        private String buildFileKey;
        /**
         * The file size is also a string rather than a number.
         */
        private String buildFileSize;
        /**
         * This flag and needForceUpdate start false until their setters run, so an unset flag
         * reads as no new version and no forced update.
         */
        private boolean buildHaveNewVersion;
        private String buildKey;
        private String buildName;
        private String buildUpdateDescription;
        private String buildVersion;
        private String buildVersionNo;
        /**
         * getDownloadURL returns this string as stored; nothing here checks that it is a usable
         * address.
         */
        private String downloadURL;
        /**
         * The forced-update version and number come as a string pair, like buildVersion and
         * buildVersionNo.
         */
        private String forceUpdateVersion;
        private String forceUpdateVersionNo;
        private boolean needForceUpdate;

        public String getAppKey() {
            return appKey;
        }

        public String getBuildBuildVersion() {
            return buildBuildVersion;
        }

        public String getBuildFileKey() {
            return buildFileKey;
        }

        public String getBuildFileSize() {
            return buildFileSize;
        }

        public String getBuildKey() {
            return buildKey;
        }

        public String getBuildName() {
            return buildName;
        }

        public String getBuildUpdateDescription() {
            return buildUpdateDescription;
        }

        public String getBuildVersion() {
            return buildVersion;
        }

        public String getBuildVersionNo() {
            return buildVersionNo;
        }

        public String getDownloadURL() {
            return downloadURL;
        }

        public String getForceUpdateVersion() {
            return forceUpdateVersion;
        }

        public String getForceUpdateVersionNo() {
            return forceUpdateVersionNo;
        }

        public boolean isBuildHaveNewVersion() {
            return buildHaveNewVersion;
        }

        /**
         * Returns only the stored flag; nothing here compares versions to derive it.
         */
        public boolean isNeedForceUpdate() {
            return needForceUpdate;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public void setBuildBuildVersion(String buildBuildVersion) {
            this.buildBuildVersion = buildBuildVersion;
        }

        public void setBuildFileKey(String buildFileKey) {
            this.buildFileKey = buildFileKey;
        }

        public void setBuildFileSize(String buildFileSize) {
            this.buildFileSize = buildFileSize;
        }

        public void setBuildHaveNewVersion(boolean buildHaveNewVersion) {
            this.buildHaveNewVersion = buildHaveNewVersion;
        }

        public void setBuildKey(String buildKey) {
            this.buildKey = buildKey;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public void setBuildUpdateDescription(String buildUpdateDescription) {
            this.buildUpdateDescription = buildUpdateDescription;
        }

        public void setBuildVersion(String buildVersion) {
            this.buildVersion = buildVersion;
        }

        public void setBuildVersionNo(String buildVersionNo) {
            this.buildVersionNo = buildVersionNo;
        }

        public void setDownloadURL(String downloadURL) {
            this.downloadURL = downloadURL;
        }

        public void setForceUpdateVersion(String forceUpdateVersion) {
            this.forceUpdateVersion = forceUpdateVersion;
        }

        public void setForceUpdateVersionNo(String forceUpdateVersionNo) {
            this.forceUpdateVersionNo = forceUpdateVersionNo;
        }

        public void setNeedForceUpdate(boolean needForceUpdate) {
            this.needForceUpdate = needForceUpdate;
        }
    }
}
