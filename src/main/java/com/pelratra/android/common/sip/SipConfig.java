/*
 * Owns the pjsua2 endpoint's lifetime for SipService. init builds and starts the library and
 * starts watching the network; createAccountConfig turns the device's SIP credentials into account
 * settings; cleanUp stops watching and destroys the library. init must run before cleanUp, which
 * uses the endpoint and receiver that init sets.
 */
package com.pelratra.android.common.sip;

import android.net.ConnectivityManager;

import com.pelratra.android.common.utils.BroadcastReceiverManager;
import com.pelratra.android.common.utils.PreferencesWrapper;

import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.AuthCredInfo;
import org.pjsip.pjsua2.Endpoint;
import org.pjsip.pjsua2.EpConfig;
import org.pjsip.pjsua2.TransportConfig;
import org.pjsip.pjsua2.pjsip_transport_type_e;

import model.device.entity.SipEntity;

/**
 * Sets up the SIP library for SipService: one UDP transport on a free port, the account of the
 * device, and re-registration when the network changes.
 */
public class SipConfig {
    private final PreferencesWrapper mPreferences;
    private final IpSwitchMonitor mIpSwitchMonitor;
    private final BroadcastReceiverManager mBroadcastReceiverManager;

    private Endpoint mEndpoint;
    private NetworkConnectivity mNetworkConnectivity;

    public SipConfig(PreferencesWrapper preferences, IpSwitchMonitor ipSwitchMonitor, BroadcastReceiverManager broadcastReceiverManager) {
        mPreferences = preferences;
        mIpSwitchMonitor = ipSwitchMonitor;
        mBroadcastReceiverManager = broadcastReceiverManager;
    }

    public Endpoint init(SipService sipService) throws Exception {
        mEndpoint = new Endpoint();
        mEndpoint.libCreate();
        // The steps keep the library's order: create, init, add transports, then start.
        mEndpoint.libInit(new EpConfig());
        TransportConfig transportConfig = new TransportConfig();
        // Port 0 lets the system pick a free local port, so a busy fixed port cannot block
        // startup.
        transportConfig.setPort(0);
        mEndpoint.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_UDP, transportConfig);
        mEndpoint.libStart();

        // The monitor is bound to the service before the receiver exists, so any change the
        // receiver delivers finds a service to call.
        mIpSwitchMonitor.init(sipService);
        mNetworkConnectivity = new NetworkConnectivity(mIpSwitchMonitor);
        mBroadcastReceiverManager.registerReceiverViaGlobalBroadcastManager(mNetworkConnectivity, ConnectivityManager.CONNECTIVITY_ACTION);
        return mEndpoint;
    }

    /**
     * server is host:port of the registrar, which also takes the account's calls.
     */
    public AccountConfig createAccountConfig(SipEntity sip, String server) {
        AccountConfig config = new AccountConfig();
        // For example, username 101 and server pbx:5060 give the id sip:101@pbx:5060 and the
        // registrar sip:pbx:5060.
        config.setIdUri("sip:" + sip.getUsername() + "@" + server);
        config.getRegConfig().setRegistrarUri("sip:" + server);
        // The realm "*" answers a challenge from any realm, and data type 0 marks the secret as a
        // plain-text password.
        config.getSipConfig().getAuthCreds().add(new AuthCredInfo("digest", "*", sip.getUsername(), 0, sip.getPassword()));
        // ICE follows the STUN preference as read when the config is built; a later change applies
        // only to a new config.
        config.getNatConfig().setIceEnabled(mPreferences.hasStunEnabled());
        return config;
    }

    public void cleanUp() throws Exception {
        // The receiver is unregistered first, so no network change can reach reregister while the
        // library is being destroyed.
        mBroadcastReceiverManager.unregisterGlobalReceiver(mNetworkConnectivity);
        mEndpoint.libDestroy();
    }
}
