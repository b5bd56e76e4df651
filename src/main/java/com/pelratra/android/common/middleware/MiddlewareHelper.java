/*
 * Helper whose unregister sends a push-token update, built with no fields set, for the current
 * account's device.
 */
package com.pelratra.android.common.middleware;

import android.content.Context;

import com.pelratra.android.Application;
import com.pelratra.android.common.di.component.ApplicationComponent;

import model.device.repository.DeviceRepository;
import model.device.request.UpdatePushTokenRequest;

public class MiddlewareHelper
{
    /**
     * Clears this device's push token on the back end, so no more pushes reach it.
     */
    public static void unregister(Context context)
    {
        ApplicationComponent app = Application.get().getApplicationComponent();
        // Acts once for every account id the store emits. The device the update returns is
        // ignored, and failures are only printed.
        app.accountStore().getCurrentAccountId().subscribe(accountId ->
                new DeviceRepository(app.deviceStore(), app.networkClient())
                        .updateDevicePushToken(accountId, new UpdatePushTokenRequest())
                        .subscribe(device -> {
                        }, Throwable::printStackTrace));
    }
}
