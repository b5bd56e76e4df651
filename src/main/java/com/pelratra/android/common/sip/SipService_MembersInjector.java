/*
 * Two static setters, each assigning one dependency to a field of the given SipService; neither
 * checks its argument, so a null is stored as given.
 */
package com.pelratra.android.common.sip;

import com.pelratra.android.common.utils.BroadcastReceiverManager;

/**
 * Sets SipService's injected fields, as DaggerEyloComponent calls it.
 */
public final class SipService_MembersInjector {

  public static void injectMSipConfig(SipService instance, SipConfig mSipConfig) {
    instance.mSipConfig = mSipConfig;
  }

  public static void injectMBroadcastReceiverManager(
      SipService instance, BroadcastReceiverManager mBroadcastReceiverManager) {
    instance.mBroadcastReceiverManager = mBroadcastReceiverManager;
  }
}
