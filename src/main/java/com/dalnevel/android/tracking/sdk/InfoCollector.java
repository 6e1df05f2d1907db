/*
 * Gathers device, network, app and identifier values and reports each to an IfInfoHolder through
 * collectorCallBack, keyed by a short name. The constructor registers thirteen collectors in a
 * map, and startCollect triggers each of them once. Synchronous collectors compute and report on
 * the calling thread; the two asynchronous ones, for the advertising ID and the referrer, first
 * report an empty placeholder and later report the real value from their own background thread, so
 * the holder can get two callbacks for one name from different threads. Every collector takes its
 * Context from the holder.
 */
package com.dalnevel.android.tracking.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.OpenUDID.OpenUDID_manager;

public class InfoCollector {
    private static final String CR = "cr";
    private static final String NS = "ns";
    private static final String UA = "ua";
    private static final String MAC = "mac";
    private static final String IMEI = "imei";
    private static final String MXID = "mxid";
    private static final String AID = "aid";
    private static final String DEVICE = "device";
    private static final String APP_VERSION = "appversion";
    private static final String NETWORK_RAW = "nsw";
    private static final String NETWORK_SUB_RAW = "nssw";
    private static final String AAID = "aaid";
    private static final String REFERRER = "referrer";

    /**
     * Receives every result and supplies the Context that each collector queries.
     */
    private IfInfoHolder _holder;
    /**
     * Maps each report name to the collector that produces it; the keys are also the names passed
     * to the holder.
     */
    private Map<String, Collector> _collectorMap;

    /**
     * Only registers collectors; no system service is touched until startCollect runs.
     */
    InfoCollector(IfInfoHolder holder) {
        _holder = holder;
        _collectorMap = new ConcurrentHashMap<String, Collector>();

        _collectorMap.put(UA, new UACollector(UA));
        _collectorMap.put(APP_VERSION, new AppVersionCollector(APP_VERSION));
        _collectorMap.put(IMEI, new ImeiCollector(IMEI));
        _collectorMap.put(MAC, new MacCollector(MAC));
        _collectorMap.put(DEVICE, new DeviceCollector(DEVICE));
        _collectorMap.put(NS, new NetworkCollector(NS));
        _collectorMap.put(CR, new CarrierCollector(CR));
        _collectorMap.put(NETWORK_RAW, new NetworkRawCollector(NETWORK_RAW));
        _collectorMap.put(NETWORK_SUB_RAW, new NetworkSubRawCollector(NETWORK_SUB_RAW));

        _collectorMap.put(MXID, new MxidCollector(MXID));
        _collectorMap.put(AID, new AidCollector(AID));

        _collectorMap.put(AAID, new AaidCollector(AAID));

        _collectorMap.put(REFERRER, new ReferrerCollector(REFERRER));
    }


    /**
     * Iterates in the map's unspecified order, so the holder must not rely on callback order; each
     * call repeats every collection, and an exception escaping a synchronous collector stops the
     * remaining ones.
     */
    public void startCollect() {
        for (String name : _collectorMap.keySet())
            _collectorMap.get(name).startCollect();
    }


    /**
     * Base of all collectors: a name used as the report key, a trigger that decides the threading,
     * and collectInfo that produces the value.
     */
    private abstract class Collector {
        private String _name;

        protected Collector(String name) {
            _name = name;
        }


        public String getName() {
            return _name;
        }

        public abstract void startCollect();

        protected abstract InfoElement collectInfo();
    }

    /**
     * Runs collectInfo on the caller's thread and reports at once, so slow work or work barred
     * from the main thread does not belong in a subclass of this.
     */
    private abstract class SyncCollector extends Collector {
        protected SyncCollector(String name) {
            super(name);
        }


        @Override
        public void startCollect() {
            InfoElement ie = collectInfo();
            _holder.collectorCallBack(getName(), ie);
        }

    }

    /**
     * Reports an empty value first, then collects the info on a background thread
     */
    private abstract class AsyncCollector extends Collector {
        private ExecutorService executor_;

        private AsyncCollector(String name) {
            super(name);
        }

