/*
 * Supplies the startup framework's configuration: debug-level logging, per-task timing statistics
 * and a 12000 ms (12 s) await timeout. The listener's onCompleted only logs how many timing
 * records arrived and ignores totalMainThreadCostTime.
 */
package com.gartevio.shengdachexian1.application

import com.example.common.utils.L
import com.rousetime.android_startup.StartupListener
import com.rousetime.android_startup.model.CostTimesModel
import com.rousetime.android_startup.model.LoggerLevel
import com.rousetime.android_startup.model.StartupConfig
import com.rousetime.android_startup.provider.StartupProviderConfig

class CustomizeStartupProviderConfig : StartupProviderConfig {
    /**
     * config StartupConfig
     */
    override fun getConfig(): StartupConfig {
        return StartupConfig.Builder()
            .setLoggerLevel(LoggerLevel.DEBUG)
            .setAwaitTimeout(12000L)
            .setOpenStatistics(true)
            .setListener(object : StartupListener {
                override fun onCompleted(
                    totalMainThreadCostTime: Long,
                    costTimesModels: List<CostTimesModel>,
                ) {
                    L.d("StartupTrack", "onCompleted: ${costTimesModels.size}")
                }

            })
            .build()
    }
}
