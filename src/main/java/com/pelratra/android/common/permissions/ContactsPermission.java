/*
 * Checks and requests contacts access for an activity. Only READ_CONTACTS decides hasPermission,
 * while askForPermission requests all three entries of mPermissions, showing an explanation dialog
 * first when Android says a rationale is due.
 */
package com.pelratra.android.common.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelratra.android.R;

public class ContactsPermission {
    public static final String[] mPermissions = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS};
    public static final String mPermissionToCheck = Manifest.permission.READ_CONTACTS;

    public static boolean hasPermission(Context context)
    {
        // No release check here; the result comes from the grant state of READ_CONTACTS alone.
        return ContextCompat.checkSelfPermission(context, mPermissionToCheck) == PackageManager.PERMISSION_GRANTED;
    }

    public static void askForPermission(final Activity activity)
    {
        // Read from resources so the activity's permission-result callback can match this request
        // by the same code.
        final int CONTACTS_PERMISSIONS_REQUEST_CODE = activity.getResources().getInteger(R.integer.contact_permission_request_code);
        if(ActivityCompat.shouldShowRequestPermissionRationale(activity, mPermissionToCheck))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.permission_contact_dialog_title));
            builder.setMessage(activity.getString(R.string.permission_contact_dialog_message));
            builder.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                    // Requested only after OK is tapped; closing the dialog any other way requests
                    // nothing.
                    ActivityCompat.requestPermissions(activity, mPermissions, CONTACTS_PERMISSIONS_REQUEST_CODE);
                }
            });
            builder.create().show();
        }
        else
        {
            // No rationale is due, either on a first request or after a permanent denial, where
            // Android answers without a prompt.
            ActivityCompat.requestPermissions(activity, mPermissions, CONTACTS_PERMISSIONS_REQUEST_CODE);
        }
    }
}
