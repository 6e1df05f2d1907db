/*
 * Value holder for one date-time text match: its start and end positions, the matched text, and
 * the pattern it matched.
 */
package com.gartevio.shengdachexian1.utils

data class DateTimeMatch(
    val start: Int,
    val end: Int,
    val dateTimeString: String,
    val pattern: String
)
