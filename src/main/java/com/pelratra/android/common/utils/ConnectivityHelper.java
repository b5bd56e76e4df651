/*
 * Switches Wi-Fi through the system WifiManager; the static flag is shared by every instance, and
 * useWifi does not set it.
 */
package com.pelratra.android.common.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Wi-Fi state. mWifiKilled records that the app turned Wi-Fi off, so that a screen
 * can turn it back on.
 */
public class ConnectivityHelper {
    public static boolean mWifiKilled = false;

    public void useWifi(Context context, boolean enabled) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(enabled);
    }
}
