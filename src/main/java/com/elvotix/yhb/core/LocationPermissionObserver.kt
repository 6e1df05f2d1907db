package com.elvotix.yhb.core

import com.elvotix.yhb.utils.LocationUtils
import io.reactivex.functions.Consumer

/**
 * With the location permission granted, keeps the activity's current location up to date.
 */
class LocationPermissionObserver(private val activity: YhbWebActivity) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        if (!granted) return
        LocationUtils.register(activity) { activity.currentLocation = it }
        activity.locationListenerRegister = true
    }
}
