package com.pelratra.android.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * Wi-Fi and mobile data state. mWifiKilled records that the app turned Wi-Fi off, so that a screen
 * can turn it back on.
 */
public class ConnectivityHelper {
    public static boolean mWifiKilled = false;

    private final TelephonyManager mTelephonyManager;
    private final ConnectivityManager mConnectivityManager;

    public ConnectivityHelper(TelephonyManager telephonyManager, ConnectivityManager connectivityManager) {
        mTelephonyManager = telephonyManager;
        mConnectivityManager = connectivityManager;
    }

    public void useWifi(Context context, boolean enabled) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(enabled);
    }
}
