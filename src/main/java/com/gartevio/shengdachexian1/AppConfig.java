package com.gartevio.shengdachexian1;

import com.example.common.api.ApiConfig;
import com.example.common.utils.FileUtils;

/**
 * 应用配置
 */
public class AppConfig {
    /**
     * 应用存储目录（下载的保单、图片等）
     */
    public static final String SDPATH = FileUtils.getAppStoragePath();

    /**
     * 请求来源标识，与接口配置一致
     */
    public static final int sourceApp = ApiConfig.getInstance().sourceApp();
}
