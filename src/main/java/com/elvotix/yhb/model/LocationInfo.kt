/*
 * Immutable location reading; type defaults to wgs84, and the three extra accuracy fields default
 * to zero.
 */
package com.elvotix.yhb.model

data class LocationInfo(
    val latitude: Double,
    val longitude: Double,
    val type: String = "wgs84",  //默认是wgs84
    val accuracy: Float,
    val speed: Float,
    val altitude: Double,
    val verticalAccuracy: Float = 0f,
    val horizontalAccuracy: Float = 0f,
    val altitudeAccuracy: Float =0f
)
