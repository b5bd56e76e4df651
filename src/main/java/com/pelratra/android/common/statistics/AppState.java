package com.pelratra.android.common.statistics;

/**
 * State kept for the whole process.
 */
public class AppState {
    /**
     * Name of the headset seen last by AudioStateChangeReceiver, or null before any.
     */
    public static String lastConnectedBluetoothHeadsetName;
}
