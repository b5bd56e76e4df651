/*
 * Package-private and not instantiable, so only the permission classes of this package call it.
 * Each passes its own permission array and resource ids.
 */
package com.pelratra.android.common.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelratra.android.R;

/**
 * What PhonePermission, MicrophonePermission and ReadExternalStoragePermission share: the first of
 * their permissions is the one checked; all are requested, after an explanation (title, message)
 * when the system advises one.
 */
final class RuntimePermissions {

    private RuntimePermissions() {
    }

    static boolean has(Context context, String[] permissions) {
        // Looks only at permissions[0], so a caller's first entry must be the one that matters; an
        // empty array throws ArrayIndexOutOfBoundsException.
        return ContextCompat.checkSelfPermission(context, permissions[0]) == PackageManager.PERMISSION_GRANTED;
    }

    static void ask(Activity activity, String[] permissions, int requestCodeId, int titleId, int messageId) {
        // The request code is an integer resource read here, so the activity compares results
        // against the same resource value.
        final int requestCode = activity.getResources().getInteger(requestCodeId);
        // True when the user has denied this permission before without choosing not to be asked
        // again; only then does the dialog come first.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
            new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(titleId))
                    .setMessage(activity.getString(messageId))
                    .setPositiveButton(activity.getString(R.string.ok), (dialogInterface, i) -> {
                        dialogInterface.cancel();
                        // Runs only on the positive button; closing the dialog any other way
                        // requests nothing.
                        ActivityCompat.requestPermissions(activity, permissions, requestCode);
                    })
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
