package com.gartevio.shengdachexian1;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.gartevio.shengdachexian1";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 83701;
    public static final String VERSION_NAME = "8.3.7";
    // Fields from build type: release
    public static final String buglyKey = "YOUR_BUGLY_KEY";
    public static final String tencentAppId = "YOUR_TENCENT_APP_ID";
    public static final String wxAppId = "YOUR_WX_APP_ID";
    public static final String zfbAppId = "YOUR_ZFB_APP_ID";
}
