/*
 * Serves API endpoint URLs, credentials and client identifiers through one shared instance that
 * implements BaseApiConfig by forwarding each method to a delegate. The delegate is whatever was
 * last passed to init, and until then every call builds and uses a new DebugApiConfig. Because the
 * delegate is static, calling init after getInstance still changes what that instance returns.
 */
package com.example.common.api;

public class ApiConfig implements BaseApiConfig {
    private static ApiConfig instance;
    /**
     * Shared by every caller and null until init runs, which makes lookups use the debug fallback.
     */
    private static BaseApiConfig mBaseApiConfig;

    private ApiConfig() {

    }

    public static ApiConfig getInstance() {
        // Holding the class lock makes the check and the creation one step, so concurrent first
        // calls yield a single instance.
        synchronized (ApiConfig.class) {
            if (instance == null) {
                instance = new ApiConfig();
            }
        }
        return instance;
    }

    public static void init(BaseApiConfig baseApiConfig) {
        // Passing null sends later lookups back to the debug fallback.
        mBaseApiConfig = baseApiConfig;
    }

    public static BaseApiConfig getBaseApiConfig() {
        if (mBaseApiConfig == null) {
            // Not cached: each call made while unset returns a fresh DebugApiConfig.
            return new DebugApiConfig();
        } else {
            return mBaseApiConfig;
        }
    }

    @Override
    public String ApiUrl() {
        return getBaseApiConfig().ApiUrl();
    }

    @Override
    public String ApiUpLoadUrl() {
        return getBaseApiConfig().ApiUpLoadUrl();
    }

    @Override
    public String ApiCustomerUpLoadUrl() {
        return getBaseApiConfig().ApiCustomerUpLoadUrl();
    }

    @Override
    public String ApiInvitationUrl() {
        return getBaseApiConfig().ApiInvitationUrl();
    }

    @Override
    public String ApiViolationUrl() {
        return getBaseApiConfig().ApiViolationUrl();
    }
    @Override
    public String ApiReceiptUrl() {
        return getBaseApiConfig().ApiReceiptUrl();
    }

    @Override
    public String violationUrl(String companyId, String versionNumber, String accessToken) {
        return getBaseApiConfig().violationUrl(companyId, versionNumber, accessToken);
    }

    @Override
    public String ApiTokenAppId() {
        return getBaseApiConfig().ApiTokenAppId();
    }

    @Override
    public String ApiTokenSecret() {
        return getBaseApiConfig().ApiTokenSecret();
    }

    @Override
    public String ApiPay() {
        return getBaseApiConfig().ApiPay();
    }

    @Override
    public int sourceApp() {
        return getBaseApiConfig().sourceApp();
    }

    @Override
    public String os() {
        return getBaseApiConfig().os();
    }

    @Override
    public String publicSecret() {
        return getBaseApiConfig().publicSecret();
    }
}
