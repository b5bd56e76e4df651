/*
 * Checks and requests RECORD_AUDIO through RuntimePermissions, with the microphone request code
 * and dialog texts taken from resources. The activity's onRequestPermissionsResult receives the
 * integer held by microphone_permission_request_code.
 */
package com.pelratra.android.common.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.pelratra.android.R;

public class MicrophonePermission {
    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO};

    public static boolean hasPermission(Context context) {
        return RuntimePermissions.has(context, PERMISSIONS);
    }

    public static void askForPermission(Activity activity) {
        RuntimePermissions.ask(activity, PERMISSIONS, R.integer.microphone_permission_request_code,
                R.string.permission_microphone_dialog_title, R.string.permission_microphone_dialog_message);
    }
}
