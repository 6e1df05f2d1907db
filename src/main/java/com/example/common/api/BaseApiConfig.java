package com.example.common.api;

/**
 * One server environment of the app: the API root, the upload and web-page addresses on that
 * server, the credentials for the access-token fetch and the RSA public key that encrypts every
 * request and decrypts every answer (the server holds the private half).
 */
public interface BaseApiConfig {

    /**
     * The system property that points the app's server at another root, e.g.
     * -Dscar.api.url=http://127.0.0.1:8080/ (tests and the start command set it). Every address
     * on the app's own server is built on {@link #server(String)}.
     */
    String API_URL_PROPERTY = "scar.api.url";

    /**
     * The system property that gives the secret of the access-token fetch; the app carries none.
     */
    String TOKEN_SECRET_PROPERTY = "scar.api.token.secret";

    /**
     * The root set by {@link #API_URL_PROPERTY} (a trailing "/" is added when missing), or the
     * environment's own root when the property is unset.
     */
    static String server(String defaultUrl) {
        return setting(API_URL_PROPERTY, defaultUrl);
    }

    /**
     * The root that the system property gives (a trailing "/" is added when missing), or
     * defaultUrl when it is unset.
     */
    static String setting(String property, String defaultUrl) {
        String url = System.getProperty(property);
        if (url == null || url.trim().isEmpty()) {
            return defaultUrl;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    String ApiUrl();

    String ApiUpLoadUrl();

    String ApiCustomerUpLoadUrl();

    String ApiInvitationUrl();

    String ApiViolationUrl();

    String ApiReceiptUrl();

    String violationUrl(String companyId, String versionNumber, String accessToken);

    String ApiTokenAppId();

    String ApiTokenSecret();

    String ApiPay();

    int sourceApp();

    String os();

    String publicSecret();
}
