/*
 * Checks whether the app is exempt from the system's battery optimization and opens the matching
 * system screen. The prompt method sends the user to the general optimization settings list when
 * the exemption is already held and no forced request is asked for. Otherwise it opens the per-app
 * exemption request for this package. The PowerManager is looked up again from the stored context
 * on every check.
 */
package com.pelratra.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

public class BatteryOptimizationManager
{
    public Context context;

    public BatteryOptimizationManager(Context context)
    {
        this.context = context;
    }

    public PowerManager powerManager()
    {
        return (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    public boolean isIgnoringBatteryOptimization()
    {
        return powerManager().isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public void prompt(Activity activity, boolean forceRequest)
    {
        Intent intent = new Intent();

        // Example: if the app is exempt and forceRequest is false, the settings list opens; if the
        // app is not exempt, or forceRequest is true, the request dialog opens.
        String intentAction = (isIgnoringBatteryOptimization() && !forceRequest) ? Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS : Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS;
        intent.setAction(intentAction);

        // The request dialog needs to know which package it is about
        if (intentAction.equals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)) {
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }

        activity.startActivity(intent);
    }
}
