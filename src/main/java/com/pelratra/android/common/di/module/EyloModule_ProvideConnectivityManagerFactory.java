/*
 * Dagger provider that wraps EyloModule.provideConnectivityManager in a Factory. get() pulls a
 * Context from the given provider, calls the module and rejects a null result. Nothing is cached,
 * so every get() repeats the lookup.
 */
package com.pelratra.android.common.di.module;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ConnectivityManager from EyloModule for a Context resolved on each get().
 */
public final class EyloModule_ProvideConnectivityManagerFactory
    implements Factory<ConnectivityManager> {
  private final EyloModule module;

  private final Provider<Context> contextProvider;

  public EyloModule_ProvideConnectivityManagerFactory(
      EyloModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // The Context is looked up per call. Construction only stores the provider.
    return proxyProvideConnectivityManager(module, contextProvider.get());
  }

  /**
   * Builds a factory bound to this module and context provider; building it does no lookup.
   */
  public static EyloModule_ProvideConnectivityManagerFactory create(
      EyloModule module, Provider<Context> contextProvider) {
    return new EyloModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }

  /**
   * A null ConnectivityManager from the module throws NullPointerException with this message.
   */
  public static ConnectivityManager proxyProvideConnectivityManager(
      EyloModule instance, Context context) {
    // For example, when getSystemService yields null, checkNotNull throws a NullPointerException
    // with this message instead of handing null to the injection site.
    return Preconditions.checkNotNull(
        instance.provideConnectivityManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
