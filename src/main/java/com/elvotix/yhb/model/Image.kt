package com.elvotix.yhb.model

/**
 * 图片
 */
data class Image(
    val src:String
)
