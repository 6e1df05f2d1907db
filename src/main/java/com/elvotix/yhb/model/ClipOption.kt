/*
 * Clip option holding a nullable type and a nullable text value.
 */
package com.elvotix.yhb.model

data class ClipOption(val type: String?, val text: String?)
