/*
 * Keeps the latest accelerometer and gyroscope readings in one shared listener object and hands
 * them out as JSON strings. register looks up the sensor service and the default sensors once,
 * caches them, and subscribes this object at game rate. onSensorChanged then overwrites the three
 * matching axis fields on each event. getAccelerometer and getGyroscope read those fields at any
 * time, so they return zeros until a first event arrives. unRegister stops delivery through the
 * cached manager, so it has to run before destroy, which only drops the cached references.
 */
package com.elvotix.yhb.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.util.view.ViewUtils
import com.google.gson.Gson
import com.elvotix.yhb.model.Acceleration
import com.elvotix.yhb.model.Gyroscope

object SensorUtils : SensorEventListener {

    private var sensorManager: SensorManager? = null

    private var accelerationSensor: Sensor? = null
    private var gyroscopeSensor: Sensor? = null

    /**
     * Axis values stay 0.0f until the first accelerometer event and keep the last reading after
     * unRegister.
     */
    private var accelerationX: Float = 0.0f
    private var accelerationY: Float = 0.0f
    private var accelerationZ: Float = 0.0f

    private var gyroscopeX: Float = 0.0f
    private var gyroscopeY: Float = 0.0f
    private var gyroscopeZ: Float = 0.0f

    fun destroy() {
        sensorManager = null
        accelerationSensor = null
        gyroscopeSensor = null
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            // Events from any other sensor type match neither branch and change nothing.
            when (it.sensor.type) {
                Sensor.TYPE_ACCELEROMETER -> {
                    // 加速度
                    accelerationX = it.values[0]
                    accelerationY = it.values[1]
                    accelerationZ = it.values[2]
                }
                Sensor.TYPE_GYROSCOPE -> {
                    // 陀螺仪
                    gyroscopeX = it.values[0]
                    gyroscopeY = it.values[1]
                    gyroscopeZ = it.values[2]
                }
            }
        }
    }

    /**
     * Each axis goes through ViewUtils.roundFloat, then the Acceleration model is serialized with
     * a new Gson instance on every call.
     */
    fun getAccelerometer(): String {
        val acceleration = Acceleration(
            ViewUtils.roundFloat(accelerationX),
            ViewUtils.roundFloat(accelerationY),
            ViewUtils.roundFloat(accelerationZ)
        )
        return Gson().toJson(acceleration)
    }

    fun getGyroscope(): String {
        val gyroscope = Gyroscope(
            ViewUtils.roundFloat(gyroscopeX),
            ViewUtils.roundFloat(gyroscopeY),
            ViewUtils.roundFloat(gyroscopeZ)
        )
        return Gson().toJson(gyroscope)
    }

    /**
     * Repeated calls reuse the cached manager and sensors, but both registerListener calls still
     * run every time.
     */
    fun register(context: Context) {
        if (sensorManager == null) {
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        if (accelerationSensor == null) {
            accelerationSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        }
        if (gyroscopeSensor == null) {
            gyroscopeSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        }

        sensorManager?.registerListener(this, accelerationSensor, SensorManager.SENSOR_DELAY_GAME)
        sensorManager?.registerListener(this, gyroscopeSensor, SensorManager.SENSOR_DELAY_GAME)
    }

    fun unRegister() {
        sensorManager?.unregisterListener(this)
    }

}
