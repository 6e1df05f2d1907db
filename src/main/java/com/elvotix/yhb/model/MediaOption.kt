/*
 * Holds nullable media fields; reload and loop default to false, not null.
 */
package com.elvotix.yhb.model

data class MediaOption(
    val type: String?,
    val url: String?,
    val action: String?,
    val text: String?,
    val reload: Boolean? = false,
    val loop: Boolean? = false
)
