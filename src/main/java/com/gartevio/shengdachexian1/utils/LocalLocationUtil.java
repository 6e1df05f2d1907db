/*
 * Resolves the device's current city name through the platform LocationManager and Geocoder, and
 * reports it through LocationCityListener. startLocation first takes the newest last-known fix
 * across the enabled providers. Only when there is none does it request a single update,
 * preferring the network provider over GPS, with this object as listener on the main looper. The
 * fix is geocoded in onLocationChanged. The failure paths report an empty string: missing
 * permission or service, no enabled provider, or a geocoding error.
 */
package com.gartevio.shengdachexian1.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

/**
 * 用系统定位取当前城市名（先取最近一次位置，没有则请求一次网络/GPS 定位）
 */
public class LocalLocationUtil implements LocationListener {
    private final Context context;
    private final LocationManager locationManager;
    private LocationCityListener locationCityListener;

    public LocalLocationUtil(Context context) {
        this.context = context;
        // May be null when the service is unavailable; startLocation and stopLocation check for
        // that.
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationCityListener(LocationCityListener listener) {
        this.locationCityListener = listener;
    }

    private boolean hasPermission() {
        // Either fine or coarse permission is enough to proceed.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 开始定位；没有权限或定位服务时回调空串
     */
    @SuppressLint("MissingPermission")
    public void startLocation() {
        if (locationManager == null || !hasPermission()) {
            notifyCity("");
            return;
        }
        Location last = null;
        // getProviders(true) returns enabled providers only. The newest fix by time wins: a GPS
        // fix at time 100 loses to a network fix at time 200.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        if (last != null) {
            // A cached fix is handled directly and no update is requested, so the callback arrives
            // synchronously in this case.
            onLocationChanged(last);
            return;
        }
        String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER
                : locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        if (provider == null) {
            notifyCity("");
            return;
        }
        // The fix arrives later in onLocationChanged on the main thread.
        locationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Removes this listener first, so a pending or repeated update cannot report a second
        // time.
        stopLocation();
        String city = "";
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                // The locality is preferred; the admin area is used only when the locality is
                // null.
                city = StringUtils.trimNull(address.getLocality() != null ? address.getLocality() : address.getAdminArea());
            }
        } catch (Exception e) {
            // Any failure, including geocoder I/O errors, is reported as an empty city.
            city = "";
        }
        notifyCity(city);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    private void notifyCity(String city) {
        // Without a listener the result is dropped.
        if (locationCityListener != null) {
            locationCityListener.onLocationCity(city);
        }
    }

    public interface LocationCityListener {
        /**
         * @param city 城市名，定位失败为空串
         */
        void onLocationCity(String city);
    }
}
