package com.gartevio.shengdachexian1.application

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.webkit.WebView
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.example.common.api.ApiConfigManager
import com.example.common.api.ReleaseApiConfig
import com.example.common.provider.ActivityStackService
import com.example.common.receiver.NetStatusReceiver
import com.example.common.utils.AppInstallUtil
import com.gartevio.shengdachexian1.ui.CrashActivity
import com.gartevio.shengdachexian1.ui.SplashActivity
import com.therouter.TheRouter
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

class ScarApplication : Application() {
    private val netStatusReceiver = NetStatusReceiver()
    /**
     * 高版本进程之间数据存储的文件相同
     * 需要对其他进程的数据文件后缀进行重命名，不然报错
     * Using WebView from more than one process at once with the same data directory is not supported
     */
    private fun setWebViewDataDirectorySuffix() {
        // setDataDirectorySuffix exists from API 28. It has to be called before any WebView is
        // created in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            val processName = AppInstallUtil.getProcessName(this)
            // The main process keeps the default directory; every other process gets its own
            // suffix.
            if (processName != null && processName != packageName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs in attachBaseContext, before onCreate and any WebView use.
        setWebViewDataDirectorySuffix()
    }

    private fun initRouter() {
        registerRouteTables()
        //需要初始化管理Activity栈信息
        TheRouter.get(ActivityStackService::class.java)?.init(this)
    }

    /**
     * The route and service tables that the routers' Gradle plugins would register at build time
     * (no plugin runs in this build): the committed ARouter tables, loaded by their class names as
     * ARouter does, give each activity path its TheRouter route (http://therouter.com + path) and
     * each provider its TheRouter service; a table whose class is not in the build is skipped.
     */
    private fun registerRouteTables() {
        val routes = HashMap<String, RouteMeta>()
        for (group in ROUTE_GROUPS) {
            (loadRouteTable(group) as? IRouteGroup)?.loadInto(routes)
        }
        for ((path, meta) in routes) {
            if (meta.type == RouteType.ACTIVITY) {
                addRouteItem(RouteItem(ROUTE_HOST + path, meta.destination.name))
            }
        }
        // Opened by RouterUtil; in no ARouter table.
        addRouteItem(RouteItem("$ROUTE_HOST/insurance/DuplicateInsuranceActivity",
            "com.gartevio.shengdachexian1.activity.order.DuplicateInsuranceActivity"))
        val providers = HashMap<String, RouteMeta>()
        (loadRouteTable(PROVIDER_GROUP) as? IProviderGroup)?.loadInto(providers)
        for ((service, meta) in providers) {
            @Suppress("UNCHECKED_CAST")
            TheRouter.addServiceProvider(Class.forName(service) as Class<Any>,
                TheRouter.ServiceCreator<Any> { meta.destination.getDeclaredConstructor().newInstance() })
        }
    }

    private fun loadRouteTable(className: String): Any? {
        return try {
            Class.forName(className).getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    /**
     * 初始化网络监听器
     */
    private fun initNetworkMonitor() {
        //监听网络变化
        registerNetReceiver()
    }

    /**
     * 注册网络监听广播，状态栏的网络变化时会被监听到
     */
    private fun registerNetReceiver() {
        val filter = IntentFilter()
        // Registered at runtime because manifest-declared receivers no longer get this broadcast
        // on newer Android versions.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(netStatusReceiver, filter)
    }

    /**
     * 初始化环境配置
     */
    private fun initApiConfig() {
        // This has to be set before anything reads ApiConfigManager. WebViewActivity reads apiPay
        // when it is created.
        ApiConfigManager.mBaseApiConfig = ReleaseApiConfig()
    }

    /**
     * 初始化App崩溃处理
     */
    private fun initCrashHandler() {
        CaocConfig.Builder.create()
            .minTimeBetweenCrashesMs(2000)//设置应用程序崩溃之间的最短时间以重新启动应用程序。2s
            .restartActivity(SplashActivity::class.java)//设置重新启动应用程序时要启动的活动。
            .errorActivity(CrashActivity::class.java).apply()//设置在发生错误时要启动的活动.
    }

    override fun onCreate() {
        super.onCreate()
        //非主进程中不进行初始化
        if (!AppInstallUtil.isMainProcess(this)){
            // Secondary processes skip all of the setup below, including the network receiver.
            return
        }
        initNetworkMonitor()
        initApiConfig()
        initCrashHandler()
        initRouter()
    }

    override fun onTerminate() {
        super.onTerminate()
        unregisterReceiver(netStatusReceiver)
    }

    companion object {
        private const val ROUTE_HOST = "http://therouter.com"
        private val ROUTE_GROUPS = listOf(
            "com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$insurance"
        )
        private const val PROVIDER_GROUP = "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$app"
    }
}
