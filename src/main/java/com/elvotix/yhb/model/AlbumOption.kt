/*
 * Album picking options: a type, an image count defaulting to 1, and a quality.
 */
package com.elvotix.yhb.model

data class AlbumOption(val type: String?, val count: Int? = 1, val quality: String?)
