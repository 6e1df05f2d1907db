/*
 * Stand-in for android-startup's com.rousetime.android_startup.provider.StartupProvider (not
 * served by Maven Central): a content provider that serves no data and, when created (at process
 * start on a device), runs the startup tasks named in its manifest <meta-data>: each entry whose
 * value is "android.startup" names an AndroidStartup class, the entry whose value is
 * "android.startup.provider.config" names the StartupProviderConfig. It waits, as await() does,
 * for the worker tasks that ask for it.
 */
package com.rousetime.android_startup.provider

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import com.rousetime.android_startup.AndroidStartup
import com.rousetime.android_startup.StartupManager
import com.rousetime.android_startup.model.StartupConfig

class StartupProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        val context = context ?: return false
        val metaData = context.packageManager
            .getProviderInfo(ComponentName(context, javaClass), PackageManager.GET_META_DATA)
            .metaData
        val startups = mutableListOf<AndroidStartup<*>>()
        var config: StartupConfig? = null
        metaData?.keySet()?.forEach { name ->
            when (metaData.getString(name)) {
                STARTUP -> startups.add(Class.forName(name).getDeclaredConstructor().newInstance() as AndroidStartup<*>)
                PROVIDER_CONFIG -> config =
                    (Class.forName(name).getDeclaredConstructor().newInstance() as StartupProviderConfig).getConfig()
            }
        }
        StartupManager.Builder()
            .setConfig(config)
            .addAllStartup(startups)
            .build(context)
            .start()
            .await()
        return true
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?,
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        const val STARTUP = "android.startup"
        const val PROVIDER_CONFIG = "android.startup.provider.config"
    }
}
