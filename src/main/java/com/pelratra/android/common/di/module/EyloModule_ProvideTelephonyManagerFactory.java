/*
 * Supplies a TelephonyManager by calling EyloModule.provideTelephonyManager with no arguments, so
 * no provider is held and the module builds the result from its own state. Each get() calls the
 * module again and rejects a null result.
 */
package com.pelratra.android.common.di.module;

import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EyloModule_ProvideTelephonyManagerFactory implements Factory<TelephonyManager> {
  private final EyloModule module;

  public EyloModule_ProvideTelephonyManagerFactory(EyloModule module) {
    this.module = module;
  }

  @Override
  public TelephonyManager get() {
    return proxyProvideTelephonyManager(module);
  }

  public static EyloModule_ProvideTelephonyManagerFactory create(EyloModule module) {
    return new EyloModule_ProvideTelephonyManagerFactory(module);
  }

  public static TelephonyManager proxyProvideTelephonyManager(EyloModule instance) {
    return Preconditions.checkNotNull(instance.provideTelephonyManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
