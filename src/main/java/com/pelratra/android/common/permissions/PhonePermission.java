/*
 * Checks and requests the phone-state and call permissions through RuntimePermissions, with the
 * phone request code and dialog texts taken from resources.
 */
package com.pelratra.android.common.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.pelratra.android.R;

public class PhonePermission {
    /**
     * Only READ_PHONE_STATE, the first entry, decides hasPermission; CALL_PHONE is requested
     * alongside it.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};

    public static boolean hasPermission(Context context) {
        return RuntimePermissions.has(context, PERMISSIONS);
    }

    public static void askForPermission(Activity activity) {
        RuntimePermissions.ask(activity, PERMISSIONS, R.integer.phone_permission_request_code,
                R.string.permission_phone_dialog_title, R.string.permission_phone_dialog_message);
    }
}
