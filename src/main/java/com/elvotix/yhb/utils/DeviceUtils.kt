/*
 * Gathers device and environment facts into a DeviceInfo and serializes it to JSON. It also keeps
 * one process-wide screenshot listener, and the latest value from that listener goes into the
 * report. registerListener creates the ScreenShotListenManager once and starts it, unregister
 * stops it, and destroy drops it; a flag stops starts and stops from repeating. getDeviceInfo
 * gathers an id built from build properties and the serial, along with screen and network data,
 * brightness, battery level and granted permissions.
 */
package com.elvotix.yhb.utils

import app.util.view.ViewUtils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.elvotix.yhb.model.DeviceInfo

import java.util.UUID

/**
 * 设备相关参数获取
 */
object DeviceUtils {
    /**
     * Created by registerListener on first use and reused on later calls until destroy clears it.
     */
    private var screenShotListenManager: ScreenShotListenManager? = null

    /**
     * True between a start and the matching stop, so the listener is never set or started twice.
     */
    private var isHasScreenShotListener = false

    /**
     * Last value from the screenshot callback; it stays false until a callback arrives, and
     * stopping does not reset it.
     */
    private  var hasShot = false
    /**
     * 初始化
     */
    fun registerListener(context: Context) {
        if (screenShotListenManager == null) {
            screenShotListenManager = ScreenShotListenManager.newInstance(context)
        }
        startScreenShotListen()
    }

    fun unregister() {
        stopScreenShotListen()
    }

    /**
     * 截屏监听回调
     */
    private val ScreenShotCallback = ScreenShotListenManager.OnShotListener { shot ->
        hasShot = shot
    }


     /**
     * 开启截屏监听
     */
    private fun startScreenShotListen() {
        if (!isHasScreenShotListener) {
            screenShotListenManager?.setListener(ScreenShotCallback)
            screenShotListenManager?.startListen()
            isHasScreenShotListener = true
        }
    }

     /**
     * 关闭截屏监听
     */
    private fun stopScreenShotListen() {
        if (isHasScreenShotListener) {
            screenShotListenManager?.stopListen()
            isHasScreenShotListener = false
        }
    }

    /**
     * 销毁
     */
     fun destroy() {
        // Only drops the reference and does not stop listening or clear isHasScreenShotListener.
        // Run unregister first, or a later registerListener builds a manager that is never
        // started.
        screenShotListenManager = null
    }


    private fun checkPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun getUniqueId(context: Context): String {
        // After the prefix "35" comes one digit per build field, each being that field's length
        // mod 10; for example, a BOARD of length 12 adds "2".
        val m_szDevIDShort =
            "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                    Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 +
                    Build.DISPLAY.length % 10 + Build.HOST.length % 10 +
                    Build.ID.length % 10 + Build.MANUFACTURER.length % 10 +
                    Build.MODEL.length % 10 + Build.PRODUCT.length % 10 +
                    Build.TAGS.length % 10 + Build.TYPE.length % 10 +
                    Build.USER.length % 10
        var serial: String?
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // getSerial is used only on API 26 to 28 with READ_PHONE_STATE granted; every
                // other case reads the Build.SERIAL field.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    serial = Build.getSerial()
                } else {
                    serial = Build.SERIAL
                }
            } else {
                serial = Build.SERIAL
            }
            // The high 64 bits come from the digit string's hash and the low 64 bits from the
            // serial's hash, both sign-extended from Int, so the same build and serial always give
            // the same id.
            val uuid =
                UUID(m_szDevIDShort.hashCode().toLong(), serial!!.hashCode()
                    .toLong())
            return uuid.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }



        // Reached only when the try block threw, such as a SecurityException or a null serial
        // hitting !!; the fixed text "serial" still lets an id be derived.
        ViewUtils.logDebug("serial")
        serial = "serial"


        val uuid =
            UUID(m_szDevIDShort.hashCode().toLong(), serial!!.hashCode()
                .toLong())
        return uuid.toString()
    }

    /**
     * 获取电池电量
     */
    private fun getBatteryPercentage(context: Context): Int {
        val batteryStrengthFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // A null receiver only returns the last sticky battery intent, without registering
        // anything.
        val batteryStatus = context.registerReceiver(null, batteryStrengthFilter)
        val batteryLevel = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val batteryScale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // Scales level by scale to a percentage, for example 45 of 100 gives 45; if the intent is
        // missing, both values default to -1 and the result is 100.
        return (batteryLevel / batteryScale.toFloat() * 100).toInt()
    }

    /**
     * Settings.System.getInt without a default throws SettingNotFoundException when the brightness
     * setting is absent, and that exception reaches the caller.
     */
    @Throws(Settings.SettingNotFoundException::class)
    fun getDeviceInfo(context: Context): String {
        val id = getUniqueId(context)
        ViewUtils.logDebug(id)
        // Arguments are positional, so their order must match the DeviceInfo constructor. The
        // second height subtracts the status bar, and location counts as granted when either fine
        // or coarse is granted.
        val mInfo = DeviceInfo(
            id,
            Build.BRAND,
            Build.MODEL,
            "Android",
            Build.VERSION.SDK_INT,
            DisplayUtils.getWidth(context),
            DisplayUtils.getHeight(context),
            context.resources.displayMetrics.density,
            DisplayUtils.getWidth(context),
            DisplayUtils.getHeight(context) - DisplayUtils.getStatusHeight(context),
            2.toString(),
            NetUtils.getNetType(context),
            context.resources.configuration.locale.language,
            NetUtils.isNetConnected(context),
            Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
                .toFloat(),
            hasShot,
            NetUtils.isWifiConnected(context),
            false,
            NotificationManagerCompat.from(context).areNotificationsEnabled(),
            DisplayUtils.getStatusHeight(context),
            getBatteryPercentage(context),
            checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) || checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION),
            checkPermission(context, Manifest.permission.RECORD_AUDIO),
            checkPermission(context, Manifest.permission.CAMERA),
            checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        )
        return Gson().toJson(mInfo)
    }
}
