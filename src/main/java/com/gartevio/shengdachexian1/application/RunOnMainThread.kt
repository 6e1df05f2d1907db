/*
 * Runs as a startup task on the main thread, without the main thread waiting. For an Application
 * context it initialises UIUtils, ToastUtils, MMKV, a Logger adapter with no thread info or method
 * lines, and a global RxJava error handler. RunOnBackGroundThread depends on this task, so these
 * are ready before the SDK setup.
 */
package com.gartevio.shengdachexian1.application

import android.app.Application
import android.content.Context
import com.example.common.utils.L
import com.gartevio.shengdachexian1.utils.UIUtils
import com.hjq.toast.ToastUtils
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.rousetime.android_startup.AndroidStartup
import com.tencent.mmkv.MMKV
import io.reactivex.plugins.RxJavaPlugins

class RunOnMainThread : AndroidStartup<String?>() {
    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun create(context: Context): String? {
        if (context is Application) {
            UIUtils.init(context) //初始化UIUtils，在主线程执行
            ToastUtils.init(context) //初始化ToastUtils,在主线程执行
            MMKV.initialize(context) //初始化MMKV,在主线程执行
            Logger.addLogAdapter(
                AndroidLogAdapter(
                    PrettyFormatStrategy.newBuilder()
                        .showThreadInfo(false)
                        .methodCount(0)
                        .build()
                )
            ) //Logger日志重定向，在主线程执行
            initRxJavaErrorHandler()
        }
        return RunOnMainThread::class.java.simpleName
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    private fun initRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler(RxErrorLogger)
    }

    /**
     * Once set as the RxJava global handler, errors that cannot reach a subscriber are logged here
     * by their toString instead of being rethrown; no stack trace is kept.
     */
    private object RxErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            L.e("RxJavaPlugins", error.toString())
        }
    }
}
