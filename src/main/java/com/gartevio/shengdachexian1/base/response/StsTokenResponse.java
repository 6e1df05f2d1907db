/*
 * Carries a nested StsDTO of credential and location strings plus a traceId string. A caller has
 * to obtain sts through getSts before it can read the key pair, token, endpoint, region, bucket
 * name, file path or expiration. None of these values is checked or transformed on the way in or
 * out.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

/**
 * STS 凭证
 */
public class StsTokenResponse extends APIResponse {
    /**
     * Null until setSts runs, so a caller must check it before reaching any credential field
     * through it.
     */
    private StsDTO sts;
    private String traceId;
    public StsDTO getSts() {return sts;}
    public String getTraceId() {return traceId;}
    public void setSts(StsDTO sts) {this.sts = sts;}
    public void setTraceId(String traceId) {this.traceId = traceId;}

    /**
     * Plain holder of eight string fields with paired getters and setters; each setter overwrites
     * its field alone, so a partly filled DTO is possible.
     */
    public static class StsDTO {
        private String accessKeyId;
        private String accessKeySecret;
        private String defaultBucketName;
        private String endpoint;
        /**
         * Kept as raw text rather than a time type, so any code comparing it to the clock has to
         * parse it first.
         */
        private String expiration;
        private String filepath;
        private String regionId;
        private String stsToken;

        public String getAccessKeyId() {return accessKeyId;}
        public String getAccessKeySecret() {return accessKeySecret;}
        public String getDefaultBucketName() {return defaultBucketName;}
        public String getEndpoint() {return endpoint;}
        public String getExpiration() {return expiration;}
        public String getFilepath() {return filepath;}
        public String getRegionId() {return regionId;}
        public String getStsToken() {return stsToken;}
        public void setAccessKeyId(String accessKeyId) {this.accessKeyId = accessKeyId;}
        public void setAccessKeySecret(String accessKeySecret) {this.accessKeySecret = accessKeySecret;}
        public void setDefaultBucketName(String defaultBucketName) {this.defaultBucketName = defaultBucketName;}
        public void setEndpoint(String endpoint) {this.endpoint = endpoint;}
        public void setExpiration(String expiration) {this.expiration = expiration;}
        public void setFilepath(String filepath) {this.filepath = filepath;}
        public void setRegionId(String regionId) {this.regionId = regionId;}
        public void setStsToken(String stsToken) {this.stsToken = stsToken;}
    }
}
