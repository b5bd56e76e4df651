package com.pelratra.android.common.services;

import android.telephony.TelephonyManager;

public class NativeCallManager {
	private TelephonyManager mTelephonyManager;

	public NativeCallManager(TelephonyManager telMan) {
		mTelephonyManager = telMan;
	}

	/**
	 * Values are TelephonyManager call states: 2 is off-hook and 1 is ringing. Idle (0) returns
	 * false.
	 */
	public boolean isBusyWithNativeCall() {
		return nativeCallIsInProgress() || nativeCallIsRinging();
	}

	public boolean nativeCallIsInProgress() {
		return mTelephonyManager.getCallState() == 2;
	}

	public boolean nativeCallIsRinging() {
		return mTelephonyManager.getCallState() == 1;
	}
}
