/*
 * Android service that owns one pjsua2 endpoint and account for the current device, and at most
 * one call, tracked in mCall. Commands arrive through onStartCommand on the main thread. Call
 * events arrive through the SipAccount and SipCall callbacks on the library's thread, and both
 * sides read and write mCall, hence the volatile fields. A call becomes the service's call when it
 * is placed or rung, and stops being it when its state reaches DISCONNECTED.
 */
package com.pelratra.android.common.sip;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.pelratra.android.Application;
import com.pelratra.android.R;
import com.pelratra.android.common.services.NativeCallManager;
import com.pelratra.android.common.utils.BroadcastReceiverManager;
import com.pelratra.android.common.utils.PhoneNumberUtils;
import com.pelratra.android.module.phone.activity.IncomingCallActivity;

import org.pjsip.pjsua2.Account;
import org.pjsip.pjsua2.AudioMedia;
import org.pjsip.pjsua2.Call;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.Endpoint;
import org.pjsip.pjsua2.OnCallMediaStateParam;
import org.pjsip.pjsua2.OnCallStateParam;
import org.pjsip.pjsua2.OnIncomingCallParam;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsip_status_code;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import model.device.entity.DeviceEntity;

/**
 * Keeps the current device's SIP account registered and holds its one call. Actions come in as
 * start intents (see send); each state of the call goes out as an ACTION_CALL_STATE local
 * broadcast with the pjsip_inv_state in EXTRA_STATE. The SIP library calls back on its own thread.
 */
public class SipService extends Service {
    /** Calls EXTRA_NUMBER. */
    public static final String ACTION_CALL = "com.pelratra.android.sip.CALL";
    /**
     * Answers the ringing call with 200 OK.
     */
    public static final String ACTION_ANSWER = "com.pelratra.android.sip.ANSWER";
    /** Hangs up, cancels or declines the call. */
    public static final String ACTION_HANGUP = "com.pelratra.android.sip.HANGUP";
    /** Mutes the microphone when EXTRA_MUTE is true, else unmutes it. */
    public static final String ACTION_MUTE = "com.pelratra.android.sip.MUTE";
    /** Transfers the answered call to EXTRA_NUMBER; the PBX then ends the call. */
    public static final String ACTION_TRANSFER = "com.pelratra.android.sip.TRANSFER";
    /**
     * Sent through BroadcastReceiverManager, so listeners receive it by registering with that
     * manager.
     */
    public static final String ACTION_CALL_STATE = "com.pelratra.android.sip.CALL_STATE";
    public static final String EXTRA_NUMBER = "number";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_STATE = "state";
    public static final String EXTRA_MUTE = "mute";

    @Inject
    SipConfig mSipConfig;
    @Inject
    BroadcastReceiverManager mBroadcastReceiverManager;

    /**
     * Set in onCreate and cleared first in onDestroy; it is volatile so that hasCall can read it
     * from any thread.
     */
    private static volatile SipService sRunning;

    /**
     * Main-thread handler; activity starts from library callbacks are posted through it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Built with the service but usable only after create() in onCreate; isValid guards
     * ACTION_CALL against a failed create.
     */
    private final SipAccount mAccount = new SipAccount();
    private NativeCallManager mNativeCallManager;
    private Endpoint mEndpoint;
    /**
     * Written on the library thread in onIncomingCall and onCallState, and read by onStartCommand
     * and hasCall.
     */
    private volatile SipCall mCall;

    /**
     * Hands intent's action and extras to the service, starting it if it is not running.
     */
    public static void send(Context context, Intent intent) {
        // setClass points any action intent at this service. If the service is not running,
        // starting it runs onCreate first and then onStartCommand with the intent.
        context.startService(intent.setClass(context, SipService.class));
    }

