/*
 * Reports the device's native telephony call state through the given TelephonyManager, so callers
 * can tell whether a regular phone call is active or ringing.
 */
package com.pelratra.android.common.services;

import android.telephony.TelephonyManager;

public class NativeCallManager {
	private TelephonyManager mTelephonyManager;

	public NativeCallManager(TelephonyManager telMan) {
		mTelephonyManager = telMan;
	}

	/**
	 * True while a native call is off-hook or ringing; idle returns false.
	 */
	public boolean isBusyWithNativeCall() {
		return nativeCallIsInProgress() || nativeCallIsRinging();
	}

	public boolean nativeCallIsInProgress() {
		// Off-hook means a call is dialing, active or on hold.
		return mTelephonyManager.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK;
	}

	public boolean nativeCallIsRinging() {
		return mTelephonyManager.getCallState() == TelephonyManager.CALL_STATE_RINGING;
	}
}
