/*
 * Keeps the most recently added telecom call in a package-visible field.
 */
package com.pelratra.android.common.services;

import android.telecom.Call;

public class InCallService extends android.telecom.InCallService {
	Call ongoingCall;

	@Override
	public void onCallAdded(Call call) {
		ongoingCall = call;
	}
}
