package com.example.common.api

/**
 * The API settings the app reads: each value comes from [mBaseApiConfig] at the time it is read,
 * so setting the config at start (ScarApplication sets ReleaseApiConfig) changes every later read.
 */
object ApiConfigManager {

    var mBaseApiConfig: BaseApiConfig = DebugApiConfig()

    val apiUrl: String get() = mBaseApiConfig.ApiUrl()

    val apiUpLoadUrl: String get() = mBaseApiConfig.ApiUpLoadUrl()

    val apiCustomerUpLoadUrl: String get() = mBaseApiConfig.ApiCustomerUpLoadUrl()

    val apiInvitationUrl: String get() = mBaseApiConfig.ApiInvitationUrl()

    val apiPay: String get() = mBaseApiConfig.ApiPay()

    val apiTokenAppId: String get() = mBaseApiConfig.ApiTokenAppId()

    val apiTokenSecret: String get() = mBaseApiConfig.ApiTokenSecret()

    val sourceApp: Int get() = mBaseApiConfig.sourceApp()

    val os: String get() = mBaseApiConfig.os()

    val publicSecret: String get() = mBaseApiConfig.publicSecret()

    fun violationUrl(companyId: String, versionNumber: String, accessToken: String): String =
        mBaseApiConfig.violationUrl(companyId, versionNumber, accessToken)

    /**
     * System properties that point the outside hosts at this machine (tests and the start command
     * set them): the web pages' root (each page keeps its path below it), the map service's root,
     * Pgyer's root; "true" in OSS_UPLOAD_PROPERTY sends uploads to OSS.
     */
    const val PAGE_URL_PROPERTY = "scar.page.url"
    const val MAP_URL_PROPERTY = "scar.map.url"
    const val PGYER_URL_PROPERTY = "scar.pgyer.url"
    const val OSS_UPLOAD_PROPERTY = "scar.oss.upload"

    /**
     * Files go to the app's own upload address (apiUpLoadUrl), not to OSS, unless
     * OSS_UPLOAD_PROPERTY is "true" (then to OSS: oss.OssService, at StsUtil.getEndpoint()).
     */
    val isOssUpload: Boolean get() = java.lang.Boolean.getBoolean(OSS_UPLOAD_PROPERTY)

    /** The page at url, or at its path below the root PAGE_URL_PROPERTY gives. */
    fun page(url: String): String {
        val root = BaseApiConfig.setting(PAGE_URL_PROPERTY, null) ?: return url
        return root + url.replaceFirst(Regex("^https?://[^/]+/"), "")
    }

    // 用户协议 隐私政策
    val userAgreement: String get() = page("http://camera.media-host.example:8091/html/yonghuxieyi.html")
    val privacyPolicy: String get() = page("http://camera.media-host.example:8091/html/yinsizhengce.html")

    // 注册协议
    val registerAgreement: String get() = page("https://www.portal-site.example/file/index.html")

    // 优合宝免责声明
    val yhbURL: String get() = page("https://www.portal-site.example/rcbDisclaimers/index.html")

    // 腾讯地图地址解析
    val mapSuggestionUrl: String get() = BaseApiConfig.setting(MAP_URL_PROPERTY, "https://apis.map.qq.com/") + "ws/place/v1/suggestion"

    // 蒲公英版本检测
    val pgyerCheckUrl: String get() = BaseApiConfig.setting(PGYER_URL_PROPERTY, "https://www.pgyer.com/") + "apiv2/app/check"
}
