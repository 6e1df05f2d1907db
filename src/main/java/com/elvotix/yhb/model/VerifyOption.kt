/*
 * Groups nullable string, integer, boolean and map settings into one immutable value, with the
 * equality, copy and destructuring functions that data classes generate.
 */
package com.elvotix.yhb.model

/**
 * Only push has a default, false; callers must pass every other property explicitly, even when its
 * value is null.
 */
data class VerifyOption(
    val type: String?,
    val faceType: String?,
    val action: String?,
    val path: String?,
    val quality: String?,
    val during: Int?,
    val uploadPath: String?,
    val picUploadType: String?,
    val uploadType: String?,
    val sdkKey: String?,
    val picUploadPath: String?,
    val minTime: Int?,
    val maxTime: Int?,
    val push: Boolean? = false,
    val data: String?,
    val headerParams: Map<String,String>?,
    val params: Map<String,String>?)
