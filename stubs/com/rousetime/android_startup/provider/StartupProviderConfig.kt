/*
 * Stand-in for android-startup's com.rousetime.android_startup.provider.StartupProviderConfig (not
 * served by Maven Central): supplies the StartupConfig that StartupProvider runs the tasks with.
 */
package com.rousetime.android_startup.provider

import com.rousetime.android_startup.model.StartupConfig

interface StartupProviderConfig {
    fun getConfig(): StartupConfig
}
