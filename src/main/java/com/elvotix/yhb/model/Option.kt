/*
 * Holds one nullable type string, with data-class equality and copy.
 */
package com.elvotix.yhb.model

data class Option(
    val type: String?
)
