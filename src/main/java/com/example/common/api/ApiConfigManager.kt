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
     * Files go to the app's own upload address (apiUpLoadUrl), not to OSS, unless this is set
     * (then to OSS: oss.OssService).
     */
    var isOssUpload: Boolean = false

    // 用户协议 隐私政策
    val userAgreement: String = "http://camera.media-host.example:8091/html/yonghuxieyi.html"
    val privacyPolicy: String = "http://camera.media-host.example:8091/html/yinsizhengce.html"

    // 注册协议
    val registerAgreement: String = "https://www.portal-site.example/file/index.html"

    // 优合宝免责声明
    val yhbURL: String = "https://www.portal-site.example/rcbDisclaimers/index.html"
}
