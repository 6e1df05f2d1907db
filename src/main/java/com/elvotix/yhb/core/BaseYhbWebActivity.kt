package com.elvotix.yhb.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elvotix.yhb.jsbridge.BridgeWebView
import com.elvotix.yhb.utils.setDefaultSetting

/**
 * A screen around one bridge web view: shows [provideLayoutId], takes its web view from
 * [provideWebView] and sets it up in [initWeb].
 */
abstract class BaseYhbWebActivity : AppCompatActivity() {

    lateinit var xwftWebView: BridgeWebView

    abstract fun provideWebView(): BridgeWebView

    abstract fun provideLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(provideLayoutId())
        xwftWebView = provideWebView()
        initWeb()
    }

    open fun initWeb() {
        xwftWebView.setDefaultSetting()
    }

    /**
     * Back goes back in the page history first.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (xwftWebView.canGoBack()) {
            xwftWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (::xwftWebView.isInitialized) {
            xwftWebView.destroy()
        }
        super.onDestroy()
    }
}
