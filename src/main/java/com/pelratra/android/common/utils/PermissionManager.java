/*
 * Sends the user to the system overlay-permission screen for this package; it only opens the
 * screen and neither checks nor waits for the user's answer.
 */
package com.pelratra.android.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionManager
{
    /**
     * Opens the system screen where the user lets this app draw over other apps.
     */
    public static void promptSystemAlertPermission(Activity activity)
    {
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
