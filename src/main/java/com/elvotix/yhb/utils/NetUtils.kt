/*
 * Reads the active network through the deprecated NetworkInfo API and turns it into connected
 * flags or a type name. A missing connectivity service or no active network counts as offline in
 * every method.
 */
package com.elvotix.yhb.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager

/**
 * State of the active network.
 */
@Suppress("DEPRECATION")
object NetUtils {

    private fun activeNetwork(context: Context): NetworkInfo? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo
    }

    fun isNetConnected(context: Context): Boolean = activeNetwork(context)?.isConnected == true

    fun isWifiConnected(context: Context): Boolean {
        val info = activeNetwork(context)
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }

    /**
     * "wifi", "2g", "3g", "4g", "5g", "unknown" for another connected network, "none" offline.
     */
    fun getNetType(context: Context): String {
        val info = activeNetwork(context)
        // An absent or disconnected network gives "none" before its type is looked at.
        if (info == null || !info.isConnected) return "none"
        // Any type other than wifi and mobile, such as ethernet, gives "unknown".
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> "wifi"
            // The listed 2G subtypes give "2g", LTE and IWLAN give "4g", and NR gives "5g". Every
            // other subtype, including NETWORK_TYPE_UNKNOWN, falls through to "3g".
            ConnectivityManager.TYPE_MOBILE -> when (info.subtype) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> "2g"
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> "4g"
                TelephonyManager.NETWORK_TYPE_NR -> "5g"
                else -> "3g"
            }
            else -> "unknown"
        }
    }
}
