package com.example.common.api;

/**
 * The production server. Every address on it is built on {@link #ApiUrl()}, so the system property
 * {@link BaseApiConfig#API_URL_PROPERTY} moves all of them to another server at once.
 */
public class ReleaseApiConfig implements BaseApiConfig {

    @Override
    public String ApiUrl() {
        return BaseApiConfig.server("https://api.carapp.example/");
    }

    @Override
    public String ApiUpLoadUrl() {
        return ApiUrl() + "file/upload";
    }

    @Override
    public String ApiCustomerUpLoadUrl() {
        return ApiUrl() + "file/customer.upload";
    }

    @Override
    public String ApiInvitationUrl() {
        return ApiUrl() + "h5/invitation.html";
    }

    @Override
    public String ApiViolationUrl() {
        return ApiUrl() + "h5/violation.html";
    }

    @Override
    public String ApiReceiptUrl() {
        return ApiUrl() + "h5/receipt.html";
    }

    @Override
    public String violationUrl(String companyId, String versionNumber, String accessToken) {
        return ApiViolationUrl() + "?companyId=" + companyId + "&versionNumber=" + versionNumber
                + "&accessToken=" + accessToken;
    }

    @Override
    public String ApiTokenAppId() {
        return "scar-android";
    }

    /**
     * Given by the system property {@link BaseApiConfig#TOKEN_SECRET_PROPERTY}; without it the
     * server refuses the token fetch.
     */
    @Override
    public String ApiTokenSecret() {
        return System.getProperty(TOKEN_SECRET_PROPERTY, "");
    }

    @Override
    public String ApiPay() {
        return ApiUrl() + "h5/recharge.html";
    }

    @Override
    public int sourceApp() {
        return 1;
    }

    @Override
    public String os() {
        return "android";
    }

    /**
     * X.509 (SubjectPublicKeyInfo) RSA public key, Base64.
     */
    @Override
    public String publicSecret() {
        return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA6kkJ8bvQMDRF3Gi6wUEP2f5RN9CNs8Ht/Fufkncrw3jb4cj0YkeTfemyFFyZ3Km7tK6e5A2UxG7CGgmFEDfplgRvThVMQ99USgI6DZDqP3mI8xGXWTOoBA9cn7/FC9pQYP8Pq2MQ/Z1rD20CmsdgzyYNXXkR9CA1OmlonMYmsY+VpM5oDnnkHTXM3BlGWa7yxnOzCmNhJCLVXOJ8yLLsRHV3oVQnd17wx7jUbJCM7yJsJ02Zm1pM3NjvpkJXgwhX+PE5fUyKnYw9Zaz64q93U/P1XsprqBbiIdSJcFXkZn7epJGDK2Hi/nkSHTje1Nj1fhUMvRW/lpU/WaxDuYe+TwIDAQAB";
    }
}
