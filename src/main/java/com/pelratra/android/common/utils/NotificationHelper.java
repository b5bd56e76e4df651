package com.pelratra.android.common.utils;

import android.content.Context;

/**
 * Posts the app's notifications.
 */
public class NotificationHelper {
    private final Context mContext;

    public NotificationHelper(Context context) {
        mContext = context;
    }
}