    /**
     * Whether the running service holds a call; ACTION_CALL places no other call until it ends.
     */
    public static boolean hasCall() {
        SipService service = sRunning;
        return service != null && service.mCall != null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before the SIP setup, so hasCall sees the service while setup is in progress
        // or after it has failed.
        sRunning = this;
        Application.get().getEyloComponent().inject(this);
        mNativeCallManager = new NativeCallManager((TelephonyManager) getSystemService(TELEPHONY_SERVICE));
        DeviceEntity device = Application.get().getApplicationComponent().deviceStore().getCurrentDevice();
        try {
            mEndpoint = mSipConfig.init(this);
            mAccount.create(mSipConfig.createAccountConfig(device.getSipEntity(), getString(R.string.sip_server)));
        } catch (Exception e) {
            e.printStackTrace();
            // Any setup failure stops the service, and onDestroy then runs cleanUp.
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent, which becomes "" and matches no branch.
        // String.valueOf turns a missing action into "null", which matches no branch either.
        String action = intent == null ? "" : String.valueOf(intent.getAction());
        // Reads the volatile field once, so every check and action below uses the same call even
        // if the library thread clears mCall in the meantime.
        SipCall call = mCall;
        try {
            // A second ACTION_CALL while a call exists, or one sent before the account is valid,
            // is dropped without notice.
            if (action.equals(ACTION_CALL) && call == null && mAccount.isValid()) {
                mCall = new SipCall();
                mCall.makeCall(sipUri(intent.getStringExtra(EXTRA_NUMBER)), new CallOpParam(true));
            } else if (call != null && action.equals(ACTION_ANSWER)) {
                call.answer(status(pjsip_status_code.PJSIP_SC_OK));
            } else if (call != null && action.equals(ACTION_HANGUP)) {
                call.hangup(new CallOpParam());
            } else if (call != null && action.equals(ACTION_MUTE)) {
                // Muting only stops the microphone's stream into the call, where index -1 picks
                // the call's first audio media; the call keeps playing to the speaker.
                AudioMedia microphone = mEndpoint.audDevManager().getCaptureDevMedia();
                if (intent.getBooleanExtra(EXTRA_MUTE, false)) {
                    microphone.stopTransmit(call.getAudioMedia(-1));
                } else {
                    microphone.startTransmit(call.getAudioMedia(-1));
                }
            } else if (call != null && action.equals(ACTION_TRANSFER)) {
                call.xfer(sipUri(intent.getStringExtra(EXTRA_NUMBER)), new CallOpParam(true));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // START_STICKY asks the system to recreate the service after it is killed, which is where
        // the null intent handled above comes from.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cleared before teardown, so hasCall reports no call while the library is being
        // destroyed.
        sRunning = null;
        try {
            mSipConfig.cleanUp();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void reregister() {
        try {
            // Sends a fresh REGISTER from the current network; IpSwitchMonitor calls this on each
            // connectivity change.
            mAccount.setRegistration(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a SIP status code for answer or hangup: 180 rings, 200 accepts and 486 turns the call
     * away as busy.
     */
    private static CallOpParam status(int statusCode) {
        CallOpParam param = new CallOpParam(true);
        param.setStatusCode(statusCode);
        return param;
    }

    /** The PBX's SIP URI for a dialed number, cleaned as the dialer cleans it. */
    private String sipUri(String number) {
        // The result is "sip:", the cleaned number, "@" and the sip_server string, the same server
        // the account registers with.
        return "sip:" + PhoneNumberUtils.format(number) + "@" + getString(R.string.sip_server);
    }

    /**
     * The user part of a SIP URI such as &lt;sip:5551234@host&gt;, which is the caller's number.
     */
    private static String numberOf(String uri) {
        // Takes the text after the first "sip:" up to "@", ";" or ">". For example,
        // <sip:5551234@host;transport=udp> gives 5551234, and a URI without "sip:" comes back
        // whole.
        Matcher matcher = Pattern.compile("sip:([^@;>]+)").matcher(uri);
        return matcher.find() ? matcher.group(1) : uri;
    }

    private class SipAccount extends Account {
        /**
         * Rings the incoming call and shows it, or turns it away as busy while another call or a
         * native phone call goes on.
         */
        @Override
        public void onIncomingCall(OnIncomingCallParam prm) {
            SipCall call = new SipCall(prm.getCallId());
            try {
                if (mCall != null || mNativeCallManager.isBusyWithNativeCall()) {
                    // 486 Busy Here ends the new call at once and leaves the current call
                    // untouched.
                    call.hangup(status(pjsip_status_code.PJSIP_SC_BUSY_HERE));
                    return;
                }
                // Stored before the 180 reply, so its state callbacks, starting with the one that
                // reply causes, are broadcast.
                mCall = call;
                call.answer(status(pjsip_status_code.PJSIP_SC_RINGING));
                String number = numberOf(call.getInfo().getRemoteUri());
                // The activity is started on the main thread, and FLAG_ACTIVITY_NEW_TASK is needed
                // to start an activity from a service context.
                mHandler.post(() -> startActivity(new Intent(SipService.this, IncomingCallActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(EXTRA_NUMBER, number)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class SipCall extends Call {
        SipCall() {
            super(mAccount);
        }

        SipCall(int callId) {
            super(mAccount, callId);
        }

        /**
         * Only the service's own call is broadcast: a call turned away as busy stays silent.
         */
        @Override
        public void onCallState(OnCallStateParam prm) {
            if (mCall != this) {
                return;
            }
            try {
                int state = getInfo().getState();
                if (state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                    // Cleared before the broadcast, so receivers reacting to DISCONNECTED already
                    // see hasCall false and may place a new call.
                    mCall = null;
                }
                mBroadcastReceiverManager.sendBroadcast(new Intent(ACTION_CALL_STATE).putExtra(EXTRA_STATE, state));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCallMediaState(OnCallMediaStateParam prm) {
            try {
                // Runs when the call's media becomes active: the microphone feeds the call and the
                // call feeds the speaker, both through the first audio media.
                AudioMedia audio = getAudioMedia(-1);
                mEndpoint.audDevManager().getCaptureDevMedia().startTransmit(audio);
                audio.startTransmit(mEndpoint.audDevManager().getPlaybackDevMedia());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
