/*
 * Starts an outgoing call from an activity, choosing between a back-end quick call and a local SIP
 * call. The choice depends on the current device's call-forward settings, read from the
 * application component's stores. The local path hands the number to SipService and opens
 * CallActivity with the number and the contact name.
 */
package com.pelratra.android.common.utils;

import android.app.Activity;
import android.content.Intent;

import com.pelratra.android.Application;
import com.pelratra.android.common.di.component.ApplicationComponent;
import com.pelratra.android.common.sip.SipService;
import com.pelratra.android.module.phone.activity.CallActivity;

import model.device.entity.DeviceEntity;
import model.user.repository.UserRepository;

/**
 * Places the app's outgoing calls.
 */
public class DialHelper {
    private final Activity mActivity;

    private DialHelper(Activity activity) {
        mActivity = activity;
    }

    public static DialHelper fromActivity(Activity activity) {
        return new DialHelper(activity);
    }

    /**
     * With click-to-dial on in the current device's call forward, the back end places the call
     * (quick call). Otherwise SipService calls the number and the call screen opens, unless a
     * call goes on: then neither happens.
     */
    public void callNumber(String number, String contactName) {
        ApplicationComponent app = Application.get().getApplicationComponent();
        DeviceEntity device = app.deviceStore().getCurrentDevice();
        if (device != null && device.getCallForward() != null && device.getCallForward().isClick2Dial()) {
            // The quick-call result is not used; an error is printed and not passed back to the
            // caller.
            new UserRepository(app.userStore(), app.networkClient())
                    .quickCall(app.userStore().getCurrentUser().getId(), app.accountStore().getCurrentAccount().getId(), number)
                    .subscribe(quickCall -> {
                    }, Throwable::printStackTrace);
            return;
        }
        // A new call while one is in progress is dropped: no SIP request is sent and no screen
        // opens.
        if (SipService.hasCall()) {
            return;
        }
        // The call request goes to SipService before the call screen starts, and both carry the
        // same number.
        SipService.send(mActivity, new Intent(SipService.ACTION_CALL).putExtra(SipService.EXTRA_NUMBER, number));
        mActivity.startActivity(new Intent(mActivity, CallActivity.class)
                .putExtra(SipService.EXTRA_NUMBER, number)
                .putExtra(SipService.EXTRA_NAME, contactName));
    }
}
