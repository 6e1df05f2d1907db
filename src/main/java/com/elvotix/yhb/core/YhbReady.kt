/*
 * Collects a phone, channel and base URL through chained setters, then builds a web address
 * carrying a signData value and opens it in YhbWebActivity. The setters must run before a go
 * method, because the signature is computed from the phone and channel held at that moment. The
 * image engine set here is stored in a static shared by all instances.
 */
package com.elvotix.yhb.core

import android.content.Context
import app.util.view.ViewUtils
import sdk.common.util.security.SignUtils
import com.elvotix.yhb.rximagepicker.rximagepicker_extension.engine.ImageEngine

class YhbReady(val context: Context) {
    @JvmField
    var phone: String? = null
    @JvmField
    var channel: String? = null
    @JvmField
    var baseUrl: String? = null

    companion object {
        const val TAG = "XWFT_YHB"
        /**
         * Shared by every YhbReady instance; being lateinit, reading it before imageEngine() is
         * called throws.
         */
        lateinit var imageEngine: ImageEngine

        /**
         * Entry of the SDK: a builder for the given context.
         */
        @JvmStatic
        fun with(context: Context): YhbReady = YhbReady(context)
    }

    fun baseUrl(url: String): YhbReady {
        baseUrl = url
        return this
    }

    fun imageEngine(imageEngine: ImageEngine): YhbReady {
        Companion.imageEngine = imageEngine
        return this
    }

    fun phone(phone: String): YhbReady {
        this.phone = phone
        return this
    }

    fun channel(channel: String): YhbReady {
        this.channel = channel
        return this
    }


    /**
     * Yields baseUrl?appKey=h5_market&signData=S&ticket=T#/, where S signs the current phone and
     * channel.
     */
    fun goWithTicket(ticket: String) {
        val builder = StringBuilder()
                .append(baseUrl + "?appKey=h5_market")
                .append("&signData=${SignUtils.signer.sign(phone, channel)}")  //放在这里保证在 ticket的前面
                .append("&ticket=$ticket#/")
        go(builder.toString())
    }

    fun goWithToken(token: String) {
        val builder = StringBuilder()
                .append("$baseUrl")
                .append("?signData=${SignUtils.signer.sign(phone, channel)}") //放在这里保证在token的前面
                .append("#/?token=$token")
        go(builder.toString())
    }

    /**
     * @param url 传入的地址
     */
    fun goWithUrl(url: String) {
        // Example: "a.com/p?x=1#/home" becomes "a.com/p?x=1&signData=S#/home"; only the first "#/"
        // is replaced, and whether the part before it has "?" picks "&" or "?".
        if (url.contains("#/")) {
            val index = url.indexOf("#/")
            val urlPre = url.substring(0, index)
            if (urlPre.contains("?")) {
                //就加 &signData
                go(url.replaceFirst("#/", "&signData=${SignUtils.signer.sign(phone, channel)}" + "#/"))
            } else {
                //加 ?signData
                go(url.replaceFirst("#/", "?signData=${SignUtils.signer.sign(phone, channel)}" + "#/"))
            }
        } else {
            // A URL without "#/" is opened unsigned only if it contains "test/index".
            if (url.contains("test/index")) {
                go(url)
            } else {
                ViewUtils.showToast(context, "地址错误")
            }
        }

    }

    private fun go(string: String) {

        // Checked even for goWithUrl, whose address ignores baseUrl, so baseUrl() must be called
        // first.
        if (baseUrl == null) {
            ViewUtils.showToast(context, "地址错误，请传入域名")
            return
        }
        YhbWebActivity.withUrl(context, string)
    }
}
