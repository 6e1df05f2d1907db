/*
 * Holds nullable location type and mode, with mode defaulting to once.
 */
package com.elvotix.yhb.model

data class LocationOption(
    val type: String?,
    val mode: String? = "once"
)
