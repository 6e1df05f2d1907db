package com.elvotix.yhb.model

/**
 * 陀螺仪 rotation rate (rad/s) around the device axes; the names are the JSON keys.
 */
data class Gyroscope(
    val x: Float,
    val y: Float,
    val z: Float
)
