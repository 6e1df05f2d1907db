/*
 * Stand-in for android-startup's com.rousetime.android_startup.model.CostTimesModel (not served by
 * Maven Central): when one startup task ran (elapsed-realtime milliseconds) and on which thread.
 */
package com.rousetime.android_startup.model

data class CostTimesModel(
    val name: String,
    val callOnMainThread: Boolean,
    val waitOnMainThread: Boolean,
    val startTime: Long,
    val endTime: Long,
)
