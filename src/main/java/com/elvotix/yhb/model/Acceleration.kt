package com.elvotix.yhb.model

/**
 * 加速度 (m/s²) on the device axes; the names are the JSON keys.
 */
data class Acceleration(
    val x: Float,
    val y: Float,
    val z: Float
)
