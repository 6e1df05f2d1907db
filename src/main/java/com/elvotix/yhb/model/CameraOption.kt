/*
 * Camera options with nullable type, action, path and quality strings.
 */
package com.elvotix.yhb.model

data class CameraOption(val type: String?, val action: String?, val path: String?, val quality: String?)
