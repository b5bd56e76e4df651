/*
 * Checks and requests the Bluetooth runtime permissions for an activity. hasPermission decides
 * from BLUETOOTH_CONNECT alone, while askForPermission requests all three entries of mPermissions
 * together, first showing an explanation dialog when Android reports that a rationale is due. The
 * grant outcome arrives through the activity's permission-result callback, not through these
 * methods.
 */
package com.pelratra.android.common.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelratra.android.R;

public class BluetoothPermission {
    public static final String[] mPermissions = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_CONNECT};
    public static final String mPermissionToCheck = Manifest.permission.BLUETOOTH_CONNECT;

    /**
     * Only BLUETOOTH_CONNECT is checked; grants of the other two entries in mPermissions are not
     * checked here. Before Android 12 there is no BLUETOOTH_CONNECT, and Bluetooth needs no
     * runtime grant.
     */
    public static boolean hasPermission(Context context)
    {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(context, mPermissionToCheck) == PackageManager.PERMISSION_GRANTED;
    }

    public static void askForPermission(final Activity activity)
    {
        final int BLUETOOTH_PERMISSIONS_REQUEST_CODE = activity.getResources().getInteger(R.integer.contact_permission_request_code);
        // True when the user has denied the permission before but has not chosen never to be asked
        // again, so the dialog explains the reason before the system prompt appears.
        if(ActivityCompat.shouldShowRequestPermissionRationale(activity, mPermissionToCheck))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.permission_bluetooth_dialog_title));
            builder.setMessage(activity.getString(R.string.permission_bluetooth_dialog_message));
            builder.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                    // The system request runs only after OK is tapped; closing the dialog any
                    // other way requests nothing.
                    ActivityCompat.requestPermissions(activity, mPermissions, BLUETOOTH_PERMISSIONS_REQUEST_CODE);
                }
            });
            builder.create().show();
        }
        else
        {
            // No rationale is due, either on a first request or after a permanent denial, where
            // Android answers the callback without showing a prompt.
            ActivityCompat.requestPermissions(activity, mPermissions, BLUETOOTH_PERMISSIONS_REQUEST_CODE);
        }
    }
}
