/*
 * Stand-in for android-startup's com.rousetime.android_startup.model.LoggerLevel (not served by
 * Maven Central): how much StartupManager logs.
 */
package com.rousetime.android_startup.model

enum class LoggerLevel {
    NONE, ERROR, DEBUG
}
