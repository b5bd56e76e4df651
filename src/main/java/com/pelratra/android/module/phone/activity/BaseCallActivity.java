/*
 * Shared base of the call screens. onCreate registers a local broadcast receiver for SipService's
 * call state action, which unpacks EXTRA_STATE and hands it to the subclass's onCallStateChanged;
 * onDestroy unregisters it. Answer and hang up are the two actions: hang up always sends an intent
 * through SipService.send, while answer does nothing unless a subclass overrides it. showCaller
 * fills the caller views from the intent, and onKeyDown maps headset keys onto these two actions.
 */
package com.pelratra.android.module.phone.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelratra.android.common.activity.BaseActivity;
import com.pelratra.android.common.bluetooth.BluetoothKeyNormalizer;
import com.pelratra.android.common.calling.CallActivityHelper;
import com.pelratra.android.common.calling.CallNotifications;
import com.pelratra.android.common.di.component.ApplicationComponent;
import com.pelratra.android.common.sip.SipService;
import com.pelratra.android.common.utils.BroadcastReceiverManager;

import javax.inject.Inject;

import model.account.repository.AccountRepository;
import model.contact.repository.ContactRepository;

/**
 * Base of the call screens: follows the call's state from SipService and handles headset keys.
 * Subclasses inject themselves through the EyloComponent before calling super.onCreate.
 */
public abstract class BaseCallActivity extends BaseActivity {

    /**
     * Null until the subclass injects; onCreate uses it straight away.
     */
    @Inject
    BroadcastReceiverManager mBroadcastReceiverManager;
    @Inject
    CallNotifications mCallNotifications;

    /**
     * One instance per activity, so the object registered in onCreate is the same one unregistered
     * in onDestroy.
     */
    private final BroadcastReceiver mCallStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without EXTRA_STATE reports 0 to the subclass.
            onCallStateChanged(intent.getIntExtra(SipService.EXTRA_STATE, 0));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered only after super.onCreate; state broadcasts sent before this point are not
        // seen by this screen.
        mBroadcastReceiverManager.registerReceiverViaLocalBroadcastManager(mCallStateReceiver, SipService.ACTION_CALL_STATE);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, while the manager and receiver are still in place.
        mBroadcastReceiverManager.unregisterReceiver(mCallStateReceiver);
        super.onDestroy();
    }

    /**
     * state is a pjsip_inv_state.
     */
    protected abstract void onCallStateChanged(int state);

    /**
     * Shows the caller of the intent's EXTRA_NUMBER and EXTRA_NAME, by name when a contact has
     * the number.
     */
    protected void showCaller(TextView labelName, TextView labelNumber, ImageView icon) {
        // New repositories are built on every call. The number and name are null when the intent
        // lacks those extras, and icon may be null, as IncomingCallActivity passes.
        ApplicationComponent app = getApplicationComponent();
        new CallActivityHelper(new ContactRepository(app.contactStore(), app.accountStore(), app.networkClient()), this,
                new AccountRepository(app.accountStore(), app.networkClient()))
                .updateLabelsBasedOnPhoneNumber(labelName, labelNumber, getIntent().getStringExtra(SipService.EXTRA_NUMBER),
                        getIntent().getStringExtra(SipService.EXTRA_NAME), icon);
    }

    /**
     * Headset keys: call answers, end call and pause end the call.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A null result falls back to the default key handling; any other result is a standard key
        // code compared below.
        Integer key = BluetoothKeyNormalizer.defaultAliases().normalize(keyCode);
        if (key == null) {
            return super.onKeyDown(keyCode, event);
        }
        // key is non-null here, so unboxing it for the comparison cannot throw.
        if (key == KeyEvent.KEYCODE_CALL) {
            answer();
        } else {
            hangUp();
        }
        // Returning true consumes the key, so the default handling does not also act on it.
        return true;
    }

    /**
     * Empty here, so in CallActivity the call key is consumed but does nothing;
     * IncomingCallActivity overrides it.
     */
    protected void answer() {
    }

    protected void hangUp() {
        // Only sends the request; the screens close when the DISCONNECTED state comes back.
        SipService.send(this, new Intent(SipService.ACTION_HANGUP));
    }
}
