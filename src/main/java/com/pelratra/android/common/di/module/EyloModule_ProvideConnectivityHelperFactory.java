/*
 * Supplies a ConnectivityHelper by resolving a TelephonyManager and a ConnectivityManager from
 * their providers and passing both to EyloModule's provideConnectivityHelper. A null result is
 * rejected with a NullPointerException. This class keeps no instance, so every get() resolves both
 * system managers and runs the module method again.
 */
package com.pelratra.android.common.di.module;

import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.pelratra.android.common.utils.ConnectivityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EyloModule_ProvideConnectivityHelperFactory
    implements Factory<ConnectivityHelper> {
  private final EyloModule module;

  /**
   * Both system managers are kept as providers, so nothing is looked up until get() is called.
   */
  private final Provider<TelephonyManager> telephonyManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public EyloModule_ProvideConnectivityHelperFactory(
      EyloModule module,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public ConnectivityHelper get() {
    // The telephony manager is resolved first, then the connectivity manager, in the order
    // provideConnectivityHelper takes them.
    return proxyProvideConnectivityHelper(
        module, telephonyManagerProvider.get(), connectivityManagerProvider.get());
  }

  public static EyloModule_ProvideConnectivityHelperFactory create(
      EyloModule module,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new EyloModule_ProvideConnectivityHelperFactory(
        module, telephonyManagerProvider, connectivityManagerProvider);
  }

  /**
   * Accepts already resolved managers so callers can skip the providers. A null helper from the
   * module still raises a NullPointerException.
   */
  public static ConnectivityHelper proxyProvideConnectivityHelper(
      EyloModule instance, TelephonyManager telephonyManager, ConnectivityManager connectivityManager) {
    return Preconditions.checkNotNull(
        instance.provideConnectivityHelper(telephonyManager, connectivityManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