        /**
         * Creates the single-thread executor on first use; later startCollect calls reuse it, so
         * repeated runs of one collector queue behind each other.
         */
        private void ensureExecutor() {
            if (executor_ == null) {
                this.executor_ = Executors.newSingleThreadExecutor();
            }
        }

        public void startCollect() {
            // The placeholder has a null value and a false flag and is reported before any work is
            // queued.
            InfoElement ie = new InfoElement(null, false);
            _holder.collectorCallBack(getName(), ie);
            ensureExecutor();

            // collectInfo runs on the executor thread, so the second callback reaches the holder
            // off the caller's thread.
            executor_.submit(new Runnable() {
                public void run() {
                    Log.d("MAXTRACKING", "Start Async collection");
                    InfoElement ie = collectInfo();
                    // collectInfo must return non-null here, since getInfo is called on it before
                    // the callback.
                    Log.d("MAXTRACKING", "Here is the info " + ie.getInfo());
                    _holder.collectorCallBack(getName(), ie);
                }
            });
        }

    }

    /**
     * Reports the fixed value given at construction.
     */
    private class DefaultCollector extends SyncCollector {
        private String value_;

        private DefaultCollector(String name, String value) {
            super(name);
            value_ = value;
        }

        @Override
        protected InfoElement collectInfo() {
            return new InfoElement(value_, true);
        }

    }

    private class UACollector extends SyncCollector {

        private UACollector(String name) {
            super(name);
        }


        /**
         * A WebView is built only to read its default user agent; Android expects WebViews to be
         * created on the main thread, so startCollect should be called from it.
         */
        @Override
        protected InfoElement collectInfo() {
            Context context = _holder.getContext();

            WebView wv = new WebView(context);
            WebSettings settings = wv.getSettings();
            String ua = settings.getUserAgentString();

            return new InfoElement(ua, true);
        }

    }

    private class AppVersionCollector extends SyncCollector {

        private AppVersionCollector(String name) {
            super(name);
        }


