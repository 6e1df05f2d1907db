/*
 * Stand-in for android-startup's com.rousetime.android_startup.AndroidStartup (the android-startup
 * library is not served by Maven Central): one startup task. StartupManager runs create() on the
 * main thread or on a worker as callCreateOnMainThread says, after the tasks named by
 * dependenciesByName; waitOnMainThread makes StartupManager.await() wait for a worker task.
 */
package com.rousetime.android_startup

import android.content.Context

abstract class AndroidStartup<T> {

    abstract fun create(context: Context): T?

    abstract fun callCreateOnMainThread(): Boolean

    abstract fun waitOnMainThread(): Boolean

    /**
     * Fully qualified class names of the tasks that must finish before this one starts.
     */
    open fun dependenciesByName(): List<String>? = null
}
