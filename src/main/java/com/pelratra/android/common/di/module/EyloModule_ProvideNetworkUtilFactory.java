/*
 * Hands out NetworkUtil objects built by EyloModule from a Context fetched on demand. The factory
 * keeps no instance, so every get() calls the module's provideNetworkUtil again.
 */
package com.pelratra.android.common.di.module;

import android.content.Context;

import com.pelratra.android.common.utils.NetworkUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EyloModule_ProvideNetworkUtilFactory implements Factory<NetworkUtil> {
  private final EyloModule module;

  private final Provider<Context> contextProvider;

  public EyloModule_ProvideNetworkUtilFactory(EyloModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtil get() {
    return proxyProvideNetworkUtil(module, contextProvider.get());
  }

  public static EyloModule_ProvideNetworkUtilFactory create(EyloModule module,
      Provider<Context> contextProvider) {
    return new EyloModule_ProvideNetworkUtilFactory(module, contextProvider);
  }

  public static NetworkUtil proxyProvideNetworkUtil(EyloModule instance, Context context) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideNetworkUtil(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
