package com.example.common.api;

/**
 * The test server: the same protocol and key as {@link ReleaseApiConfig} on another root.
 */
public class DebugApiConfig extends ReleaseApiConfig {

    @Override
    public String ApiUrl() {
        return BaseApiConfig.server("https://test-api.carapp.example/");
    }
}
