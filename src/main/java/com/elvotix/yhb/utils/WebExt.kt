/*
 * Applies a fixed set of WebView settings to a BridgeWebView. The cache mode depends on whether
 * the network is connected at the moment of the call, and storage paths all point to one cache
 * subdirectory. On Android P and later, it works out the current process name through up to three
 * fallbacks: /proc cmdline, then the ActivityManager process list, then reflection. If that name
 * differs from the package name, it gives WebView a per-process data directory suffix.
 */
package com.elvotix.yhb.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.elvotix.yhb.jsbridge.BridgeWebView
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

/**
 * 设置WebView配置，尽可能兼容代码
 */
@SuppressLint("SetJavaScriptEnabled")
fun BridgeWebView.setDefaultSetting() {
    this.settings.apply {
        javaScriptEnabled = true
        javaScriptCanOpenWindowsAutomatically = true
        setSupportZoom(true)
        builtInZoomControls = false
        savePassword = false
        //有网络时根据cache-control决定是否从网络取数据，无网络时优先使用缓存
        cacheMode = if (NetUtils.isNetConnected(context)) {
            WebSettings.LOAD_DEFAULT
        } else {
            WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        //https页面不加载http脚本，图片等被动内容照常显示
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        //硬件加速器的使用
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        //设置WebView显示的文字大小百分比
        textZoom = 100
        databaseEnabled = true
        setAppCacheEnabled(true)
        loadsImagesAutomatically = true
        setSupportMultipleWindows(false)
        blockNetworkImage = false//是否阻止网络从图像
        allowFileAccessFromFileURLs = false //不允许通过文件url加载的Javascript读取其他的本地文件
        allowUniversalAccessFromFileURLs = false //不允许通过文件url加载的Javascript访问其他的源,包括其他的文件和http,https等其他的源
        allowFileAccess = true
        allowContentAccess = true
        layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        setLoadWithOverviewMode(false)
        useWideViewPort = false
        domStorageEnabled = true
        setNeedInitialFocus(true)
        defaultTextEncodingName = "utf-8"//设置编码格式
        defaultFontSize = 16
        minimumFontSize = 12//设置 WebView 支持的最小字体大小

        setGeolocationEnabled(true)

        // Geolocation, database and app cache storage all share this single yhbcache directory
        // under the app cache dir.
        val dir: String = context.cacheDir.absolutePath + File.separator + "yhbcache"
        setGeolocationDatabasePath(dir) //设置定位的数据库路径
        this.databasePath = dir
        setAppCachePath(dir)
        setAppCacheMaxSize(Long.MAX_VALUE)

        //多进程时为WebView设置不同的数据目录后缀，避免目录冲突
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            var currentProcessName = ""
            var processName = ""
            try {
                val file = File("/proc/" + Process.myPid() + "/cmdline")
                val bufferedReader = BufferedReader(FileReader(file))
                // The trim predicate drops every character up to space, which includes NUL
                // separators from cmdline. If readLine returns null, the resulting exception is
                // caught and the name falls back to empty.
                processName = bufferedReader.readLine().trim { it <= ' ' }
                bufferedReader.close()
            } catch (e: Exception) {
                e.printStackTrace()
                processName = ""
            }

            if (!TextUtils.isEmpty(processName)) {
                currentProcessName = processName
            } else {
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val listInfo = am.runningAppProcesses
                // Yields the name of the first entry whose pid matches this process. It yields an
                // empty string when the list is null or empty, or when nothing matches.
                processName = run {
                    if (listInfo == null || listInfo.size == 0) return@run ""
                    val pid = Process.myPid()
                    for (aListInfo in listInfo) {
                        if (aListInfo.pid == pid && aListInfo.processName != null) {
                            return@run aListInfo.processName
                        }
                    }
                    ""
                }
                if (!TextUtils.isEmpty(processName)) {
                    currentProcessName = processName
                } else {
                    // Only reached when both earlier lookups gave an empty name. If any reflective
                    // step throws, currentProcessName stays empty.
                    try {
                        //通过反射ActivityThread获取进程名
                        val app = context.applicationContext as Application
                        val loadedApkField = app.javaClass.getField("mLoadedApk")
                        loadedApkField.setAccessible(true)
                        val mLoadedApk = loadedApkField[app]
                        val activityThreadField = mLoadedApk.javaClass.getDeclaredField("mActivityThread")
                        activityThreadField.setAccessible(true)
                        val mActivityThread = activityThreadField[mLoadedApk]
                        val mActivityThreadClass: Class<*> = mActivityThread.javaClass
                        val getProcessNameMethod = mActivityThreadClass.getDeclaredMethod("getProcessName")
                        currentProcessName = getProcessNameMethod.invoke(mActivityThread) as String
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }

            // The main process is named after the package, so it keeps the default directory. A
            // process named com.elvotix.yhb:remote, for example, gets that full name as its
            // suffix.
            if (context.applicationContext.packageName != currentProcessName) {
                try {
                    WebView.setDataDirectorySuffix(currentProcessName)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }

        mediaPlaybackRequiresUserGesture = false //设置音视频是否需要用户手动点击播放
    }
}
