/*
 * Runs as a startup task off the main thread, without the main thread waiting, and after
 * RunOnMainThread, which dependenciesByName names by its full class name. For an Application
 * context it keeps LiveEventBus observers always active with auto-clear. It then starts the
 * third-party SDKs through TripartiteAgreement, but only when the SpUtils agreement flag is true.
 * Other contexts do nothing.
 */
package com.gartevio.shengdachexian1.application

import android.app.Application
import android.content.Context
import com.example.common.sharedpreference.SpUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rousetime.android_startup.AndroidStartup

class RunOnBackGroundThread : AndroidStartup<String?>() {
    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): String? {
        if (context is Application) {
            LiveEventBus.config().lifecycleObserverAlwaysActive(true).autoClear(true)
            initCollectionUserInfoSdk(context)
        }
        return RunOnBackGroundThread::class.java.simpleName
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    /**
     * 异步初始化第三方SDK（隐私政策同意时运行），子线程执行SDK初始化：极光、bugly、微信、qq、支付宝
     */
    private fun initCollectionUserInfoSdk(application: Application) {
        if (SpUtils.getInstance().agreement) TripartiteAgreement.initSdk(application.applicationContext)
    }

    override fun dependenciesByName(): List<String> {
        val list: MutableList<String> = ArrayList()
        list.add("com.gartevio.shengdachexian1.application.RunOnMainThread")
        return list
    }
}
