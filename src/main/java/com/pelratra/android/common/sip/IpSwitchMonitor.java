/*
 * Forwards network changes to the SipService given to init. init must run first, because
 * onNetworkChanged calls the service directly.
 */
package com.pelratra.android.common.sip;

/**
 * Re-registers the SIP account of the running SipService when the device's network changes, so
 * the PBX reaches it at its new address.
 */
public class IpSwitchMonitor {
    private SipService mSipService;

    public void init(SipService sipService) {
        mSipService = sipService;
    }

    public void onNetworkChanged() {
        mSipService.reregister();
    }
}
