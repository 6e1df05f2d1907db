/*
 * Triggers a one-shot vibration whose pattern depends on a strength name, fetching the Vibrator
 * service on first use and caching it.
 */
package com.elvotix.yhb.utils

import android.content.Context
import android.os.Vibrator

/**
 * 震动
 */
object ShockUtils {

    private var vibrator: Vibrator? = null

    fun shock(context: Context, type: String? = "Heavy") {
        if (vibrator == null) {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        // Patterns alternate pause and vibrate times in milliseconds, and -1 turns off repeating.
        // "Light" is one 50 ms pulse, "Medium" is two 100 ms pulses, and null or any other name
        // gives three 150 ms pulses.
        when (type) {
            "Light" -> {
                vibrator?.vibrate(50)
            }
            "Medium" -> {
                vibrator?.vibrate(longArrayOf(100, 100, 100, 100), -1)
            }
            else -> {
                vibrator?.vibrate(longArrayOf(100, 150, 100, 150, 100, 150), -1)
            }
        }
    }

}
