/*
 * Describes the high-importance channel used for push messages, with a fixed id and a name taken
 * from string resources; NotificationChannel exists only from API 26.
 */
package com.pelratra.android.common.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.pelratra.android.R;

public class PushNotificationUtil
{
    /**
     * Notifications name their channel by this id, so changing it creates a separate channel
     * instead of renaming this one.
     */
    public static final String CHANNEL_ID = "push_notifications";

    /**
     * Builds the push channel; the caller registers it with the NotificationManager.
     */
    public static NotificationChannel createNotificationChannel(Context context)
    {
        return new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.push_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH);
    }
}
