package com.pelratra.android.common.calling;

import android.content.Context;

import com.pelratra.android.common.utils.NotificationHelper;

/**
 * The notifications of calls, posted through NotificationHelper.
 */
public class CallNotifications {
    private final NotificationHelper mNotificationHelper;
    private final Context mContext;

    public CallNotifications(NotificationHelper notificationHelper, Context context) {
        mNotificationHelper = notificationHelper;
        mContext = context;
    }
}
