package backend;

import com.example.common.api.ApiConfigManager;
import com.example.common.api.BaseApiConfig;

import java.io.IOException;

/**
 * One backend stand-in for the tests of a JVM, started on first use: the app's API base URL (the
 * system property scar.api.url), its web pages, map service and Pgyer point at it from then on.
 * The app's Retrofit singletons keep the URL they were built with, so a test calls get() before it
 * first touches the network.
 */
public final class SharedBackend {

    private static BackendStandIn backend;

    public static synchronized BackendStandIn get() {
        if (backend == null) {
            try {
                backend = new BackendStandIn().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(BaseApiConfig.API_URL_PROPERTY, backend.url());
            System.setProperty(BaseApiConfig.TOKEN_SECRET_PROPERTY, State.TOKEN_SECRET);
            System.setProperty(ApiConfigManager.PAGE_URL_PROPERTY, backend.url() + PageEndpoints.PREFIX);
            System.setProperty(ApiConfigManager.MAP_URL_PROPERTY, backend.url());
            System.setProperty(ApiConfigManager.PGYER_URL_PROPERTY, backend.url());
        }
        return backend;
    }

    private SharedBackend() {
    }
}