        @Override
        protected InfoElement collectInfo() {
            Context context = _holder.getContext();
            String versionName = "";
            PackageInfo info;
            try {
                info = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0);
                // Joins name and code, e.g. versionName 1.2 with versionCode 34 gives 1.2.34; if
                // the package lookup fails the value stays empty.
                versionName = info.versionName + "." + info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("MAXTRACKING", "Can not get " + getName() + " " + e.toString());
            }
            return new InfoElement(versionName, true);
        }

    }

    private class ImeiCollector extends SyncCollector {

        private ImeiCollector(String name) {
            super(name);
        }


        @Override
        protected InfoElement collectInfo() {
            Context context = _holder.getContext();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId needs the phone-state permission; a SecurityException is not caught here
            // and would escape startCollect.
            String imei = tm.getDeviceId();
            return new InfoElement(imei, true);
        }

    }

    private class MacCollector extends SyncCollector {

        private MacCollector(String name) {
            super(name);
        }


        @Override
        protected InfoElement collectInfo() {
            Context context = _holder.getContext();
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wm.getConnectionInfo();
            // Reads the address from the current Wi-Fi connection info, which needs the Wi-Fi
            // state permission.
            return new InfoElement(wifiInfo.getMacAddress(), true);
        }

    }

    private class DeviceCollector extends SyncCollector {

        private DeviceCollector(String name) {
            super(name);
        }


        @Override
        protected InfoElement collectInfo() {
            Context context = _holder.getContext();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int phoneType = tm.getPhoneType();
            // "1" means the device reports no phone radio type, "0" any other type such as GSM or
            // CDMA.
            String i = (phoneType == TelephonyManager.PHONE_TYPE_NONE) ? "1" : "0";
            return new InfoElement(i, true);
        }
    }


    private class NetworkCollector extends SyncCollector {

        private NetworkCollector(String name) {
            super(name);
        }

        @Override
        protected InfoElement collectInfo() {
            Context context = _holder.getContext();
            // Stays "0" for no active network, a network that is not connected, or any failure.
            String i = "0";
            try {
                ConnectivityManager connecManager = (ConnectivityManager) context.getSystemService(
                        android.content.Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connecManager.getActiveNetworkInfo();
                if (networkInfo != null
                        && networkInfo.isConnected()) {

                    int networkType = networkInfo.getType();
                    // Every branch below sets "1", so the value only tells connected from not
                    // connected; the type checks do not change it.
                    if (networkType == ConnectivityManager.TYPE_ETHERNET) {
                        i = "1";
                    } else if (networkType == ConnectivityManager.TYPE_MOBILE
                            || networkType == ConnectivityManager.TYPE_MOBILE_DUN
                            || networkType == ConnectivityManager.TYPE_MOBILE_HIPRI
                            || networkType == ConnectivityManager.TYPE_MOBILE_MMS
                            || networkType == ConnectivityManager.TYPE_WIMAX
                            || networkType == ConnectivityManager.TYPE_MOBILE_SUPL) {

                        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        // any connected mobile network counts, the query only has to succeed
                        tm.getNetworkType();
                        i = "1";
                    } else if (networkType == ConnectivityManager.TYPE_WIFI) {
                        i = "1";
                    } else {
                        i = "1";
                    }
                }
            } catch (Exception e) {
                Log.e("MAXTRACKING", "Error when retrieve Network" + e.toString());
                i = "0";
            }
            return new InfoElement(i, true);
        }
    }


    private class CarrierCollector extends SyncCollector {

        private CarrierCollector(String name) {
            super(name);
        }


        @Override
        protected InfoElement collectInfo() {
            Context context = _holder.getContext();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String carrierName = tm.getNetworkOperatorName();
            return new InfoElement(carrierName, true);
        }
    }

    private class NetworkRawCollector extends SyncCollector {

        private NetworkRawCollector(String name) {
            super(name);
        }


        @Override
        protected InfoElement collectInfo() {
            Context context = _holder.getContext();

            String type = "";

            try {
                ConnectivityManager connecManager = (ConnectivityManager) context.getSystemService(
                        android.content.Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connecManager.getActiveNetworkInfo();

                // Reports the connectivity type in hex, e.g. TYPE_WIFI 1 gives "1" and a type of
                // 17 gives "11"; with no active network networkInfo is null, the
                // NullPointerException is caught and the value stays empty.
                type = Integer.toHexString(networkInfo.getType());
            } catch (Exception e) {
                Log.e("MAXTRACKING", "Error when get Network Raw " + e.toString());
            }

            return new InfoElement(type, true);

        }

    }

    private class NetworkSubRawCollector extends SyncCollector {

        private NetworkSubRawCollector(String name) {
            super(name);
        }


        @Override
        protected InfoElement collectInfo() {
            Context context = _holder.getContext();

            String sub_raw = "";
            try {
                int netType = ((TelephonyManager) context.getSystemService(
                        Context.TELEPHONY_SERVICE)).getNetworkType();
                // Hex of the telephony network type, e.g. NETWORK_TYPE_LTE 13 gives "d"; any
                // failure leaves it empty.
                sub_raw = Integer.toHexString(netType);
            } catch (Exception e) {
                Log.e("MAXTRACKING", "Error when get Network Raw " + e.toString());
            }

            return new InfoElement(sub_raw, true);
        }

    }

    private class AidCollector extends SyncCollector {
        private AidCollector(String name) {
            super(name);
        }


        @Override
        protected InfoElement collectInfo() {
            Context ctx = _holder.getContext();
            // The ANDROID_ID value is passed on unchanged, with no empty-string fallback unlike
            // the mxid collector.
            String aid = Settings.Secure.getString(ctx.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            return new InfoElement(aid, true);
        }
    }


    private class MxidCollector extends SyncCollector {
        private MxidCollector(String name) {
            super(name);
        }


        @Override
        protected InfoElement collectInfo() {
            // sync is called with the holder's context before getOpenUDID is read; a null id is
            // reported as an empty string.
            OpenUDID_manager.sync(_holder.getContext());
            String OpenUDID = OpenUDID_manager.getOpenUDID();
            if (OpenUDID == null)
                OpenUDID = "";

            return new InfoElement(OpenUDID, true);

        }
    }


    private class AaidCollector extends AsyncCollector {
        /**
         * The Play services classes are reached by name through reflection, so this code builds
         * and runs without that library; a missing class ends in the catch below.
         */
        private static final String ADVERTISING_ID_CLIENT_CLASS_NAME =
                "com.google.android.gms.ads.identifier.AdvertisingIdClient";

        // Check for Play Services
        private static final String GOOGLE_PLAY_SERVICES_UTIL
                = "com.google.android.gms.common.GooglePlayServicesUtil";

        private AaidCollector(String name) {
            super(name);
        }


        @Override
        protected InfoElement collectInfo() {
            try {
                Log.d("MAXTRACKING", "Get google play service status===");
                Class<?> playServicesUtilClass = Class
                        .forName(GOOGLE_PLAY_SERVICES_UTIL);

                Method isGooglePlayServicesAvailableMethod = playServicesUtilClass
                        .getMethod("isGooglePlayServicesAvailable", Context.class);
                Context context = _holder.getContext();
                int statusCode = (Integer) isGooglePlayServicesAvailableMethod
                        .invoke(null, context);
                // A status of 0 is the library's success code; any other status returns the same
                // null, false element as a failure.
                if (statusCode != 0) {
                    Log.d("MAXTRACKING", "Google Service unavailable code" + statusCode);
                    // Google Play Service is not available.
                    return new InfoElement(null, false);
                }

                Class<?> adInfoClass = Class
                        .forName(ADVERTISING_ID_CLIENT_CLASS_NAME);
                Method getAdvertisingIdInfoMethod = adInfoClass
                        .getMethod("getAdvertisingIdInfo", Context.class);

                // getAdvertisingIdInfo must be called off the main thread; running on this
                // collector's executor satisfies that.
                Object adInfoObj = getAdvertisingIdInfoMethod.invoke(null, context);
                if (adInfoObj == null)
                    return new InfoElement(null, false);

                String aaid = (String) adInfoObj.getClass()
                        .getMethod("getId").invoke(adInfoObj);

                // The limit-ad-tracking flag is read only for the log; the returned element
                // carries the id in either case.
                Boolean limitAdTrackingEnabled = (Boolean) adInfoObj.getClass().
                        getMethod("isLimitAdTrackingEnabled").invoke(adInfoObj);
                Log.d("MAXTRACKING", "Limited Ad Tracking status is " + limitAdTrackingEnabled);

                return new InfoElement(aaid, true);
            } catch (Exception e) {
                Log.d("MAXTRACKING", "Can not get Aaid client " + e.toString());
            }

            // Reached only after an exception, e.g. a missing class or a failed reflective call;
            // it matches the placeholder already sent.
            return new InfoElement(null, false);
        }
    }

    private class ReferrerCollector extends AsyncCollector {

        private ReferrerCollector(String name) {
            super(name);
        }

        @Override
        protected InfoElement collectInfo() {
            // Waits for GPReferrerCatcher to store the referrer, then reads it back
            String referrer = null;
            try {
                Log.d("MAXTRACKING", "Start referrer collect ");
                // Sleeps 5000 ms on the executor thread, so the caller is not held up; a referrer
                // stored after this window is not seen and null is reported, and an interrupt
                // skips the read.
                Thread.sleep(5000, 0);

                Context context = _holder.getContext();
                SharedPreferences pref = context.getSharedPreferences(
                        "MAXENT_TRACKING", Context.MODE_PRIVATE);
                // Same preferences file and key that GPReferrerCatcher writes; an absent key gives
                // null.
                referrer = pref.getString("REFERRER", null);
                Log.d("MAXTRACKING", "Preference is " + referrer);

            } catch (Exception e) {
                Log.e("MAXTRACKING", "Error when try to get referrer second time "
                        + e.toString());
            }

            // Unlike the advertising-ID collector, the flag is true even when the referrer is
            // null.
            return new InfoElement(referrer, true);
        }

    }
}
