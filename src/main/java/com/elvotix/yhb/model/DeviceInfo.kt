/*
 * Holds one snapshot of device identity, screen metrics, connectivity, battery level and
 * permission flags as an immutable data class.
 */
package com.elvotix.yhb.model

/**
 * Every field is required and non-null, and no value is checked here, so ranges such as
 * battery_level or screen_brightness depend entirely on whoever builds it.
 */
data class DeviceInfo(
    val device_id:String,
    val brand:String,
    val model:String,
    val os_type:String,
    val os_version:Int,
    val screen_width:Int,
    val screen_height:Int,
    val pixe_latio :Float,
    val window_width:Int,
    val window_height:Int,
    val sdk_version:String,
    val device_network_type:String,
    val language:String,
    val is_connected:Boolean,
    val screen_brightness:Float,
    val screen_capture:Boolean,
    val wifi_enabled:Boolean,
    val bluetooth_enabled:Boolean,
    val notification_authorized:Boolean,
    val status_bar_height:Int,
    val battery_level:Int,
    val location_enabled:Boolean,
    val microphone_authorized:Boolean,
    val camera_authorized:Boolean,
    val album_authorized:Boolean,
)
