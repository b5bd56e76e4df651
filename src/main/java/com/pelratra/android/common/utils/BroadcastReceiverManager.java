/*
 * Wraps a LocalBroadcastManager and a Context so that callers can register, unregister and send
 * broadcasts without holding either. Each receiver must be unregistered through the same path it
 * was registered on: unregisterReceiver for the local path and unregisterGlobalReceiver for the
 * global one.
 */
package com.pelratra.android.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Registers receivers for broadcasts inside the app (local) or from the system (global), and sends
 * the app's own broadcasts, which are delivered on the main thread.
 */
public class BroadcastReceiverManager {
    private final LocalBroadcastManager mLocalBroadcastManager;
    private final Context mContext;

    public BroadcastReceiverManager(LocalBroadcastManager localBroadcastManager, Context context) {
        mLocalBroadcastManager = localBroadcastManager;
        mContext = context;
    }

    public void registerReceiverViaLocalBroadcastManager(BroadcastReceiver receiver, String action) {
        mLocalBroadcastManager.registerReceiver(receiver, new IntentFilter(action));
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        mLocalBroadcastManager.unregisterReceiver(receiver);
    }

    public void registerReceiverViaGlobalBroadcastManager(BroadcastReceiver receiver, String action) {
        // The registration is held by the injected Context, so removing it through the local
        // manager's unregisterReceiver does not work.
        mContext.registerReceiver(receiver, new IntentFilter(action));
    }

    public void unregisterGlobalReceiver(BroadcastReceiver receiver) {
        mContext.unregisterReceiver(receiver);
    }

    /**
     * Goes through the local manager only, so receivers registered on the global path never hear
     * these intents.
     */
    public void sendBroadcast(Intent intent) {
        mLocalBroadcastManager.sendBroadcast(intent);
    }
}
