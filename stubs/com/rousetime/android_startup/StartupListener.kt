/*
 * Stand-in for android-startup's com.rousetime.android_startup.StartupListener (not served by
 * Maven Central): told once every startup task has finished.
 */
package com.rousetime.android_startup

import com.rousetime.android_startup.model.CostTimesModel

interface StartupListener {
    /**
     * @param totalMainThreadCostTime milliseconds the main thread spent starting the tasks
     * @param costTimesModels the time of each task, filled when statistics are on
     */
    fun onCompleted(totalMainThreadCostTime: Long, costTimesModels: List<CostTimesModel>)
}
