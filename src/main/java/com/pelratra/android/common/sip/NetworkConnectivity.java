/*
 * Broadcast receiver that SipConfig registers for connectivity changes. Each change after
 * registration becomes one onNetworkChanged call, which re-registers the SIP account.
 */
package com.pelratra.android.common.sip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the system's connectivity changes while SipService runs and hands them to the
 * IpSwitchMonitor.
 */
public class NetworkConnectivity extends BroadcastReceiver {
    /**
     * The monitor that SipConfig.init binds to the service before it registers this receiver.
     */
    private final IpSwitchMonitor mIpSwitchMonitor;

    public NetworkConnectivity(IpSwitchMonitor ipSwitchMonitor) {
        mIpSwitchMonitor = ipSwitchMonitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Registering replays the last change as a sticky broadcast; the account has just registered
        // on that network.
        if (!isInitialStickyBroadcast()) {
            mIpSwitchMonitor.onNetworkChanged();
        }
    }
}
