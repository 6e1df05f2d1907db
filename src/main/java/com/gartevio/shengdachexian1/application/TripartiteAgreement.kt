/*
 * Starts the third-party SDKs in one pass. JCollection authorisation is granted before JPush
 * starts with debug mode off; then Bugly crash reporting and the WeChat, QQ and Alipay wrappers
 * each get their app ID. RunOnBackGroundThread calls initSdk only when the stored agreement flag
 * is set.
 */
package com.gartevio.shengdachexian1.application

import android.content.Context
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.example.qqsdklibrary.qq.QqApiGlobal
import com.example.wxsdklibrary.wx.WxApiGlobal
import com.example.zfbsdklibrary.zfb.ZfbApiGlobal
import com.tencent.bugly.crashreport.CrashReport

object TripartiteAgreement {
    fun initSdk(applicationContext: Context) {
        JCollectionAuth.setAuth(applicationContext, true)
        JPushInterface.init(applicationContext)
        JPushInterface.setDebugMode(false)
        //bugly的appid
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        WxApiGlobal.getInstance().init(applicationContext, "YOUR_WECHAT_APP_ID")
        QqApiGlobal.getInstance().init(applicationContext, "YOUR_QQ_APP_ID")
        ZfbApiGlobal.getInstance().init(applicationContext, "YOUR_ALIPAY_APP_ID", true)
    }
}
