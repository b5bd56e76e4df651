/*
 * Callback contract reporting SIP account registration outcomes: registered, unregistered, or an
 * invalid state with its cause.
 */
package com.pelratra.android.common.sip;

import org.pjsip.pjsua2.Account;
import org.pjsip.pjsua2.OnRegStateParam;

public interface AccountStatus {
	void onAccountRegistered(Account acc, OnRegStateParam prm);

	void onAccountUnregistered(Account acc, OnRegStateParam prm);

	void onAccountInvalidState(Account acc, Throwable e);
}
