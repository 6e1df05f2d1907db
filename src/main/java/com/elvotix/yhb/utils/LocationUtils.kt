/*
 * Keeps one location manager and one callback in a singleton that is also the location listener.
 * register stores the callback, hands over the newest last known fix among the enabled providers,
 * then asks each enabled provider for updates on the main looper. Every fix, old or live, goes
 * through onLocationChanged, which turns it into LocationInfo JSON for the callback. unRegister
 * stops the updates but keeps both references. destroy clears both without stopping updates, so
 * unRegister has to come first.
 */
package com.elvotix.yhb.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import com.elvotix.yhb.model.LocationInfo
import com.google.gson.Gson

/**
 * Follows the device location through every enabled provider and hands each fix, as the JSON of
 * [LocationInfo], to the listener given to [register]. Needs a location permission granted.
 */
object LocationUtils : LocationListener {

    private var locationManager: LocationManager? = null
    private var onLocation: ((String) -> Unit)? = null

    /**
     * Hands the newest last known fix at once (when there is one), then every new fix.
     */
    @SuppressLint("MissingPermission")
    fun register(context: Context, onLocation: (String) -> Unit) {
        // Each call replaces the earlier callback, so the latest caller receives every later fix.
        this.onLocation = onLocation
        if (locationManager == null) {
            // Cached after the first call. If the service is missing it stays null, and the return
            // below skips everything.
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        }
        val manager = locationManager ?: return
        val providers = manager.getProviders(true)
        // Providers without a last fix drop out. The latest by time wins: fixes at 1000 and 5000
        // hand over the one at 5000. With none, nothing is handed.
        providers.mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let { onLocationChanged(it) }
        for (provider in providers) {
            // At most one update a second, with no minimum distance, so even a tiny move is
            // reported.
            manager.requestLocationUpdates(provider, 1000L, 0f, this, Looper.getMainLooper())
        }
    }

    fun unRegister() {
        // Leaves the manager and callback in place, so register can resume.
        locationManager?.removeUpdates(this)
    }

    fun destroy() {
        // After this, unRegister can no longer reach the manager to remove the updates.
        locationManager = null
        onLocation = null
    }

    override fun onLocationChanged(location: Location) {
        // verticalAccuracyMeters exists only from API 26. Older systems report 0.
        val verticalAccuracy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) location.verticalAccuracyMeters else 0f
        // accuracy fills both accuracy and horizontalAccuracy. verticalAccuracy fills both
        // verticalAccuracy and altitudeAccuracy.
        val info = LocationInfo(
            latitude = location.latitude,
            longitude = location.longitude,
            accuracy = location.accuracy,
            speed = location.speed,
            altitude = location.altitude,
            verticalAccuracy = verticalAccuracy,
            horizontalAccuracy = location.accuracy,
            altitudeAccuracy = verticalAccuracy
        )
        // With no callback, as after destroy, the fix is dropped.
        onLocation?.invoke(Gson().toJson(info))
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}
}
