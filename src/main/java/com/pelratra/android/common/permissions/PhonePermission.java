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

public class PhonePermission {
    public static final String[] mPermissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
    public static final String mPermissionToCheck = Manifest.permission.READ_PHONE_STATE;

    public static boolean hasPermission(Context context)
    {
        return ContextCompat.checkSelfPermission(context, mPermissionToCheck) == PackageManager.PERMISSION_GRANTED;
    }

    public static void askForPermission(final Activity activity)
    {
        final int REQUEST_CODE = activity.getResources().getInteger(R.integer.phone_permission_request_code);
        if(ActivityCompat.shouldShowRequestPermissionRationale(activity, mPermissionToCheck))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.permission_phone_dialog_title));
            builder.setMessage(activity.getString(R.string.permission_phone_dialog_message));
            builder.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                    ActivityCompat.requestPermissions(activity, mPermissions, REQUEST_CODE);
                }
            });
            builder.create().show();
        }
        else
        {
            ActivityCompat.requestPermissions(activity, mPermissions, REQUEST_CODE);
        }
    }
}
